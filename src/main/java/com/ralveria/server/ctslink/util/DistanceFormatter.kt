package com.ralveria.server.ctslink.util

object DistanceFormatter {
    /** A distance in metres as text: under 1 km in metres ("800米"), else in km ("1.5公里", "16公里"). */
    fun format(metres: Int): String {
        if (metres < 1000) return "${metres}米"
        val km = metres / 1000.0
        val text = if (metres % 1000 == 0) (metres / 1000).toString() else String.format(java.util.Locale.US, "%.1f", km)
        return "${text}公里"
    }
}
