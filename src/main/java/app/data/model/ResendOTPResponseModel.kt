package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the OTP send endpoints (api/unsec/otp/v2/send, api/v2/send/otp).
 */
data class ResendOTPResponseModel(
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: VerifyOtpResponse? = null
)
