// Stand-in for the weather SDK's accessor of its repository (see WeatherRepository).
package com.zenralix.weather.data.ext

import android.content.Context
import com.zenralix.weather.data.WeatherRepository

private val repository = WeatherRepository()

fun Context.weatherRepository(): WeatherRepository = repository
