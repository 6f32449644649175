/*
 * Carries a server reply of message text, response text, integer status and timestamp, read from
 * JSON by Gson and made Parcelable by @Parcelize.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All four fields are nullable, so a key missing from the reply reads as null.
 */
@Parcelize
data class WhatsAppVerifyOtpResModel(

    @Expose
    @SerializedName("message")
    var message: String?,

    @Expose
    @SerializedName("response")
    var response: String?,

    @Expose
    @SerializedName("status")
    var status: Int?,

    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String?,

) : Parcelable
