/*
 * Wraps a clicked inbox message with its account metadata; toString prints both fields.
 */
package inbox2

import app.account.AccountMeta
import app.account.BaseData
import inbox.InboxMessage

class MessageClickData(
    accountMeta: AccountMeta,
    private val inboxMessage: InboxMessage
) :
    BaseData(accountMeta) {

    override fun toString(): String {
        return "MessageClickData(accountMeta=$accountMeta, inboxMessage=$inboxMessage)"
    }
}
