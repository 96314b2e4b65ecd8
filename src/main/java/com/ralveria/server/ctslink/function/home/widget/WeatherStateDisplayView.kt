/*
 * Shows the current weather (temperature, description, wind and the day's range) and an optional
 * weather-alert row. setDisplayDataInfo fills the text from a realtime entity. setAlarmInfo makes
 * the alert row visible and binds one alert to it, and hideAlarm hides it again.
 */
package com.ralveria.server.ctslink.function.home.widget

import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.alarm.AlarmIcons
import com.ralveria.server.ctslink.function.alarm.WeatherAlarmDetailActivity
import databinding.WeatherStateDisplayBinding
import nano.Weather.LMWeatherRealTimeEntity
import nano.Weather.WeatherAlert

class WeatherStateDisplayView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: WeatherStateDisplayBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_weather_state_display,
            this,
            true
        )

    fun setAlarmInfo(alert: WeatherAlert) {
        binding.alertLayout.visibility = VISIBLE
        // Each call replaces the listener, so a click always opens the detail screen for the alert
        // set most recently.
        binding.alertLayout.setOnClickListener { view ->
            Analytics.logEvent("event_extreme_weather_warning_click")
            WeatherAlarmDetailActivity.start(context, alert)
        }
        // The type name and level name are joined with no separator.
        binding.alertTitle.text = alert.typeName + alert.levelName
        if (alert.iconUrl.isNullOrEmpty()) {
            // Without a URL, the icon comes from a local resource chosen by alert level.
            binding.alarmIcon.setImageResource(AlarmIcons.defaultIcon(alert.alertLevel))
        } else {
            AlarmIcons.loadIcon(alert.iconUrl!!, binding.alarmIcon, alert.alertLevel)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDisplayDataInfo(realTimeWeather: LMWeatherRealTimeEntity?) {
        // A null entity returns early and leaves the previous text in place.
        realTimeWeather ?: return
        // toInt() drops any fractional part; for example, 23.7 is shown as "23°".
        binding.temperatureText.text = "${realTimeWeather.temperature.toInt()}°"
        binding.titleText.text = realTimeWeather.weather
        binding.subtitleText.text = realTimeWeather.windDesc
        // The format string receives the maximum temperature first and the minimum second.
        binding.rangeText.text = resources.getString(
            R.string.temperature_range,
            realTimeWeather.maxTemperature,
            realTimeWeather.minTemperature
        )
    }

    fun hideAlarm() {
        binding.alertLayout.visibility = GONE
    }
}
