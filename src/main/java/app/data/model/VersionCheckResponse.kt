/*
 * Body of a version check reply, carrying store and version status together with payment gateway
 * settings, a feature flag, a delivery distance and sound details.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default except soundDetail, which has no default, so
 * building this in code needs a NotificationSoundDetails; the versionAvailablity key must keep its
 * spelling to match the JSON.
 */
data class VersionCheckResponse(
    @Expose
    @SerializedName("marketPlace")
    var marketPlace: String? = null,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("versionAvailablity")
    var versionAvailablity: String? = null,
    @Expose
    @SerializedName("pgMerchantId")
    var pgMerchantId: String? = null,
    @Expose
    @SerializedName("pgClientId")
    var pgClientId: String? = null,
    @Expose
    @SerializedName("pgReturnUrl")
    var pgReturnUrl: String? = null,
    @Expose
    @SerializedName("ciscoSdkEnable")
    var ciscoSdkEnable: Boolean? = null,
    @Expose
    @SerializedName("deliveryAddressDistance")
    var deliveryAddressDistance: String? = null,
    @Expose
    @SerializedName("soundDetail")
    var soundDetail: NotificationSoundDetails
)
