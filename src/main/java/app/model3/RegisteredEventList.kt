/*
 * Holds one event registration as Gson reads it from JSON and as Android passes it between
 * components through the Parcelable code that @Parcelize generates from the constructor
 * properties. Every field except isLive and cancelled is nullable, and none has a default value.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each SerializedName string must match the JSON key exactly, including the spelling of
 * pastTranscation, so renaming a key breaks parsing while renaming the property does not.
 */
@Parcelize
data class RegisteredEventList(
    @Expose
    @SerializedName("eventName")
    var eventName: String?,
    @Expose
    @SerializedName("eventId")
    var eventId: String?,
    @Expose
    @SerializedName("txnId")
    var txnId: String?,
    @Expose
    @SerializedName("eventDate")
    var eventDate: String?,
    @Expose
    @SerializedName("eventStartTime")
    var eventStartTime: String?,
    @Expose
    @SerializedName("txnStatus")
    var txnStatus: String?,
    @Expose
    @SerializedName("paidAmount")
    var paidAmount: Double?,
    @Expose
    @SerializedName("paymentStatus")
    var paymentStatus: String?,
    @Expose
    @SerializedName("pastTranscation")
    var pastTranscation: Boolean?,
    @Expose
    @SerializedName("description")
    var description: String?,
    @Expose
    @SerializedName("txnDate")
    var txnDate: String?,
    @Expose
    @SerializedName("backgroundImageUrl")
    var backgroundImageUrl: String?,
    @Expose
    @SerializedName("countDownTimer")
    var countDownTimer: Int?,
    @Expose
    @SerializedName("isLive")
    val isLive: Boolean,
    @Expose
    @SerializedName("cancelled")
    val cancelled: Boolean,
    @Expose
    @SerializedName("tags")
    var tags: ArrayList<String>?
) : Parcelable
