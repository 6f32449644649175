/*
 * Describes one transaction as Gson reads it: eight text fields and a Double amount. Each field
 * starts as an empty string or 0.0. equals and hashCode cover all nine fields in the same order,
 * so two records are equal only when every field matches.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionRecord {

    @Expose
    @SerializedName("cardReloadVia")
    var cardReloadVia = ""

    @Expose
    @SerializedName("deliveryType")
    var deliveryType = ""

    @Expose
    @SerializedName("itemDetails")
    var itemDetails = ""

    @Expose
    @SerializedName("orderId")
    var orderId = ""

    @Expose
    @SerializedName("reloadMsg")
    var reloadMsg = ""

    @Expose
    @SerializedName("transactionDate")
    var transactionDate = ""

    @Expose
    @SerializedName("txnAmount")
    var txnAmount = 0.0

    @Expose
    @SerializedName("txnChannel")
    var txnChannel = ""

    @Expose
    @SerializedName("txnType")
    var txnType = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionRecord) return false

        if (cardReloadVia != other.cardReloadVia) return false
        if (deliveryType != other.deliveryType) return false
        if (itemDetails != other.itemDetails) return false
        if (orderId != other.orderId) return false
        if (reloadMsg != other.reloadMsg) return false
        if (transactionDate != other.transactionDate) return false
        // The amount uses compareTo rather than != because compareTo treats NaN as equal to NaN
        // and 0.0 as different from -0.0. That matches the bit-based Double.hashCode used in
        // hashCode. With != two otherwise identical records holding NaN would be unequal.
        if (txnAmount.compareTo(other.txnAmount) != 0) return false
        if (txnChannel != other.txnChannel) return false
        if (txnType != other.txnType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardReloadVia.hashCode()
        result = 31 * result + deliveryType.hashCode()
        result = 31 * result + itemDetails.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + reloadMsg.hashCode()
        result = 31 * result + transactionDate.hashCode()
        result = 31 * result + txnAmount.hashCode()
        result = 31 * result + txnChannel.hashCode()
        result = 31 * result + txnType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PastTransaction(cardReloadVia=$cardReloadVia, deliveryType=$deliveryType, itemDetails=$itemDetails, orderId=$orderId, reloadMsg=$reloadMsg, transactionDate=$transactionDate, txnAmount=$txnAmount, txnChannel=$txnChannel, txnType=$txnType)"
    }

}
