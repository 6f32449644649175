/*
 * Describes one product, its quantity, its chosen modifiers and a favourite flag as a JSON request
 * body.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field has a default, so a no-argument instance can be built; modifiers starts as an empty
 * list rather than null.
 */
data class SaveFavoriteMenuRequest( @SerializedName("productId") @Expose var productId: Long? = null,
									 @SerializedName("productSkuCode") @Expose var productSkuCode : String? = null,
									 @SerializedName("quantity") @Expose var quantity: Int? = null,
									 @SerializedName("modifiers") @Expose var modifiers: ArrayList<FavouriteModifiers>  = arrayListOf(),
									 @SerializedName("isFavorite") @Expose var isFavorite: Boolean? = null)
