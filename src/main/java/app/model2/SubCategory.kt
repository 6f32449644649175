/*
 * Holds one subcategory read from JSON by Gson: its parent category id, text, images, filter and
 * search data, and product items, passable between Android components as a Parcelable.
 */
package app.model2

import model.ProductItems

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The lists and images default to empty values and hideForCustomer to false, so only the scalar
 * fields may be null; the JSON key items fills productItems.
 */
@Parcelize
data class SubCategory (
    @Expose @SerializedName("id") var id: Long? = null,
    @Expose @SerializedName("categoryId") var categoryId: Long? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("images") var images: Images = Images(),
    @Expose @SerializedName("filtersData") var filtersData: List<FiltersData> = ArrayList(),
    @Expose @SerializedName("searchData") var searchData: List<SearchData> = arrayListOf(),
    @Expose @SerializedName("items") var productItems: List<ProductItems> = arrayListOf(),
    @Expose @SerializedName("hideForCustomer") var hideForCustomer: Boolean = false,
    @Expose @SerializedName("displayOrder") var displayOrder: String? = null
) : Parcelable
