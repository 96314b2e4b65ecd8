package com.ralveria.server.ctslink.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Short labels for the weather data's times: a day "yyyy-MM-dd" (or a time in it) as "MM/dd", a
 * time "yyyy-MM-dd HH:mm" as "HH:mm". A text that does not parse is shown as it is.
 */
object TimeFormatUtil {

    fun formatDate(date: String?): String = reformat(date, "yyyy-MM-dd", "MM/dd")

    fun formatTime(time: String?): String = reformat(time, "yyyy-MM-dd HH:mm", "HH:mm")

    private fun reformat(value: String?, from: String, to: String): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(from, Locale.US).parse(value) ?: return value
            SimpleDateFormat(to, Locale.US).format(parsed)
        } catch (e: ParseException) {
            value
        }
    }
}
