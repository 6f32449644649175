/*
 * Carries one gift-card category between screens as a Parcelable and from JSON by Gson, with
 * nullable value limits and denominations.
 */
package app.catalog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryDetails(
    @Expose
    @SerializedName("categoryId")
    val categoryId: Int,

    @Expose
    @SerializedName("subCategoryId")
    val subCategoryId: Int,

    @SerializedName("cardKey")
    val cardKey: String,


    @Expose
    @SerializedName("cardMinValue")
    val cardMinValue: Int?,

    @Expose
    @SerializedName("cardMaxValue")
    val cardMaxValue: Int?,

    @Expose
    @SerializedName("categoryName")
    val categoryName: String,

    @Expose
    @SerializedName("cardDenominations")
    val cardDenominations: java.util.ArrayList<Int>?
) : Parcelable {

}
