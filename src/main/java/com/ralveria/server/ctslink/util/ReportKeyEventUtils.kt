package com.ralveria.server.ctslink.util

import analytics.Analytics
import android.app.Activity
import com.zenralix.attribute.b
import org.json.JSONObject

/**
 * Reports the app's key events (such as the privacy consent, key "1") through Analytics: with the
 * install channel when the app has one, else by code alone.
 */
object ReportKeyEventUtils {
    private const val EVENT = "event_key_action"

    /** Reports [key] together with the install channel read from [activity]'s manifest. */
    fun report(key: String, activity: Activity) {
        val params = JSONObject().put("key", key).put("channel", b.a(activity))
        Analytics.logEventWithParams(EVENT, params)
    }

    fun reportCode(code: Int) {
        Analytics.logEventWithParam(EVENT, "key", code.toString())
    }
}
