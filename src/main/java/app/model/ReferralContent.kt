/*
 * Gson model for referral text, made of a title, a description and the text to share, each
 * nullable and null by default.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferralContent(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("sharingText")
    @Expose
    var sharingText: String? = null
)
