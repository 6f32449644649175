/*
 * Gson models for the serveware list reply; the items property flattens response.items and returns
 * an empty list when response or its list is null, so callers need no null check.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Reply of the serveware list (GET api/order/cart/serve/ware/v1/list): response.items. */
data class DralanixResponseModel(
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("response") val response: DralanixList? = null
) {
    val items: List<DralanixItem>
        get() = response?.items.orEmpty()
}

data class DralanixList(
    @Expose @SerializedName("items") val items: List<DralanixItem> = arrayListOf()
)
