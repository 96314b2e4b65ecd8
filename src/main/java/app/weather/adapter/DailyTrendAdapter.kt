/*
 * Shows one column per forecast day with day and night texts and icons, and gives each column's
 * trend view a shared temperature scale plus three points. setData stores the days and the
 * realtime weather, then computeRange finds the highest tempMax and lowest tempMin over all days
 * before the refresh. This order means every rebound column reads the new range. Each column's
 * points are the midpoint with the previous day, its own value and the midpoint with the next day,
 * with 0 at the list's ends. bind finds neighbours in days by adapterPosition, so it depends on
 * the list from the latest setData.
 */
package app.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherDayStateTrendItemBinding
import math.MathUtils
import nano.Weather.LMWeatherDayEntity
import nano.Weather.LMWeatherRealTimeEntity

class DailyTrendAdapter(context: Context) :
    RecyclerView.Adapter<DailyTrendAdapter.DailyViewHolder>() {

    private val days = mutableListOf<LMWeatherDayEntity>()
    private val inflater = LayoutInflater.from(context)
    /**
     * computeRange seeds both bounds from the first day on every setData, so lows below zero
     * count too.
     */
    private var maxTemp = -1
    private var minTemp = -1

    /**
     * Null until setData; until then both icons come from iconResOf.
     */
    private var realtimeWeather: LMWeatherRealTimeEntity? = null

    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        // Positions past the end of the list leave the holder unbound.
        if (position >= days.size) {
            return
        }
        holder.bind(days[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyViewHolder {
        val binding = DataBindingUtil.inflate<WeatherDayStateTrendItemBinding>(
            inflater,
            R.layout.item_weather_day_state_trend_normal, parent, false
        )
        return DailyViewHolder(binding)
    }

    @MainThread
    fun setData(
        data: List<LMWeatherDayEntity>,
        weather: LMWeatherRealTimeEntity
    ) {
        this.realtimeWeather = weather
        days.clear()
        days.addAll(data)
        // With empty data the loop in computeRange never runs, so maxTemp and minTemp keep their
        // earlier values, which are -1 before any data.
        computeRange()
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    /**
     * Days with tempMax 25, 28 and 23 give maxTemp 28; tempMin -3, -8 and -5 give minTemp -8.
     */
    private fun computeRange() {
        for (day in days) {
            // === compares references, so only the list's first object seeds the bounds, not a
            // different day object with equal contents.
            if (day === days[0]) {
                maxTemp = day.tempMax.toInt()
            }
            if (day === days[0]) {
                minTemp = day.tempMin.toInt()
            }
            maxTemp = MathUtils.larger(day.tempMax.toInt(), maxTemp)
            minTemp = MathUtils.smaller(day.tempMin.toInt(), minTemp)
        }
    }

    inner class DailyViewHolder(val binding: WeatherDayStateTrendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var bean: LMWeatherDayEntity? = null

        fun bind(bean: LMWeatherDayEntity) {
            this.bean = bean
            with(binding) {
                dayNameText.text = bean.dayName
                dateText.text = TimeFormatUtil.formatDate(bean.date)
                dayWeatherText.text = bean.textDay
                nightWeatherText.text = bean.textNight
                descriptionText.text = bean.description
                if (realtimeWeather == null) {
                    dayIcon.setImageResource(WeatherIconMapper.iconResOf(bean.codeDay))
                    nightIcon.setImageResource(WeatherIconMapper.iconResOf(bean.codeNight))
                } else {
                    // Inside run, sunrise, sunset and updateTime are the realtime entity's
                    // members, while bean still refers to this column's day.
                    realtimeWeather?.run {
                        dayIcon.setImageResource(
                            WeatherIconMapper.getWeatherStyle(
                                bean.codeDay,
                                sunrise,
                                sunset,
                                updateTime
                            ).iconRes()
                        )
                        nightIcon.setImageResource(
                            WeatherIconMapper.getWeatherStyle(
                                bean.codeNight,
                                sunrise,
                                sunset,
                                updateTime
                            ).iconRes()
                        )
                    }
                }
                // Every column gets the same pair from computeRange.
                trendView.setTempRange(maxTemp, minTemp)
                // Index 0 is the midpoint with the previous day, 1 is the day itself and 2 is the
                // midpoint with the next day: a tempMax of 20 between 24 and 18 gives 22, 20, 19.
                val maxTempList = IntArray(3)
                val minTempList = IntArray(3)
                maxTempList[1] = bean.tempMax.toInt()
                minTempList[1] = bean.tempMin.toInt()
                // The first column gets 0 as its left point, and so does a holder whose
                // adapterPosition is -1.
                if (adapterPosition <= 0) {
                    maxTempList[0] = 0
                    minTempList[0] = 0
                } else {
                    val previousDay = days[adapterPosition - 1]
                    maxTempList[0] = ((bean.tempMax + previousDay.tempMax) / 2).toInt()
                    minTempList[0] = ((bean.tempMin + previousDay.tempMin) / 2).toInt()
                }
                // The last column gets 0 as its right point, so a single-day list gets 0 on both
                // sides.
                if (adapterPosition >= days.size - 1) {
                    maxTempList[2] = 0
                    minTempList[2] = 0
                } else {
                    val nextDay = days[adapterPosition + 1]
                    maxTempList[2] = ((bean.tempMax + nextDay.tempMax) / 2).toInt()
                    minTempList[2] = ((bean.tempMin + nextDay.tempMin) / 2).toInt()
                }
                trendView.setTemperatures(maxTempList, minTempList)

                // A null level leaves the badge's text, background and color as the recycled view
                // last had them.
                val air = WeatherIconMapper.AirQualityHelper.getAqiLevel(bean.airQuality)
                if (air != null) {
                    airQualityText.text = air.levelText
                    airQualityText.setBackgroundResource(air.bgResId)
                    airQualityText.setTextColor(air.textColor)
                }
            }
        }


    }
}
