/*
 * Describes one coupon as read from JSON and makes it Parcelable so it can be passed between
 * Android components; every field has a default, so a coupon can be built with no arguments.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * discountAmount is the only var, so it can be changed after construction; conditionLevel defaults
 * to an empty string while the other strings default to null, and both lists default to empty.
 */
@Parcelize
data class Coupon(
    @SerializedName("couponCode") @Expose val couponCode: String? = null,
    @SerializedName("conditionLevel") @Expose val conditionLevel: String? = "",
    @SerializedName("discountLevel") @Expose val discountLevel: String? = null,
    @SerializedName("promoType") @Expose val promoType: String? = null,
    @SerializedName("promoCategory") @Expose val promoCategory: String? = null,
    @SerializedName("promotionName") @Expose val promotionName: String? = null,
    @SerializedName("promotionDescription") @Expose val promotionDescription: String? = null,
    @SerializedName("uniqueIndex") @Expose val uniqueIndex: String? = null,
    @SerializedName("discountAmount") @Expose var discountAmount: Double? = 0.0,
    @SerializedName("itemsIds") @Expose val itemsIds: List<Long> = ArrayList(),
    @SerializedName("itemIdDetails") @Expose val itemIdDetails: List<ItemIdDetails> = ArrayList()

) : Parcelable
