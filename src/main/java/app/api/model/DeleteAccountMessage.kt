/*
 * Holds the one message string Gson reads from a delete-account reply's inner object.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteAccountMessage(
    @field:SerializedName("message")
    @field:Expose
    private var message : String? = null
)
