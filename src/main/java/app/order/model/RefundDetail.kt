/*
 * Parcelable refund state parsed by Gson: status, display text, update time, message and a flag
 * for whether it is current; every field is nullable.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundDetail(
    @SerializedName("refundStatus")
    @Expose
    var refundStatus: String?,
    @SerializedName("refundText")
    @Expose
    var refundText: String?,
    @SerializedName("refundUpdateTime")
    @Expose
    var refundUpdateTime: String?,
    @SerializedName("refundMessage")
    @Expose
    var refundMessage: String?,
    @SerializedName("currentStatus")
    @Expose
    var currentStatus: Boolean?
) : Parcelable {
    /**
     * Prints all five fields, writing any null one as the word null.
     */
    override fun toString(): String {
        return "RefundDetail(refundStatus=$refundStatus, refundText=$refundText, refundUpdateTime=$refundUpdateTime, refundMessage=$refundMessage, currentStatus=$currentStatus)"
    }
}
