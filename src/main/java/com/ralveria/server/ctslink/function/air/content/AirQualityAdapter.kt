/*
 * Binds a row for each hourly air-quality record, with its description, time, AQI value, a
 * line-chart segment and a level badge. Each AirLineView draws one slice of a chart that spans the
 * whole list. It gets the shared min/max range plus the values of its neighbours from `data`. The
 * range is cached in two fields, and setList clears them, so rows bound after new data arrive
 * compute it again.
 */
package com.ralveria.server.ctslink.function.air.content

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.widget.AirLineView
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import nano.Weather.LMAirQualityEntity

class AirQualityAdapter :
    BaseQuickAdapter<LMAirQualityEntity, BaseViewHolder>(R.layout.air_history_quality_item) {

    companion object {
        const val INVALID = -1
    }

    /**
     * Together with minValue, this is INVALID until the first row of a data set is bound, and it
     * is then shared by every row so all chart segments use the same scale.
     */
    private var maxValue: Int = INVALID
    private var minValue: Int = INVALID

    /**
     * Resets the cached range after replacing the data, so the next convert call computes it from
     * the new list.
     */
    override fun setList(data: Collection<LMAirQualityEntity>?) {
        super.setList(data)
        maxValue = INVALID
        minValue = INVALID
    }


    override fun convert(holder: BaseViewHolder, item: LMAirQualityEntity) {
        holder.setText(R.id.aqi_desc, item.desc)
        val dataTime = item.dataTime
        holder.setText(R.id.time, TimeFormatUtil.formatTime(dataTime))

        // Chart range is computed once from all items
        if (maxValue <= 0) {
            data.forEach {
                if (maxValue < 0) {
                    maxValue = it.aqi
                }
                if (minValue < 0) {
                    minValue = it.aqi
                }
                maxValue = maxValue.coerceAtLeast(it.aqi)
                minValue = minValue.coerceAtMost(it.aqi)
            }
            // Only a flat list widens its range, around the single value.
            if (minValue == maxValue) {
                // With all AQIs at 80, the integer halving gives min 40 and max 120. This keeps a
                // nonzero span for the chart.
                minValue = (minValue / 2)
                maxValue += (maxValue / 2)
            }
        }

        holder.setText(R.id.quality, item.aqi.toString())
        val airLineView = holder.getView<AirLineView>(R.id.line)

        // The first row has no predecessor, so it draws no left segment. Other rows pass the
        // previous item's AQI so the segment joins the neighbouring row's point.
        if (holder.adapterPosition == 0) {
            airLineView.setDrawLeftLine(false)
        } else {
            airLineView.setDrawLeftLine(true)
            airLineView.setLastValue(data[holder.adapterPosition - 1].aqi)
        }

        airLineView.setMaxValue(maxValue)
        airLineView.setMinValue(minValue)
        airLineView.setCurrentValue(data[holder.adapterPosition].aqi)

        // The last row has no successor, so it draws no right segment. Otherwise the next item's
        // AQI sets where the right half of the line heads.
        if (holder.adapterPosition == data.size - 1) {
            airLineView.setDrawRightLine(false)
        } else {
            airLineView.setDrawRightLine(true)
            airLineView.setNextValue(data[holder.adapterPosition + 1].aqi)
        }

        WeatherIconMapper.AirQualityHelper.getAqiLevel(item.aqi)?.let { quality ->
            val state = holder.getView<TextView>(R.id.aqi_state)
            state.setTextColor(quality.textColor)
            state.setBackgroundResource(quality.bgResId)
            state.text = quality.levelText
        }
    }
}
