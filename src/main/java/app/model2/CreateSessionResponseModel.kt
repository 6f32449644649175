/*
 * Wraps a CreateSessionResponse together with a timeStamp, a numeric status and a message.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateSessionResponseModel(
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String? = null,
    @SerializedName("status")
    @Expose
    var status: Int? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("response")
    @Expose
    var response: CreateSessionResponse? = CreateSessionResponse()
) : Parcelable
