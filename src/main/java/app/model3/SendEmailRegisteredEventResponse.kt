/*
 * Parcelable Gson model for a reply carrying a message, a list of response strings, a numeric
 * status and a timestamp string, each read from the JSON key of the same name. Every field is
 * nullable and mutable, so a missing key leaves that field null.
 */
package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendEmailRegisteredEventResponse(
    @Expose
    @SerializedName("message")
    var message: String?,
    @Expose
    @SerializedName("response")
    var response: List<String>?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String?
):Parcelable {
    override fun toString(): String {
        return "SendEmailRegisteredEventResponse(message=$message, response=$response, status=$status, timeStamp=$timeStamp)"
    }
}
