/*
 * Reads asap as a nullable Boolean, so an absent key stays null rather than false.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentResponse(@Expose
@SerializedName("asap")
var asap: Boolean? = null)
