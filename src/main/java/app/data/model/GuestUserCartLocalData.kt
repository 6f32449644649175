/*
 * Models a guest cart as a store, a store code and a list of cart items, mapped to JSON keys by
 * Gson and made Parcelable by @Parcelize.
 */
package app.data.model

import android.os.Parcelable
import app.model2.CartProductItem
import app.model2.Store
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * cartItemList is a non-null val, so the list reference cannot be reassigned, but items can still
 * be added or removed in place.
 */
@Parcelize
data class GuestUserCartLocalData(
    @Expose
    @SerializedName("store")
    var store: Store?,

    @Expose
    @SerializedName("storeCode")
    var storeCode: String?,

    @Expose
    @SerializedName("cartItemList")
    val cartItemList: ArrayList<CartProductItem>,
) : Parcelable
