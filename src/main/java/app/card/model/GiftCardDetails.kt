/*
 * Holds one gift card's details parsed from JSON: card number, amount, order, scheme and CSC code,
 * plus the customer id and mobile of giftee and gifter.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-argument constructor, so absent keys keep empty
 * strings or null numbers; an explicit JSON null still overwrites them.
 */
data class GiftCardDetails(
    @Expose
    @SerializedName("cardNumber")
    val cardNumber: String? = "",

    @Expose
    @SerializedName("giftAmount")
    var giftAmount: Int? = null,

    @Expose
    @SerializedName("gifteeCustomerId")
    var gifteeCustomerId: Int? = null,

    @Expose
    @SerializedName("gifteeMobile")
    val gifteeMobile: String? = "",

    @Expose
    @SerializedName("gifteeName")
    val gifteeName: String? = "",

    @Expose
    @SerializedName("gifterCustomerId")
    var gifterCustomerId: Int? = null,

    @Expose
    @SerializedName("gifterMobile")
    val gifterMobile: String? = "",

    @Expose
    @SerializedName("orderId")
    val orderId: String? = "",

    @Expose
    @SerializedName("cardSchemeId")
    val cardSchemeId: String? = "",


    @Expose
    @SerializedName("cscCode")
    var cscCode: Int? = null,
)
