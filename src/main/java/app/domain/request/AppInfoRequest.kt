/*
 * Gson request body with app name, device type and app version; @Expose marks each field for Gson
 * setups that serialize only exposed fields.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppInfoRequest(
    @Expose @SerializedName("appName")
    private val appName : String,
    @Expose @SerializedName("deviceType")
    private val deviceType : String,
    @Expose @SerializedName("appVersion")
    private val appVersion : String
)
