/*
 * Links a basket, by its id, to a saved delivery address reference in a JSON request.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateCartDeliveryAddressRequest(@SerializedName("basketId") @Expose var basketId : String? = null,
                                            @SerializedName("deliveryAddressOid") @Expose var deliveryAddressOid: Long? = null)
