/*
 * Holds the tokens and profile from a WhatsApp sign-up reply, made Parcelable through Parcelize.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize can only write profile if WhatsAppUserProfile is itself a type it supports, such as a
 * Parcelable.
 */
@Parcelize
data class WhatsAppResponse(
    @field:SerializedName("accessToken")
    @field:Expose
    val accessToken: String?,

    @field:SerializedName("refreshToken")
    @field:Expose
    val refreshToken: String?,

    @field:SerializedName("profile")
    @field:Expose
    val profile: WhatsAppUserProfile?

) : Parcelable
