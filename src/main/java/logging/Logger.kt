package logging

import android.util.Log

/** Debug messages of the app, under the tag "ctslink". */
object Logger {
    private const val TAG = "ctslink"

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
