package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/unsec/user/password/reset/v2/initiate: the id of the account the reset OTP was sent for.
 */
data class InitiateForgotPasswordResponseModel(
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: UserMessageResponse = UserMessageResponse()
)

data class UserMessageResponse(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("message") var message: String? = null
)
