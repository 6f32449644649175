/*
 * Reply to an OTP check; all three fields are nullable and default to null, and Description keeps
 * its capitalised JSON key.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("Description")
    var Description: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null
)
