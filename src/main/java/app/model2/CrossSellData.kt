/*
 * Two lists of product ID strings, productIds and relatedProducts, read from JSON. Each list
 * starts empty rather than null and travels between components as a Parcelable.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CrossSellData(
    @SerializedName("productIds")
    @Expose
    var productIds: ArrayList<String> = ArrayList(),
    @SerializedName("relatedProducts")
    @Expose
    var relatedProducts: ArrayList<String> = ArrayList()
) : Parcelable
