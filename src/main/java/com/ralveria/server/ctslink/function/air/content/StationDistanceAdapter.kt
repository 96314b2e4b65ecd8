/*
 * Binds each nearby monitoring station to a row showing its name, its distance with a "km" suffix,
 * and its current AQI. The level badge's colour, background and text are set only when the AQI
 * maps to a known level, and otherwise the badge is left unchanged.
 */
package com.ralveria.server.ctslink.function.air.content

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.StationDistanceBean
import com.ralveria.server.ctslink.util.WeatherIconMapper

class StationDistanceAdapter :
    BaseQuickAdapter<StationDistanceBean, BaseViewHolder>(R.layout.air_station_distance_item) {

    override fun convert(holder: BaseViewHolder, item: StationDistanceBean) {
        holder.setText(R.id.station_name, item.station.name)
        // The distance value is printed as is, with no rounding or unit conversion.
        holder.setText(R.id.distance, "${item.distance}km")

        val aqiValue = item.station.airQuality.aqi
        holder.setText(R.id.aqi_value, aqiValue.toString())

        val quality = WeatherIconMapper.AirQualityHelper.getAqiLevel(aqiValue)
        if (quality != null) {
            val state = holder.getView<TextView>(R.id.aqi_state)
            state.setTextColor(quality.textColor)
            state.text = quality.levelText
            state.setBackgroundResource(quality.bgResId)
        }
    }
}
