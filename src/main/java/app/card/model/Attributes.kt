/*
 * Holds one card category read from JSON by Gson, with its name, image, sort order and Cards.
 */
package app.card.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so a category and its nested Parcelable Cards can travel in a Bundle or Intent.
 */
@Parcelize
data class Attributes(
    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = "",
    @SerializedName("cards")
    @Expose
    var cards: ArrayList<Cards>? = null,
    @SerializedName("categoryImageUrl")
    @Expose
    var categoryImageUrl: String? = "",
    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int? = null,
    @SerializedName("isFocused")
    @Expose
    var isFocused: Boolean = false,
) : Parcelable
