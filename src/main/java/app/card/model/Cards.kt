/*
 * Describes a single card within a category, as read from JSON by Gson: type, name, key,
 * description, app and portal images, plus denominations and a minimum and maximum value.
 */
package app.card.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * categoryName is the only var here, so it can be changed after parsing; isFeatured,
 * cardDenominations, cardMinValue and cardMaxValue are nullable, so a card may carry a list, a
 * range, both or neither.
 */
@Parcelize
data class Cards(
    @SerializedName("cardType")
    @Expose
    val cardType: String? = "",
    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = "",
    @SerializedName("cardName")
    @Expose
    val cardName: String? = "",
    @SerializedName("cardKey")
    @Expose
    val cardKey: String? = "",
    @SerializedName("cardDescription")
    @Expose
    val cardDescription: String? = "",
    @SerializedName("isFeatured")
    @Expose
    val isFeatured: Boolean? = null,
    @SerializedName("appCardImageUrl")
    @Expose
    val appCardImageUrl: String? = "",
    @SerializedName("portalCardImageUrl")
    @Expose
    val portalCardImageUrl: String? = "",
    @SerializedName("cardDenominations")
    @Expose
    val cardDenominations: ArrayList<Int>? = null,
    @SerializedName("cardMinValue")
    @Expose
    val cardMinValue: Int? = null,
    @SerializedName("cardMaxValue")
    @Expose
    val cardMaxValue: Int? = null
) : Parcelable
