/*
 * Copies the constructor arguments into exposed properties that form the JSON body for updating a
 * card. isDefault and isRemoveCard default to false, so a rename needs only the oid and the name.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardUpdateRequestModel(cardOid: String, cardName: String, isDefault: Boolean = false, isRemoveCard: Boolean = false) {

    @Expose
    @SerializedName("cardName")
    private var cardName: String = cardName


    @Expose
    @SerializedName("cardOid")
    private var cardOid: String = cardOid

    @Expose @SerializedName("isDefault") private var isDefault: Boolean = isDefault

    @Expose @SerializedName("isRemoveCard") private var isRemoveCard: Boolean = isRemoveCard
}
