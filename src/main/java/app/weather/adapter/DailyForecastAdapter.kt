/*
 * Shows one row per forecast day, followed by a single trailing row inflated from item_more.
 * setData replaces the days and the realtime weather and refreshes every row. getItemCount adds
 * one slot, and getItemViewType sends that slot to type_more, so it gets a MoreViewHolder with
 * nothing bound. DayViewHolder.bind fills names, dates, temperatures and the air quality badge,
 * then picks day or night text and code by comparing the current hour with that day's sunrise and
 * sunset. Its icon comes from getWeatherStyle once realtime data is set, and from iconResOf before
 * that.
 */
package app.weather.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherDayStateListItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import nano.Weather.LMWeatherDayEntity
import nano.Weather.LMWeatherRealTimeEntity

class DailyForecastAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One parser is shared by every holder, and it reads sunrise and sunset strings as hour and
     * minute.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormatter = SimpleDateFormat(timeFormat, Locale.CANADA)
    private val dayList = mutableListOf<LMWeatherDayEntity>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Null until the first setData; while it is null, icons come from iconResOf alone.
     */
    private var realtimeWeather: LMWeatherRealTimeEntity? = null

    companion object {
        private var timeFormat = "HH:mm"
        /**
         * Day rows keep the adapter's default view type 0, so the value 2 cannot collide with
         * them.
         */
        private const val type_more = 2
    }

    /**
     * With 5 days, only position 5, the extra slot, maps to type_more.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= dayList.size) {
            type_more
        } else super.getItemViewType(position)
    }

    @MainThread
    fun setData(
        data: List<LMWeatherDayEntity>,
        weather: LMWeatherRealTimeEntity
    ) {
        realtimeWeather = weather
        dayList.clear()
        dayList.addAll(data)
        // Rebinds every row, the trailing one included, against the new list.
        notifyDataSetChanged()
    }

    /**
     * Only DayViewHolder reads dayList, so the extra slot never indexes past the list's end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DayViewHolder) {
            val bean = dayList[position]
            holder.bind(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == type_more) {
            val view = inflater.inflate(R.layout.item_more, parent, false)
            return MoreViewHolder(view)
        }
        val binding = DataBindingUtil.inflate<WeatherDayStateListItemBinding>(
            inflater,
            R.layout.item_weather_day_state_list_normal, parent, false,
        )
        return DayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Even an empty list yields 1, which is the trailing row.
        return dayList.size + 1
    }

    inner class DayViewHolder(val binding: WeatherDayStateListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Returns false when either time fails to parse, because a failed parse yields null.
         * Night is before the sunrise hour or from the sunset hour on, on the 24-hour clock: with
         * sunrise "06:30" and sunset "18:45", 5 o'clock and 18 o'clock are night.
         */
        fun isNightTime(bean: LMWeatherDayEntity): Boolean {
            val sunriseDate = try {
                timeFormatter.parse(bean.sunriseTime)
            } catch (e: Exception) {
              null
            }
            val sunriseHour = sunriseDate?.hours

            val sunsetDate = try {
                timeFormatter.parse(bean.sunsetTime)
            } catch (e: Exception) {
               null
            }
            val sunsetHour = sunsetDate?.hours
            // Only the hour of each parsed time is kept, so minutes never move the boundary; the
            // current hour comes from the device's default calendar.
            val nowHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            if (sunriseHour != null && sunsetHour != null) {
                return nowHour < sunriseHour || nowHour >= sunsetHour
            }
            return false
        }

        @SuppressLint("SetTextI18n")
        fun bind(bean: LMWeatherDayEntity) {
            val isNight = isNightTime(bean)

            binding.dayNameText.text = bean.dayName
            binding.dateText.text = TimeFormatUtil.formatDate(bean.date)
            // The high comes first: a high of 25 and a low of 18 show as 25-18°.
            binding.tempText.text = "${bean.tempMax}-${bean.tempMin}°"
            val air = WeatherIconMapper.AirQualityHelper.getAqiLevel(bean.airQuality)
            // When there is no level, the badge's text, background and color stay as the recycled
            // view last had them.
            if (air != null) {
                binding.airQualityText.text = air.levelText
                binding.airQualityText.setBackgroundResource(air.bgResId)
                binding.airQualityText.setTextColor(air.textColor)
            }
            if (!isNight) {
                binding.weatherText.text = bean.textDay
                if (realtimeWeather == null) {
                    binding.weatherIcon.setImageResource(WeatherIconMapper.iconResOf(bean.codeDay))
                } else {
                    // Inside run, sunrise, sunset and updateTime are the realtime entity's
                    // members, while bean still refers to this row's day.
                    realtimeWeather?.run {
                        binding.weatherIcon.setImageResource(
                            WeatherIconMapper.getWeatherStyle(
                                bean.codeDay,
                                sunrise,
                                sunset,
                                updateTime
                            ).iconRes()
                        )
                    }
                }
            } else {
                // Night mirrors the day branch, using textNight and codeNight instead.
                binding.weatherText.text = bean.textNight
                if (realtimeWeather == null) {
                    binding.weatherIcon.setImageResource(WeatherIconMapper.iconResOf(bean.codeNight))
                } else {
                    realtimeWeather?.run {
                        binding.weatherIcon.setImageResource(
                            WeatherIconMapper.getWeatherStyle(
                                bean.codeNight,
                                sunrise,
                                sunset,
                                updateTime
                            ).iconRes()
                        )
                    }
                }
            }
        }
    }

    inner class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )
}
