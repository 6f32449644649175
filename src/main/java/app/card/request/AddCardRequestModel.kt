/*
 * Holds the fields for adding a card, sent as JSON under the keys given by @SerializedName.
 * Construction replaces cardKey and transactionAmount with CryptoUtils.encrypt output. Every later
 * read, toString included, therefore sees the encrypted form, while the other five fields go out
 * as given.
 */
package app.card.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddCardRequestModel(
    @SerializedName("cardKey")
    @Expose
    private var cardKey : String? = "",
    @SerializedName("transactionAmount")
    @Expose
    private var transactionAmount : String? = "0.00",
    @SerializedName("paymentMode")
    @Expose
    private val paymentMode : String? = "",
    @SerializedName("cardName")
    @Expose
    private val cardName : String? = "",
    @SerializedName("cardCategoryName")
    @Expose
    private val cardCategoryName : String? = "",
    @SerializedName("appCardImage")
    @Expose
    private val appCardImage : String? = "",
    @SerializedName("portalCardImage")
    @Expose
    private val portalCardImage : String? = "",

    ) {
    init {
        // The init block runs after the properties are set, so the encrypted value overwrites the
        // argument. copy() goes back through the constructor and would encrypt the current,
        // already encrypted values again.
        cardKey = CryptoUtils.encrypt(cardKey)
        transactionAmount = CryptoUtils.encrypt(transactionAmount)
    }

    override fun toString(): String {
        return "AddCardRequestModel(cardKey=$cardKey, transactionAmount=$transactionAmount, paymentMode=$paymentMode, cardName=$cardName, cardCategoryName=$cardCategoryName, appCardImage=$appCardImage, portalCardImage=$portalCardImage)"
    }


}
