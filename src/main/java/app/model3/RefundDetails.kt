/*
 * Describes one refund entry, as listed under refundDetails of an event registration, as mutable
 * Gson-mapped fields; unlike the payment models it is not Parcelable.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so currentStatus has three states: true, false, or
 * null when the key is missing.
 */
data class RefundDetails(
        @SerializedName("refundStatus")
        @Expose
        var    refundStatus: String? = null,

        @SerializedName("refundText")
        @Expose
        var    refundText: String? = null,

        @SerializedName("refundUpdateTime")
        @Expose
        var    refundUpdateTime: String? = null,

        @SerializedName("refundMessage")
        @Expose
        var    refundMessage: String? = null,

        @SerializedName("currentStatus")
        @Expose
        var    currentStatus: Boolean? = null
)
