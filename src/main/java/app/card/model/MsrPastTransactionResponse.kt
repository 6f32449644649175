/*
 * Holds one page of past transactions for the card given by cardOid.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so values come only from matching JSON keys.
 */
data class MsrPastTransactionResponse(
    @SerializedName("cardOid")
    @Expose
    var cardOid: Int,

    @SerializedName("page")
    @Expose
    var page: Int,

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int,

    @SerializedName("pastTransactionList")
    @Expose
    var pastTransactionList: List<TransactionRecord>
)
