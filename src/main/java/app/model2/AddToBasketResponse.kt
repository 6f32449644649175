package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the add/update cart line calls: the line written (product id, line id, quantity),
 * the basket's lines and its totals after the change.
 */
data class AddToBasketResponse(

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val data: AddToBasketData? = null
)

data class AddToBasketData(

    @Expose
    @SerializedName("id")
    val id: Long? = null,

    @Expose
    @SerializedName("lineItemId")
    val lineItemId: String? = null,

    @Expose
    @SerializedName("quantity")
    val quantity: Int? = null,

    @Expose
    @SerializedName("lineItems")
    val lineItems: List<Item>? = null,

    @Expose
    @SerializedName("totalCartAmt")
    val totalCartAmt: Double? = null,

    @Expose
    @SerializedName("totalOrderAmt")
    val totalOrderAmt: Double? = null
)
