/*
 * Describes one main category read from JSON: its ID, text, images, display order, nested
 * subcategories and a flag for hiding it from customers.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only images and hideForCustomer are non-null and have no default, so Kotlin callers must always
 * supply them; displayOrder is kept as a string.
 */
@Parcelize
data class MainCategoryResponse(
    @SerializedName("id") @Expose var id : Long?,
    @SerializedName("name") @Expose var name : String?,
    @SerializedName("description") @Expose var description : String?,
    @SerializedName("images") @Expose var images : Images,
    @SerializedName("displayOrder") @Expose var displayOrder : String?,
    @SerializedName("subCategories") @Expose var subcatogary : List<SubCategory>?,
    @SerializedName("hideForCustomer") @Expose var hideForCustomer : Boolean
) : Parcelable
