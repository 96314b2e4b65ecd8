package startup

import android.content.Context
import app.AppContext
import preferences.AppPreferences

/**
 * Runs the steps that may only run once the user has agreed to the privacy policy: from the
 * consent screen right after Confirm, and from WeatherApplication on every later process start.
 * They run once per process.
 */
class StartupManager private constructor() {
    private var isStarted = false

    /** [context] may be null; the application context is used then. */
    fun start(context: Context?) {
        if (isStarted) return
        isStarted = true
        val app = context?.applicationContext ?: AppContext.getApp()
        AppPreferences.init(app)
    }

    companion object {
        private val instance = StartupManager()

        @JvmStatic
        fun getInstance(): StartupManager = instance
    }
}
