package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for updating one basket line (api/order/cart/item/v1/update): its new quantity and
 * the chosen modifier values. Written from its callers (ProductBasketUseCase.getCartLineItem).
 */
data class CartLineItem(
    @Expose @SerializedName("basketId") var basketId: String? = null,
    @Expose @SerializedName("productId") var productId: Long? = null,
    @Expose @SerializedName("lineItemId") var lineItemId: String? = null,
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("modifiers") var modifiers: ArrayList<CartOptions>? = null
)
