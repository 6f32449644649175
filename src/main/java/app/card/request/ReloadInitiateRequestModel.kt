/*
 * Carries a reload amount and the target card. The card can be named by oid, by number or by both,
 * since each defaults to null. loadAmount is required, and init encrypts it and cardNumber, while
 * cardOid goes out as given.
 */
package app.card.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReloadInitiateRequestModel(
    @SerializedName("loadAmount")
    @Expose
    private var loadAmount : String,

    @SerializedName("cardOid")
    @Expose
    private var cardOid : String? = null,

    @SerializedName("cardNumber")
    @Expose
    private var cardNumber : String? = null
) {

    init {
        loadAmount = CryptoUtils.encrypt(loadAmount)
        // This line runs even when cardNumber is null, so whatever CryptoUtils.encrypt returns for
        // null is what is sent.
        cardNumber = CryptoUtils.encrypt(cardNumber)
    }

    override fun toString(): String {
        return "ReloadInitiateRequestModel(loadAmount=$loadAmount, cardOid=$cardOid, cardNumber=$cardNumber)"
    }
}
