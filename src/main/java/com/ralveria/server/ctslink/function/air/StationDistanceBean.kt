package com.ralveria.server.ctslink.function.air

import nano.Weather.LMAirStationEntity

/**
 * A monitoring station and its distance from the place, in kilometres.
 */
data class StationDistanceBean(val distance: Double, val station: LMAirStationEntity)
