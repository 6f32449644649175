/*
 * Pairs an event name with a JSON object that holds its condition.
 */
package app.campaign

import org.json.JSONObject

internal data class TriggerCondition(
    val eventName: String,
    val condition: JSONObject
)
