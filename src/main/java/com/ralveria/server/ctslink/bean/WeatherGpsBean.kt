package com.ralveria.server.ctslink.bean

/**
 * A located place: its coordinates and the place name the Geocoder gave.
 */
data class WeatherGpsBean(val longitude: Double, val latitude: Double, val name: String)
