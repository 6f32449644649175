/*
 * Pulls a readable error text out of a JSON error body, namely the description of the first
 * errorDetails entry. It returns originalMessage when the body is null or parsing fails.
 */
package com.evnemex.app.core.utils

import org.json.JSONObject

object ErrorMessageFormatter {

    fun format(originalMessage: String?, errorBody: String?): String? {
        var message = originalMessage
        try {
            message = JSONObject(errorBody!!)
                .getJSONArray("errorDetails")
                .opt(0)
                .let { it as JSONObject }
                .optString("description")
        } catch (e: Exception) {
            // fall back to originalMessage
        }
        return message
    }
}
