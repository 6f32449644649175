/*
 * Builds the JSON body for a contact update. The init block replaces the mobile number and email
 * with their CryptoUtils.encrypt output.
 */
package app.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactUpdateRequestModel(
        @SerializedName("mobileNumber") @Expose private var mobileNumber: String?,
        @SerializedName("emailId") @Expose private var emailId: String?) {

  init {
    this.mobileNumber = CryptoUtils.encrypt(mobileNumber)
    this.emailId = CryptoUtils.encrypt(this.emailId)
  }
}
