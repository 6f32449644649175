package notification

/** The transaction id of the last push that carried one. */
object TxnIdStore {
    private var txnId: String = ""

    fun setTxnId(value: String) {
        txnId = value
    }

    fun getTxnId(): String = txnId
}
