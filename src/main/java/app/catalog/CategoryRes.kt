/*
 * Pairs one category id with its product ids; both are optional and default to null and empty.
 */
package app.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryRes(
    @Expose
    @SerializedName("categoryId")
    val categoryId: Long? = null,

    @Expose
    @SerializedName("productId")
    val productId: ArrayList<Long> = arrayListOf()
)
