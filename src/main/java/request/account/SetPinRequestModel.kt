/*
 * Builds the JSON body for setting a PIN. The init block replaces the PIN with its
 * CryptoUtils.encrypt output.
 */
package request.account

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetPinRequestModel(
        @SerializedName("pin")
        @Expose
        private var pin: String) {

    init {
        this.pin = CryptoUtils.encrypt(pin)
    }
}
