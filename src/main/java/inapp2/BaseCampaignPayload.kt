package inapp2

import campaign.CampaignContext
import display.Orientation
import display.RenderType
import org.json.JSONObject

/**
 * A class to encapsulate the InApp campaign data.
 * To be extended by the concrete implementations based on their campaign type.
 */
open class BaseCampaignPayload(
    open val campaignId: String,
    open val campaignName: String,
    open val templateType: String,
    open val dismissInterval: Long,
    private val payload: JSONObject,
    open val campaignContext: CampaignContext,
    open val inAppType: RenderType,
    open val supportedOrientations: Set<Orientation>
)
