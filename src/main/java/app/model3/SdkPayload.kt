/*
 * Parcelable Gson model that pairs a Payload with a request id string and a service name string,
 * read from the JSON keys payload, requestId and service. toString lists them under their Kotlin
 * property names.
 */
package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SdkPayload(
    @Expose
    @SerializedName("payload") val ExposePayload: Payload,
    @Expose
    @SerializedName("requestId") val ExposeRequestId: String,
    @Expose
    @SerializedName("service") val ExposeService: String
):Parcelable {
    override fun toString(): String {
        return "SdkPayload(ExposePayload=$ExposePayload, ExposeRequestId=$ExposeRequestId, ExposeService=$ExposeService)"
    }
}
