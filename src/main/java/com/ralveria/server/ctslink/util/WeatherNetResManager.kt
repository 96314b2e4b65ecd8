package com.ralveria.server.ctslink.util

import app.AppContext
import java.io.File

/**
 * Finds the downloaded animation of a weather key in the app's files:
 * files/weather_res/<key>/bg (background) and files/weather_res/<key>/fg (foreground overlay),
 * each a Lottie folder (data.json, optional images/) or, for the background, a data.png.
 */
object WeatherNetResManager {
    private const val ROOT = "weather_res"

    /** Calls [callback] at once with the key's background and foreground folders, null when absent. */
    fun loadWeatherRes(key: String, callback: (File?, File?) -> Unit) {
        val dir = File(File(AppContext.getApp().filesDir, ROOT), key)
        val bg = File(dir, "bg").takeIf { it.isDirectory }
        val fg = File(dir, "fg").takeIf { it.isDirectory }
        callback(bg, fg)
    }
}
