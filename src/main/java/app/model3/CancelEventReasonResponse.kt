/*
 * Parcelable response envelope whose payload is a Response2; every field is nullable and defaults
 * to null, so missing JSON keys simply stay null.
 */
package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelEventReasonResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("response")
    @Expose
    val response: Response2?=null,
    @SerializedName("status")
    @Expose
    val status: Int? = null,
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = null
) : Parcelable
