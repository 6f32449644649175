/*
 * Parcelable request wrapper holding a request id and service name around a nested payload. With
 * all defaults, SdkPayload() still holds an SdkPayloadData().
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SdkPayload(
    @Expose @SerializedName("requestId") val requestId: String? = null,
    @Expose @SerializedName("service") val service: String? = null,
    @Expose @SerializedName("payload") val payload: SdkPayloadData? = SdkPayloadData()
) : Parcelable
