/*
 * Wraps a campaign's id, status and raw JSON payload, and adds mutable fields that start at fixed
 * defaults.
 */
package app.campaign

import org.json.JSONObject

internal class TriggerCampaign(
    val campaignId: String,
    val status: String,
    val campaignPayload: JSONObject
) {
    /**
     * Stays -1 until something assigns it.
     */
    var id: Long = -1
    var campaignType: String = ""
    /**
     * Starts with an empty event name and an empty JSON condition.
     */
    var triggerCondition: TriggerCondition = TriggerCondition("", JSONObject())
    /**
     * By default every limit is zero and both flags are false.
     */
    var deliveryControls: DeliveryControls =
        DeliveryControls(0, 0, 0, false, 0, 0, false)
    var lastUpdatedTime: Long = 0
    /**
     * Starts with a last show time of zero and a show count of zero.
     */
    var campaignState: CampaignState = CampaignState(0, 0)
    /**
     * Stays -1 until something assigns it.
     */
    var expiry: Long = -1
    var notificationPayload: JSONObject? = null


    /**
     * This is not a data class, so equality is by identity and toString is written by hand to list
     * all eleven fields.
     */
    override fun toString(): String {
        return "TriggerCampaign(campaignId='$campaignId', status='$status', campaignPayload=$campaignPayload, id=$id, campaignType='$campaignType', triggerCondition=$triggerCondition, deliveryControls=$deliveryControls, lastUpdatedTime=$lastUpdatedTime, campaignState=$campaignState, expiry=$expiry, notificationPayload=$notificationPayload)"
    }

}
