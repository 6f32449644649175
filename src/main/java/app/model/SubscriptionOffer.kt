package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.ProductItems
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes both properties into the parcel, so ProductItems must be a type it can write.
 */
@Parcelize
data class SubscriptionOffer(
    @Expose
    @SerializedName("productId")
    var productId: Long? = null,
    @Expose
    @SerializedName("productDetails")
    var productDetails: ProductItems? = null,
) : Parcelable
