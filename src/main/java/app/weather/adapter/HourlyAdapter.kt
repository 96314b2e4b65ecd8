/*
 * Shows one row per hourly forecast entry, with its formatted time, temperature, two info lines
 * and a weather icon. setData is marked for the main thread and stores the realtime weather and
 * the new hours before asking for a full rebind. The row holder reads realtimeWeather from the
 * outer adapter each time it binds, so the icon choice follows whatever setData last stored.
 */
package app.weather.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherHourStateItemBinding
import nano.Weather.LMWeatherHourEntity
import nano.Weather.LMWeatherRealTimeEntity

class HourlyAdapter(context: Context) : RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder>() {
    /**
     * setData copies the given entries into this list, so adding or removing items in the caller's
     * list later has no effect until setData runs again.
     */
    private val hours = mutableListOf<LMWeatherHourEntity>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Stays null until the first setData; while it is null, each icon comes from the hour's code
     * alone.
     */
    private var realtimeWeather: LMWeatherRealTimeEntity? = null

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        // Positions past the list bind nothing.
        if (position >= hours.size) {
            return
        }
        holder.bind(hours[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val binding = DataBindingUtil.inflate<WeatherHourStateItemBinding>(
            inflater,
            R.layout.item_weather_hour_state_layout, parent, false
        )
        return HourlyViewHolder(binding)
    }

    /**
     * Replaces the hours and the realtime data, then rebinds every row.
     */
    @MainThread
    fun setData(hourList: List<LMWeatherHourEntity>,
                weather: LMWeatherRealTimeEntity) {
        // Both fields are set before notifyDataSetChanged, so every rebound row sees the new hours
        // and the new realtime data together.
        this.realtimeWeather = weather
        hours.clear()
        hours.addAll(hourList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = hours.size

    inner class HourlyViewHolder(val binding: WeatherHourStateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(bean: LMWeatherHourEntity) {
            with(binding) {
                timeText.text = TimeFormatUtil.formatTime(bean.dataTime)
                // The temperature is shown as given, so 21 becomes "21°".
                tempText.text = "${bean.temperature}°"
                // Joins the two info lines with a line break padded by spaces.
                detailText.text = "${bean.primaryInfo} \n ${bean.secondaryInfo}"
                // realtimeWeather is read when the row binds, not when the holder is created, so
                // rows bound after a setData use the new value.
                if (realtimeWeather == null) {
                    weatherIcon.setImageResource(WeatherIconMapper.iconResOf(bean.code))
                } else {
                    // Passes each hour's own dataTime, where the daily rows pass updateTime. Each
                    // hour's icon is therefore styled by its own time against sunrise and sunset.
                    realtimeWeather?.run {
                        weatherIcon.setImageResource(
                            WeatherIconMapper.getWeatherStyle(
                                bean.code,
                                sunrise,
                                sunset,
                                bean.dataTime
                            ).iconRes()
                        )
                    }
                }
            }
        }
    }
}
