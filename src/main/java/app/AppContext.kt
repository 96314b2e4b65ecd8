package app

import android.app.Application

/** Holds the running Application, set by WeatherApplication when the process starts. */
object AppContext {
    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun getApp(): Application = app
}
