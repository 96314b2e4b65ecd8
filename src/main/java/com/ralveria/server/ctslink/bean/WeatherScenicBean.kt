package com.ralveria.server.ctslink.bean

/**
 * A scenic spot: the weather code of its city, its own id, its name and coordinates.
 */
data class WeatherScenicBean(
    val cityCode: String,
    val id: String,
    val name: String,
    val longitude: Double,
    val latitude: Double,
)
