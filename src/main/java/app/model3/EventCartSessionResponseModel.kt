package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every field, so ExposeResponse must itself be Parcelable, and nothing here has
 * a default.
 */
@Parcelize
data class EventCartSessionResponseModel(
    @SerializedName("message")
    @Expose
    val ExposeMessage: String,
    @SerializedName("response")
    @Expose
    val ExposeResponse: ExposeResponse,
    @SerializedName("status")
    @Expose
    val ExposeStatus: Int,
    @SerializedName("timeStamp")
    @Expose
    val ExposeTimeStamp: String
): Parcelable
