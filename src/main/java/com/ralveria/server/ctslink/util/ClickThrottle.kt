package com.ralveria.server.ctslink.util

import android.os.SystemClock

/** Lets one click through per interval, app-wide, so a double tap opens a page only once. */
object ClickThrottle {
    private const val INTERVAL_MS = 500L
    private var lastClick = Long.MIN_VALUE / 2

    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL_MS) return false
        lastClick = now
        return true
    }
}
