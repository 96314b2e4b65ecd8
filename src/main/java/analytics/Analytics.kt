package analytics

import android.util.Log
import org.json.JSONObject

/** Event reporting: every event is written to the log under the tag "Analytics". */
object Analytics {
    private const val TAG = "Analytics"

    fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    fun logEventWithParam(event: String, key: String, value: String) {
        Log.i(TAG, "$event $key=$value")
    }

    fun logEventWithParams(event: String, params: JSONObject) {
        Log.i(TAG, "$event $params")
    }
}
