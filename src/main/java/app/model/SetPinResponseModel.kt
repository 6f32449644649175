/*
 * Gson model for the set-PIN reply, wrapping a SetPinSubResponseModel under the response key.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties are private, so callers outside the class cannot read them directly; response
 * defaults to an empty SetPinSubResponseModel rather than null.
 */
data class SetPinResponseModel(
        @Expose
        @SerializedName("timeStamp")
        private var timeStamp: String? = null,
        @Expose
        @SerializedName("status")
        private var status: Int? = null,
        @Expose
        @SerializedName("message")
        private var message: String? = null,
        @Expose
        @SerializedName("response")
        private var response: SetPinSubResponseModel? = SetPinSubResponseModel()
)
