/*
 * Holds the message string returned by a redeem response.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MsrRedeem(
        @Expose
        @SerializedName("message")
        val message: String? = null)
