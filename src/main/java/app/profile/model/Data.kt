/*
 * Wraps one avatar entry's attributes, read from the JSON key "attributes".
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose @SerializedName("attributes") val attributes: Attributes? = Attributes()
)
