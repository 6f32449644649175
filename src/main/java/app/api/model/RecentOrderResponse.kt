/*
 * Holds one page of recent-order results from Gson, with paging counters, a numeric time stamp and
 * the list of transactions. Equality checks the counters first and then compares the list element
 * by element through RecentOrderTransaction.equals. Two pages therefore match only when they hold
 * equal transactions in the same order.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecentOrderResponse {
    /**
     * The paging fields and the time stamp are private with no accessors, and each defaults to 0
     * when its key is missing.
     */
    @SerializedName("page")
    @Expose
     private var page:Int=0

    @SerializedName("pageSize")
    @Expose
    private var pageSize:Int=0

        @SerializedName("timeStamp")
        @Expose
    private var timeStamp:Long=0

    @SerializedName("totalCount")
    @Expose
    private var totalCount:Int=0

    @SerializedName("transactions")
    @Expose
    lateinit var transactions: List<RecentOrderTransaction>


 override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecentOrderResponse) return false

    if (page != other.page) return false
    if (pageSize != other.pageSize) return false
    if (totalCount != other.totalCount) return false
    if (timeStamp != other.timeStamp) return false
    if (transactions != other.transactions) return false

    return true
}

override fun hashCode(): Int {
    var result = page.hashCode()
    result = 31 * result + pageSize.hashCode()
    result = 31 * result + totalCount.hashCode()
    result = 31 * result + timeStamp.hashCode()
    result = 31 * result + transactions.hashCode()
    return result
}

override fun toString(): String {
    return "RecentOrderResponse(page=$page, pageSize=$pageSize, totalCount=$totalCount, timeStamp=$timeStamp, transactions=$transactions)"
}
}
