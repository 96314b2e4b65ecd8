package com.ralveria.server.ctslink.bean

/**
 * A chosen city: its weather city code (e.g. "101010100"), name and coordinates.
 */
data class WeatherCityBean(
    val code: String,
    val name: String,
    val longitude: Double,
    val latitude: Double,
)
