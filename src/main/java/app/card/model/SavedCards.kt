/*
 * Carries one stored card's token, reference, number, expiry, issuer, brand and fingerprint as
 * Gson reads them from snake_case JSON keys. Every field is nullable with a null default, so
 * Kotlin emits a no-arg constructor and any absent key stays null.
 */
package app.card.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a field added here
 * is parcelled with no further code.
 */
@Parcelize
data class SavedCards(

    @SerializedName("card_token")
    @Expose
    val cardToken: String? = null,

    @SerializedName("card_reference")
    @Expose
    val cardReference: String? = null,

    @SerializedName("card_number")
    @Expose
    val cardNumber: String? = null,

    @SerializedName("card_isin")
    @Expose
    val cardIsin: String? = null,

    @SerializedName("card_exp_year")
    @Expose
    val cardExpYear: String? = null,

    @SerializedName("card_exp_month")
    @Expose
    val cardExpMonth: String? = null,

    @SerializedName("card_type")
    @Expose
    val cardType: String? = null,

    @SerializedName("card_issuer")
    @Expose
    val cardIssuer: String? = null,

    @SerializedName("card_brand")
    @Expose
    val cardBrand: String? = null,

    @SerializedName("nickname")
    @Expose
    val nickname: String? = null,

    @SerializedName("name_on_card")
    @Expose
    val nameOnCard: String? = null,

    @SerializedName("expired")
    @Expose
    val expired: Boolean? = null,

    @SerializedName("card_fingerprint")
    @Expose
    val cardFingerprint: String? = null) : Parcelable
