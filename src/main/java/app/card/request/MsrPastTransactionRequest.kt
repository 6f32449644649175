/*
 * Requests one page for a card; page and pageSize are strings, so callers convert numbers, for
 * example page 1 of size 20 becomes "1" and "20".
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MsrPastTransactionRequest (
    @SerializedName("cardOid") @Expose private val cardOid : String,
    @SerializedName("page") @Expose private val page : String,
    @SerializedName("pageSize") @Expose private val pageSize : String

) {
    override fun toString(): String {
        return "MsrPastTransactionRequest(cardOid=$cardOid, page=$page, pageSize=$pageSize)"
    }
}
