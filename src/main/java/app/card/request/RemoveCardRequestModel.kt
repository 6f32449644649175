/*
 * Names a card to remove by a Long oid, unlike the String oids elsewhere, plus a card number that
 * init replaces with CryptoUtils.encrypt output, null included.
 */
package app.card.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveCardRequestModel(
    @SerializedName("cardOid") @Expose private var cardOid: Long? = null,
    @SerializedName("cardNumber") @Expose private var cardNumber: String? = null
) {
    init {
        cardNumber = CryptoUtils.encrypt(cardNumber)
    }

    override fun toString(): String {
        return "RemoveCardRequestModel(cardOid=$cardOid, cardNumber=$cardNumber)"
    }
}
