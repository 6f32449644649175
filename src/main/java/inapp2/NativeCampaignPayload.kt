/*
 * Extends BaseCampaignPayload with native-template layout data: an optional primary container, an
 * alignment, an optional custom payload string and a display position. The primary constructor
 * overrides the base open properties and also forwards every shared value to the base constructor,
 * so both hold the same values. The two secondary constructors build two shapes. One has a
 * container and passes null for the custom payload. The other has a custom payload, passes null
 * for the container and fixes the position to ANY. toString prints all twelve values, including
 * the full JSON payload.
 */
package inapp2

import campaign.CampaignContext
import display.Alignment
import display.Orientation
import display.RenderType
import inapp.model.DisplayPosition
import org.json.JSONObject

/**
 * A class to encapsulate the NativeTemplate data.
 */
class NativeCampaignPayload(
    override val campaignId: String,
    override val campaignName: String,
    override val templateType: String,
    override val dismissInterval: Long,
    val payload: JSONObject,
    override val campaignContext: CampaignContext,
    override val inAppType: RenderType,
    override val supportedOrientations: Set<Orientation>,
    val primaryContainer: PrimaryContainer?,
    val alignment: Alignment,
    val customPayload: String?,
    val position: DisplayPosition
) : BaseCampaignPayload(
    campaignId, campaignName, templateType, dismissInterval, payload, campaignContext, inAppType, supportedOrientations
) {

    /**
     * Container form: customPayload is passed as null; the parameter order differs from the
     * primary constructor, with primaryContainer third and alignment fifth.
     */
    constructor(
        campaignId: String,
        campaignName: String,
        primaryContainer: PrimaryContainer,
        templateType: String,
        alignment: Alignment,
        dismissInterval: Long,
        campaignPayload: JSONObject,
        campaignContext: CampaignContext,
        inAppType: RenderType,
        supportedOrientations: Set<Orientation>,
        position: DisplayPosition
    ) : this(
        campaignId, campaignName, templateType, dismissInterval, campaignPayload, campaignContext, inAppType, supportedOrientations, primaryContainer, alignment, null, position
    )

    /**
     * Custom-payload form: primaryContainer becomes null and position is fixed to
     * DisplayPosition.ANY.
     */
    constructor(
        campaignId: String,
        campaignName: String,
        alignment: Alignment,
        templateType: String,
        dismissInterval: Long,
        campaignPayload: JSONObject,
        customPayload: String,
        campaignContext: CampaignContext,
        inAppType: RenderType,
        supportedOrientations: Set<Orientation>
    ) : this(
        campaignId,
        campaignName,
        templateType,
        dismissInterval,
        campaignPayload,
        campaignContext,
        inAppType,
        supportedOrientations,
        null,
        alignment,
        customPayload,
        DisplayPosition.ANY
    )

    /**
     * Prints every stored value with the payload included, so the output grows with the size of
     * the JSON.
     */
    override fun toString(): String {
        return "NativeCampaignPayload{" +
                "campaignId=" + campaignId +
                ",campaignName=" + campaignName +
                ",templateType=" + templateType +
                ",dismissInterval=" + dismissInterval +
                ",payload=" + payload +
                ",campaignContext=" + campaignContext +
                ",inAppType=" + inAppType +
                ",supportedOrientations=" + supportedOrientations +
                ",primaryContainer=" + primaryContainer +
                ",alignment=" + alignment +
                ",customPayload=" + customPayload +
                ",position=" + position +
                "}"
    }
}
