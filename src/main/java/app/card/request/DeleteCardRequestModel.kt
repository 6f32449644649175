/*
 * Wraps one nullable card token, sent unchanged under the snake_case key card_token.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteCardRequestModel(
    @SerializedName("card_token") @Expose private var card_token: String? = null
) {
    override fun toString(): String {
        return "DeleteCardRequestModel(card_token=$card_token)"
    }
}
