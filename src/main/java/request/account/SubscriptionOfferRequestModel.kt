/*
 * Builds a JSON body that sends one promotion id as an int.
 */
package request.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionOfferRequestModel(
        @SerializedName("promotionId")
        @Expose
        private val promotionId: Int)
