package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings store, opened once the user has agreed to the privacy policy. */
object AppPreferences {
    private const val NAME = "app_preferences"

    lateinit var prefs: SharedPreferences
        private set

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}
