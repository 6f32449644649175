/*
 * Describes moving transferAmount from fromCardOid to toCardOid, all as required strings sent
 * unencrypted. The constructor lists the destination first, so positional calls must pass it
 * first.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransferBalanceRequestModel(
    @SerializedName("toCardOid") @Expose private val toCardOid: String,
    @SerializedName("fromCardOid") @Expose private val fromCardOid: String,
    @SerializedName("transferAmount") @Expose private val transferAmount: String


) {
    override fun toString(): String {
        return "TransferBalanceRequestModel(toCardOid=$toCardOid, fromCardOid=$fromCardOid, transferAmount=$transferAmount)"
    }
}
