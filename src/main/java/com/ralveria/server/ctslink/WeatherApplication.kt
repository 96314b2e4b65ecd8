package com.ralveria.server.ctslink

import android.app.Application
import agreement.AgreementHelper
import app.AppContext
import startup.StartupManager

/**
 * The app's Application: makes itself reachable through AppContext and, once the privacy consent
 * is on record, runs the startup steps on every later process start.
 */
class WeatherApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        if (AgreementHelper.hasAgreed(this)) {
            StartupManager.getInstance().start(this)
        }
    }
}
