/*
 * Holds one optional link string read from the dynamicLink key.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DynamicLink(
    @SerializedName("dynamicLink") @Expose
    val dynamicLink: String? = null
)
