package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/unsec/user/password/v2/reset.
 */
data class ResetPasswordResponseModel(
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: UserMessageResponse? = null
)
