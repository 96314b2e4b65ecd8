/*
 * Builds label and value rows from the current city's realtime weather and hands them, with the
 * city name, to showDetailRows once the screen starts. The base class's initView sets the title
 * and up arrow first. Then a coroutine tied to the activity loads the weather as a pair, whose
 * first part gives the city name and whose second holds the realtime data.
 */
package com.ralveria.server.ctslink.function.details

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.TitledActivity
import com.ralveria.server.ctslink.util.DistanceFormatter
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherDetailsBinding
import kotlinx.coroutines.launch

/**
 * The current city's realtime weather in detail: temperature, feels-like, humidity, pressure,
 * wind, UV, visibility and AQI.
 */
class WeatherDetailsActivity : TitledActivity<WeatherDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_weather_details

    override fun getTitleRes(): Int = R.string.screen_title_weather_details

    override fun initView() {
        // Must run first: the base class's initView sets the title and the up arrow.
        super.initView()
        // The coroutine is cancelled when the activity is destroyed, so rows never land on a dead
        // screen.
        lifecycleScope.launch {
            val current = loadCurrentWeather()
            val now = current?.second?.realtimeWeather
            // A missing pair or missing realtime data gives an empty list instead of blank rows.
            // The temperature is cut to a whole number (21.7 shows as 21°), while feels-like is
            // shown as stored.
            val rows = if (now == null) emptyList() else listOf(
                DetailRow(getString(R.string.details_temperature), "${now.temperature.toInt()}°"),
                DetailRow(getString(R.string.details_feels_like), "${now.apparentTemperature}°"),
                DetailRow(getString(R.string.humidity), "${now.humidity}%"),
                DetailRow(getString(R.string.pressure), "${now.pressure}hPa"),
                DetailRow(getString(R.string.details_wind), "${now.windDir} ${now.windClass}"),
                DetailRow(getString(R.string.ultraviolet_rays), WeatherIconMapper.ultravioletDesc(now.ultraviolet)),
                DetailRow(getString(R.string.visibility), DistanceFormatter.format(now.visibility)),
                DetailRow(getString(R.string.details_aqi), "${now.aqi} ${now.aqiDesc}")
            )
            // The city name is null when no place was loaded.
            showDetailRows(binding.tvCity, binding.tvEmpty, binding.llRows, current?.first?.cityName, rows)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WeatherDetailsActivity::class.java))
        }
    }
}
