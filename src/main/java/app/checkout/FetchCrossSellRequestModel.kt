/*
 * Carries the page name and product ids for a cross-sell request body that Gson builds from the
 * annotated fields.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FetchCrossSellRequestModel(
        @Expose
        @SerializedName("pageName")
        var pageName: String? = null,

        @Expose
        @SerializedName("productIdList")
        var productIdList: ArrayList<String>?=null


){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchCrossSellRequestModel) return false

        if (pageName != other.pageName) return false
        // ArrayList equality compares elements in order, so the same ids in a different order make
        // two requests unequal. A null list and an empty list also differ, and they hash to 0 and
        // 1.
        if (productIdList != other.productIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageName ?.hashCode() ?: 0
        result = 31 * result + (productIdList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FetchCrossSellRequestModel(pageName=$pageName, productIdList=$productIdList)"
    }


}
