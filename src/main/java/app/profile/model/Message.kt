/*
 * Holds the inner message text of a general profile reply.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Message(@Expose @SerializedName("message") val message : String?=""
)
