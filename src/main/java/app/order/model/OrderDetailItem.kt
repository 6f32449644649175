/*
 * Holds one line of an order-detail JSON reply, parsed by Gson and passed between Android
 * components as a Parcelable, with its options nested as Option and then ItemX.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDetailItem(
    @SerializedName("basePrice") @Expose val basePrice: Double,
    @SerializedName("defaultPrice") @Expose val defaultPrice: Double,
    @SerializedName("description") @Expose val description: String,
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("imageUrl") @Expose val imageUrl: String,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("options") @Expose val options: List<Option>,
    @SerializedName("parameters") @Expose val parameters: List<Parameter>,
    @SerializedName("sku") @Expose val sku: String,
    @SerializedName("veg") @Expose val veg: Boolean,
    @SerializedName("feedbackRating") @Expose val feedbackRating: Int,
    @SerializedName("quantity") @Expose val quantity: Int,
    @SerializedName("couponName") @Expose val couponName: String,
    @SerializedName("lineItemId") @Expose val lineItemId: Int
) : Parcelable
