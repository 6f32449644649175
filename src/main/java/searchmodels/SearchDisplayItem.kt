package searchmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.ProductItems

/**
 * One row of grouped products in the search screens: a top category (categoryId, categoryName) or
 * a titled cross-sell strip; productItems holds the products shown in it.
 */
@Parcelize
data class SearchDisplayItem(
    var categoryId: Long? = null,
    var categoryName: String? = null,
    var title: String? = null,
    var productItems: ArrayList<ProductItems> = arrayListOf()
) : Parcelable
