/*
 * Inner set-PIN reply body; Gson fills the private message from the message key.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetPinSubResponseModel(
        @Expose
        @SerializedName("message")
        private var message: String? = null
)
