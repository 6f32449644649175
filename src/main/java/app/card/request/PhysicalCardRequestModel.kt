/*
 * Holds a physical card's number, PIN and personalized name. The init block swaps the number and
 * the PIN for CryptoUtils.encrypt output, so toString prints them encrypted.
 */
package app.card.request

import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhysicalCardRequestModel(
    @SerializedName("cardNumber")
    @Expose
    private var cardNumber : String,
    @SerializedName("cardPin")
    @Expose
    private var cardPin : String,
    @SerializedName("cardPersonalizedName")
    @Expose
    private val cardPersonalizedName : String
) {
    /**
     * These two properties are var only so the init block can overwrite them; cardPersonalizedName
     * stays a val and is sent as given.
     */
    init {
        cardNumber = CryptoUtils.encrypt(cardNumber)
        cardPin = CryptoUtils.encrypt(cardPin)
    }

    override fun toString(): String {
        return "PhysicalCardRequestModel(cardNumber=$cardNumber, cardPin=$cardPin, cardPersonalizedName=$cardPersonalizedName)"
    }

}
