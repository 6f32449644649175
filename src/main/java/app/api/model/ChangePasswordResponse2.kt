/*
 * Holds the parsed JSON envelope of a password-change reply: Gson fills the four private fields by
 * their serialized names, and toString prints them, nesting the inner reply object's own text.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so it can be built with no arguments; the fields are private, so
 * outside code sees them only through toString, equals and hashCode.
 */
data class ChangePasswordResponse2(

    @field:SerializedName("timeStamp")
    @field:Expose
    private var timeStamp :String? = null,

    @field:SerializedName("status")
    @field:Expose
    private var status : Int? = null,

    @field:SerializedName("message")
    @field:Expose
    private var message : String? = null,

    @field:SerializedName("response")
    @field:Expose
    private var response : ChangePasswordResponse? =  ChangePasswordResponse()

) {
    override fun toString(): String {
        return "ChangePasswordResponse(timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}
