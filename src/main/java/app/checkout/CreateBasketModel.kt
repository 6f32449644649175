/*
 * Payload for creating a basket; channel, store and delivery type are required, and the address
 * may be given by id or as a DeliveryAddress.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateBasketModel(

    @Expose @SerializedName("channel") val channel: String,
    @Expose @SerializedName("storeId") val storeId: String,
    @Expose @SerializedName("deliveryType") val deliveryType: String,
    @Expose @SerializedName("deliveryAddressOid") var deliveryAddressOid: Int? = null,
    @Expose @SerializedName("deliveryAddress") var deliveryAddress: DeliveryAddress? = null
)
