/*
 * Builds the JSON body for a password change. The constructor replaces both passwords with the
 * output of CryptoUtils.encrypt before Gson serializes them.
 */
package app.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangePasswordRequestModel(
        @SerializedName("oldPassword")
        @Expose
        private var oldPassword: String?,
        @SerializedName("newPassword")
        @Expose
        private var newPassword: String?) {
    /**
     * The init block runs after the properties are assigned, so the constructor parameter and
     * this.newPassword hold the same value here.
     */
    init {
        this.oldPassword = CryptoUtils.encrypt(oldPassword)
        this.newPassword = CryptoUtils.encrypt(this.newPassword)
    }
}
