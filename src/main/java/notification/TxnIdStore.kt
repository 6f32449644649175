package notification

/** The transaction id of the last push that carried one; the notification's intent reads it back. */
object TxnIdStore {
    private var txnId: String = ""

    fun setTxnId(value: String) {
        txnId = value
    }

    fun getTxnId(): String = txnId
}
