/*
 * Describes one coupon as parsed by Gson, with every field nullable so that a missing key leaves
 * null; @Parcelize generates the Parcelable code that lets a coupon travel in an Intent or Bundle.
 */
package app.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson still sets the private properties and they are written to the Parcel, but only content,
 * couponCode, endDate, imageUrl, offerType and title can be read; endDate and the other dates stay
 * raw strings and are not parsed here.
 */
@Parcelize
data class CouponsListResponse(

    @SerializedName("bonusId")
    @Expose
    private val bonusId: String?,
    @SerializedName("content")
    @Expose
    val content: String?,
    @SerializedName("couponCode")
    @Expose
    val couponCode: String?,
    @SerializedName("endDate")
    @Expose
    val endDate: String?,
    @SerializedName("id")
    @Expose
    private val id: Int?,
    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String?,
    @SerializedName("isRegistered")
    @Expose
    private val isRegistered: Boolean?,
    @SerializedName("offerCategory")
    @Expose
    private val offerCategory: String?,
    @SerializedName("offerId")
    @Expose
    private val offerId: String?,
    @SerializedName("offerType")
    @Expose
    val offerType: String?,
    @SerializedName("promotionSapId")
    @Expose
    private val promotionSapId: String?,
    @SerializedName("publishedAt")
    @Expose
    private val publishedAt: String?,
    @SerializedName("startDate")
    @Expose
    private val startDate: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("updatedAt")
    @Expose
    private val updatedAt: String?,
    @SerializedName("userType")
    @Expose
    private val userType: String?,
    @SerializedName("webImageUrl")
    @Expose
    private val webImageUrl: String?
) : Parcelable
