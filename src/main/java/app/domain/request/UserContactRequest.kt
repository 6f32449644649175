/*
 * Gson request body tying a required userId to an optional mobile number and user name, both
 * defaulting to null.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserContactRequest(
    @Expose @SerializedName("userId")
    private val userId : String,
    @Expose @SerializedName("mobileNumber")
    private var mobileNumber : String? =null,
    @Expose @SerializedName("userName")
    private var userName : String? =null
){
}
