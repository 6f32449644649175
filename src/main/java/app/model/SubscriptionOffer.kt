package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model2.ProductItem
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes both properties into the parcel, so ProductItem must be a type it can write.
 */
@Parcelize
data class SubscriptionOffer(
    @Expose
    @SerializedName("productId")
    var productId: Long? = null,
    @Expose
    @SerializedName("productDetails")
    var productDetails: ProductItem? = null,
) : Parcelable
