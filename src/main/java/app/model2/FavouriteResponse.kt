/*
 * Carries one favourite product entry from JSON, with product id, quantity, optional ProductItems
 * details, chosen FavouriteModifiers and a favourite flag, and is Parcelable so it can be passed
 * in Android Bundles.
 */
package app.model2

import model.ProductItems

import android.os.Parcelable
import app.checkout.FavouriteModifiers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FavouriteResponse(
    @SerializedName("productId")
    @Expose
    val productId: Long? = null,
    @SerializedName("quantity")
    @Expose
    val quantity: Int? = null,
    @SerializedName("productDetails")
    @Expose
    val productDetails: ProductItems? = null,
    @SerializedName("modifiers")
    @Expose
    val modifiers: ArrayList<FavouriteModifiers> = arrayListOf(),
    @SerializedName("favourite")
    @Expose
    val favourite: Boolean = false,
) : Parcelable
