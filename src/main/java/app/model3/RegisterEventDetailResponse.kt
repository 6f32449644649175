/*
 * Gson-mapped reply envelope whose timestamp, status code and message wrap a single
 * RegisterEventDetail payload; unlike its sibling models, it is not Parcelable.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterEventDetailResponse(
    @Expose
    @SerializedName("timeStamp") var timeStamp: String,
    @Expose
    @SerializedName("status") var status: Int,
    @Expose
    @SerializedName("message") var message: String,
    @Expose
    @SerializedName("response") var response: RegisterEventDetail
)
