/*
 * Holds one campaign row's values; only rowId and state are var, so every other property stays
 * fixed after construction.
 */
package inapp2

import com.moengage.inapp.internal.model.meta.d_2

class InAppCampaign(
    var rowId: Long,
    val campaignId: String,
    val campaignType : String,
    val status: String,
    val templateType: String,
    var state: d_2,
    val delay: Long,
    val dismissInterval: Long,
    val showCount: Long,
    val maxShowCount: Long,
    val metaPayload: String
)
