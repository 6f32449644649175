/*
 * Pairs a basket id with delivery address details in one JSON request body.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * basketId has no default and must always be supplied; deliveryAddress defaults to an
 * UpdateDeliveryAddress built from its own defaults.
 */
data class UpdateCustomer(@SerializedName("basketId") @Expose val basketId :String,
								 @SerializedName("deliveryAddress") @Expose var deliveryAddress: UpdateDeliveryAddress? = UpdateDeliveryAddress())
