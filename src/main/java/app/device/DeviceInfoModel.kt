/*
 * Gson model of device details: app version, country, city, ID, model, platform and OS version,
 * each a nullable string defaulting to null.
 */
package app.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceInfoModel (

    @SerializedName("appVersion") @field:Expose
    var appVersion: String? = null,

    @SerializedName("deviceCountry") @field:Expose
    var deviceCountry: String? = null,


    @SerializedName("deviceCity") @field:Expose
    var deviceCity: String? = null,

    @SerializedName("deviceId") @field:Expose
    var deviceId: String? = null,

    @SerializedName("deviceModel") @field:Expose
    var deviceModel: String? = null,

    @SerializedName("platform") @field:Expose
    var platform: String? = null,

    @SerializedName("deviceOSVersion") @field:Expose
    var deviceOSVersion: String? = null
)
