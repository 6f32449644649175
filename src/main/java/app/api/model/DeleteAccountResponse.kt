/*
 * Holds the envelope of a delete-account reply: timestamp, numeric status, message text, and an
 * inner DeleteAccountMessage that defaults to an empty instance rather than null, all private to
 * the class.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(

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
    private var response : DeleteAccountMessage? =  DeleteAccountMessage()
)
