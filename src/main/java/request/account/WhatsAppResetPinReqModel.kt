/*
 * Builds the JSON body for a PIN reset. It carries the confirm PIN, the mobile number and the new
 * PIN under the keys shown.
 */
package request.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WhatsAppResetPinReqModel(
        @SerializedName("confirmPin") @Expose private var confirmPin: String?,
        @SerializedName("mobileNumber") @Expose private var mobileNumber: String?,
        @SerializedName("newPin") @Expose private var newPin: String?
)
