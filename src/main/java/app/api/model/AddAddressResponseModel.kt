/*
 * Holds a parsed add-address reply, with JSON keys timeStamp, status, message and response mapped
 * onto nullable fields, so a missing key leaves null.
 */
package app.api.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the whole reply, nested AddResponse included, can
 * travel in a Bundle.
 */
@Parcelize
data class AddAddressResponseModel(
        @SerializedName("timeStamp")
        @Expose
        var timeStamp: String?,

        @SerializedName("status")
        @Expose
        var status: Int?,

        @SerializedName("message")
        @Expose
        var message: String?,

        @SerializedName("response")
        @Expose
        var response: AddResponse?
) : Parcelable
