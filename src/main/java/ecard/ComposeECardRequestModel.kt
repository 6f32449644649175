/*
 * Holds the fields of an e-card gift request as nullable strings, each mapped by Gson annotations
 * to a JSON key of the same name. Every field is private with no getter or setter. The init block
 * therefore runs its sanitizing pass once over the constructor values, and nothing in the class
 * changes them afterwards. Equality, hashing and the text form are written out by hand and cover
 * all thirteen fields.
 */
package ecard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.security2.CryptoUtils

/**
 * Each property defaults to null, so any subset of fields can be passed by name.
 */
data class ComposeECardRequestModel(
    @SerializedName("giftCardAmount")
    @Expose
    private var giftCardAmount: String? = null,

    @SerializedName("recipientEmail")
    @Expose
    private var recipientEmail: String? = null,

    @SerializedName("recipientName")
    @Expose
    private var recipientName: String? = null,

    @SerializedName("recipientMobileNumber")
    @Expose
    private var recipientMobileNumber: String? = null,

    @SerializedName("message")
    @Expose
    private var message: String? = null,

    @SerializedName("senderEmail")
    @Expose
    private var senderEmail: String? = null,

    @SerializedName("senderName")
    @Expose
    private var senderName: String? = null,

    @SerializedName("senderMobileNumber")
    @Expose
    private var senderMobileNumber: String? = null,

    @SerializedName("cardName")
    @Expose
    private var cardName: String? = null,

    @SerializedName("cardCategory")
    @Expose
    private var cardCategory: String? = null,

    @SerializedName("giftCardName")
    @Expose
    private var giftCardName: String? = null,

    @SerializedName("appCardImage")
    @Expose
    private var appCardImage: String? = null,

    @SerializedName("portalCardImage")
    @Expose
    private var portalCardImage: String? = null
) {
    /**
     * Only the amount, both emails and both mobile numbers go through CryptoUtils.sanitize; names,
     * message, card fields and image values keep whatever the constructor received.
     */
    init {
        giftCardAmount = CryptoUtils.sanitize(giftCardAmount)
        recipientEmail = CryptoUtils.sanitize(recipientEmail)
        recipientMobileNumber = CryptoUtils.sanitize(recipientMobileNumber)
        senderEmail = CryptoUtils.sanitize(senderEmail)
        senderMobileNumber = CryptoUtils.sanitize(senderMobileNumber)
    }

    /**
     * Compares every field by value in declaration order and stops at the first difference, so two
     * instances built from identical arguments are equal, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeECardRequestModel) return false
        if (giftCardAmount != other.giftCardAmount) return false
        if (recipientEmail != other.recipientEmail) return false
        if (recipientName != other.recipientName) return false
        if (recipientMobileNumber != other.recipientMobileNumber) return false
        if (message != other.message) return false
        if (senderEmail != other.senderEmail) return false
        if (senderName != other.senderName) return false
        if (senderMobileNumber != other.senderMobileNumber) return false
        if (cardName != other.cardName) return false
        if (cardCategory != other.cardCategory) return false
        if (giftCardName != other.giftCardName) return false
        if (appCardImage != other.appCardImage) return false
        if (portalCardImage != other.portalCardImage) return false
        return true
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order equals checks them; a null field
     * contributes 0 through Kotlin's nullable hashCode, so an instance with all thirteen fields
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = giftCardAmount.hashCode()
        result = 31 * result + recipientEmail.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + recipientMobileNumber.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + senderEmail.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + senderMobileNumber.hashCode()
        result = 31 * result + cardName.hashCode()
        result = 31 * result + cardCategory.hashCode()
        result = 31 * result + giftCardName.hashCode()
        result = 31 * result + appCardImage.hashCode()
        result = 31 * result + portalCardImage.hashCode()
        return result
    }

    /**
     * Prints all fields by their stored values, so the five sanitized ones appear in their
     * post-init form.
     */
    override fun toString(): String {
        return "ComposeECardRequestModel(giftCardAmount=$giftCardAmount, " +
                "recipientEmail=$recipientEmail, recipientName=$recipientName, " +
                "recipientMobileNumber=$recipientMobileNumber, message=$message, " +
                "senderEmail=$senderEmail, senderName=$senderName, " +
                "senderMobileNumber=$senderMobileNumber, cardName=$cardName, " +
                "cardCategory=$cardCategory, giftCardName=$giftCardName, " +
                "appCardImage=$appCardImage, portalCardImage=$portalCardImage)"
    }
}
