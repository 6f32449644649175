package app.data.model

import app.api.model.ProfileData
import com.google.gson.annotations.SerializedName

/**
 * Answer of api/user/v2/update (the personal details that finish a sign-up): the new customer's
 * data (encrypted counters, decrypted by SignUpUseCase) and profile.
 */
data class RegisterUserResponseModel(
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: RegisteredUser = RegisteredUser()
)

data class RegisteredUser(
    @SerializedName("data") var data: ProfileData? = null,
    @SerializedName("profile") var profile: ProfileData? = null
)
