/*
 * Holds one shop image's URL, display order and name as read by Gson and passed as a Parcelable.
 */
package store

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so absent keys stay null; order is a string, not a number.
 */
@Parcelize
data class ShopImages(
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("order") @Expose var order: String? = null,
    @SerializedName("name") @Expose var name: String? = null,
) : Parcelable
