/*
 * Gson fills these private nullable fields from the keys card_token, card_reference and deleted,
 * and toString is their only shown reader.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardDeleteResponse(

    @Expose
    @SerializedName("card_token")
    private val cardToken: String? = null,

    @Expose
    @SerializedName("card_reference")
    private val cardReference: String? = null,

    @Expose
    @SerializedName("deleted")
    private val deleted: Boolean? = null
){
    /**
     * The prefix reads DeleteResponse, not the class name.
     */
    override fun toString(): String {
        return "DeleteResponse(cardToken=$cardToken, cardReference=$cardReference, deleted=$deleted)"
    }
}
