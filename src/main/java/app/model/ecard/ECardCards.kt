/*
 * Describes one e-card parsed from JSON by Gson, with its names, key, image URLs and value fields,
 * and can be passed between Android components as a Parcelable; it is the element type of
 * ECardAttributes.cards.
 */
package app.model.ecard

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ECardCards(
    @Expose
    @SerializedName("cardType")
    private val cardType: String? = "",
    @Expose
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @Expose
    @SerializedName("cardName")
    val cardName: String? = "",
    @Expose
    @SerializedName("cardKey")
    val cardKey: String? = "",
    @Expose
    @SerializedName("cardDescription")
    val cardDescription: String? = "",
    @Expose
    @SerializedName("isFeatured")
    val isFeatured: Boolean? = null,
    @Expose
    @SerializedName("appCardImageUrl")
    val appCardImageUrl: String? = "",
    @Expose
    @SerializedName("portalCardImageUrl")
    val portalCardImageUrl: String? = "",
    @Expose
    @SerializedName("cardDenominations")
    val cardDenominations: ArrayList<Int>? = null,
    @Expose
    @SerializedName("cardMinValue")
    val cardMinValue: Int? = null,
    @Expose
    @SerializedName("cardMaxValue")
    val cardMaxValue: Int? = null
):Parcelable
