/*
 * Fills a data-bound layout through two calls that share no state. setWeatherBaseInfo writes the
 * sunrise and sunset labels. setHourWeather rebuilds the hour row and takes sunrise and sunset
 * from its own argument, so the two calls may run in either order.
 */
package com.ralveria.server.ctslink.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.TimeFormatUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.Forecast24HourItemBinding
import databinding.ForecastView24HourBinding
import nano.Weather.LMWeatherHourEntity
import nano.Weather.LMWeatherRealTimeEntity

/**
 * The selected day's 24 hours: sunrise and sunset, then one column per hour with its time,
 * icon (styled by the hour against sunrise and sunset) and temperature.
 */
class Forecast24HourView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Inflating with attachToRoot true adds the layout under this view while the property
     * initialises, so the binding is ready before any setter runs.
     */
    private val binding: ForecastView24HourBinding =
        DataBindingUtil.inflate(inflater, R.layout.view_forecast_weather_24_hour_view, this, true)

    fun setWeatherBaseInfo(weather: LMWeatherRealTimeEntity) {
        binding.tvSunrise.text = context.getString(R.string.f_sunrise, weather.sunrise)
        binding.tvSunset.text = context.getString(R.string.f_sunset, weather.sunset)
    }

    @SuppressLint("SetTextI18n")
    fun setHourWeather(hours: List<LMWeatherHourEntity>, weather: LMWeatherRealTimeEntity) {
        // Clearing first lets a refresh call this again without stacking the old columns on the
        // new ones; an empty list leaves the row empty.
        binding.llHours.removeAllViews()
        for (hour in hours) {
            // With attachToParent true, each column is appended to llHours in list order, so the
            // first hour comes first in the row.
            val item = DataBindingUtil.inflate<Forecast24HourItemBinding>(
                inflater, R.layout.item_forecast_weather_24_hour_view, binding.llHours, true
            )
            item.tvTime.text = TimeFormatUtil.formatTime(hour.dataTime)
            // The icon depends on the weather code and on where this hour's dataTime falls against
            // the sunrise and sunset in weather, not on the labels set by setWeatherBaseInfo.
            item.ivIcon.setImageResource(
                WeatherIconMapper.getWeatherStyle(hour.code, weather.sunrise, weather.sunset, hour.dataTime).iconRes()
            )
            item.tvTemperature.text = "${hour.temperature}°"
        }
    }
}
