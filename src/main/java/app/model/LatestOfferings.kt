/*
 * Groups a bundle title with its product IDs and full product details, as parsed from JSON.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import model.ProductItems

/**
 * Both lists start empty rather than null, and nothing here ties productIds to productDetails by
 * index or count.
 */
data class LatestOfferings(
    @Expose
    @SerializedName("bundleTitle")
    var bundleTitle: String? = null,
    @Expose
    @SerializedName("productIds")
    var productIds: ArrayList<Long> = ArrayList(),
    @Expose
    @SerializedName("productDetails")
    var productDetails: ArrayList<ProductItems> = ArrayList(),
)
