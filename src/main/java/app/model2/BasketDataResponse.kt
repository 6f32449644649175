/*
 * Holds a basket's id, store id, store channel and delivery type as parsed from JSON; each stays
 * null when its key is missing.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketDataResponse(@Expose
@SerializedName("basketId")
 var basketId: String? = null,@Expose
@SerializedName("storeId")
var storeId: String? = null,@Expose
@SerializedName("storeChannel")
 var storeChannel: String? = null,@Expose
@SerializedName("deliveryType")
var deliveryType: String? = null)
