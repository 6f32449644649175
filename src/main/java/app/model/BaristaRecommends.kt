/*
 * Gson model for a titled recommendation bundle that carries product ids and ProductItems details
 * as two independent lists, both empty by default.
 */
package app.model

import model.ProductItems
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaristaRecommends(
    @SerializedName("bundleTitle")
    @Expose
    var bundleTitle: String? = null,
    @SerializedName("productIds")
    @Expose
    var productIds: ArrayList<Long> = arrayListOf(),
    @SerializedName("productDetails")
    @Expose
    var productDetails: ArrayList<ProductItems> = arrayListOf()
)
