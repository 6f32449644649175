/*
 * Holds an item id, a quantity, a store id and a promotion id as a JSON request body.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so any of them can be left unset.
 */
data class SubscriptionRequestBody(@SerializedName("id") @Expose var id : Long? = null,
                               @SerializedName("quantity") @Expose var quantity : Int? = null,
                               @SerializedName("storeId") @Expose var storeId : String? = null,
                               @SerializedName("promotionId") @Expose var promotionId : Int? = null)
