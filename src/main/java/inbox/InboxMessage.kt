/*
 * Describes one inbox entry: its id, campaign, text and optional media, actions, timing strings
 * and raw JSON payload. Only clicked can change after construction, and toString labels it
 * isClicked.
 */
package inbox

import app.navigation.Action
import org.json.JSONObject

data class InboxMessage(
        val id: Long,
        val campaignId: String,
        val textContent: TextContent,
        private val action: List<Action>,
        var clicked: Boolean,
        private val tag: String,
        val receivedTime: String,
        private val expiry: String,
        private val mediaContent: MediaContent?,
        val payload: JSONObject
) {
    override fun toString(): String =
            "InboxMessage(id=$id, campaignId=$campaignId, textContent=$textContent, action=$action, isClicked=$clicked, tag=$tag, receivedTime=$receivedTime, expiry=$expiry, mediaContent=$mediaContent, payload=$payload)"
}
