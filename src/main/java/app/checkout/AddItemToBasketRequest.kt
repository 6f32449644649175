/*
 * Request body for adding an item by id and quantity to a basket, with nested CartOptions and
 * CartSelections for the chosen options.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddItemToBasketRequest(
    @Expose @SerializedName("basketId") var basketId: String? = null,
    @Expose @SerializedName("id") var id: Long? = null,
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("options") var options: MutableList<CartOptions> = mutableListOf()
)
