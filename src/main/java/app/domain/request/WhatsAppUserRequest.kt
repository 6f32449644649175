/*
 * Gson request body with a user name, a date of birth and an isWhatsappFlow flag that defaults to
 * false; only userName is publicly readable.
 */
package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhatsAppUserRequest(
    @Expose @SerializedName("userName")
    val userName : String,
    @Expose @SerializedName("dateOfBirth")
    private var dateOfBirth : String,
    @Expose @SerializedName("isWhatsappFlow")
    private var isWhatsappFlow : Boolean = false,
)
