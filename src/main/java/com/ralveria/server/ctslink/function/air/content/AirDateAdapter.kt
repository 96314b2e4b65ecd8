/*
 * Binds each air-quality history record to one row of a list, showing its formatted date and
 * numeric AQI. The level badge's text colour, background and label come from the AQI level lookup,
 * and the badge is left as it is when that lookup returns null.
 */
package com.ralveria.server.ctslink.function.air.content

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import nano.Weather.LMAirQualityEntity

class AirDateAdapter : BaseQuickAdapter<LMAirQualityEntity, BaseViewHolder>(R.layout.air_history_item) {
    override fun convert(holder: BaseViewHolder, item: LMAirQualityEntity) {
        holder.setText(R.id.date, TimeFormatUtil.formatDate(item.dataTime))
        holder.setText(R.id.quality, item.aqi.toString())
        WeatherIconMapper.AirQualityHelper.getAqiLevel(item.aqi)?.let { quality ->
            val state = holder.getView<TextView>(R.id.aqi_state)
            state.setTextColor(quality.textColor)
            state.setBackgroundResource(quality.bgResId)
            state.text = quality.levelText
        }
    }
}
