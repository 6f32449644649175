/*
 * Describes the reply to a WhatsApp OTP check, whose response is a plain list of strings;
 * Parcelize generates the Parcelable code.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list is nullable, so a missing "response" arrives as null, not as an empty list; check it
 * before iterating.
 */
@Parcelize
data class WhatsAppOtpVerificationResModel(
    @field:SerializedName("message")
    @field:Expose
    val message: String?,

    @field:SerializedName("response")
    @field:Expose
    val response: List<String>?,

    @field:SerializedName("status")
    @field:Expose
    val status: Int?,

    @field:SerializedName("timeStamp")
    @field:Expose
    val timeStamp: String?
) : Parcelable
