package analytics

import android.util.Log

/** Error and flow events (name, numeric code, title, detail) written to the device log. */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    fun logEvent(name: String, code: Int, title: String, message: String) {
        Log.w(TAG, "$name [$code] $title: $message")
    }

    /** A failed API call: the server's message and the API's name. */
    fun logApiFailure(message: String?, apiName: String) {
        Log.w(TAG, "api_failure $apiName: ${message.orEmpty()}")
    }
}
