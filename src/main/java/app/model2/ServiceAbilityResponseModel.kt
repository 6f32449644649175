/*
 * Wraps a ServiceAbilityResponse with a timeStamp, a status and a message. Unlike
 * CreateSessionResponseModel, every field is non-null with no default, so all four must be
 * supplied when it is built in Kotlin.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceAbilityResponseModel(
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String,
    @SerializedName("status")
    @Expose
    var status: Int,
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("response")
    @Expose
    var response: ServiceAbilityResponse
) : Parcelable
