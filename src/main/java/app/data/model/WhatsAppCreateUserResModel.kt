/*
 * Describes the reply to a WhatsApp user creation, nesting a WhatsAppResponse; Parcelize generates
 * the Parcelable code so it can be passed in a Bundle.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * There are no defaults here, so callers must null-check every field.
 */
@Parcelize
data class WhatsAppCreateUserResModel(
    @field:SerializedName("message")
    @field:Expose
    val message: String?,

    @field:SerializedName("response")
    @field:Expose
    val response: WhatsAppResponse?,

    @field:SerializedName("status")
    @field:Expose
    val status: Int?,

    @field:SerializedName("timeStamp")
    @field:Expose
    val timeStamp: String?
) : Parcelable
