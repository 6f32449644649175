/*
 * Pairs a list of inbox messages with the account metadata kept by BaseData, and prints both.
 */
package inbox

import app.account.AccountMeta
import app.account.BaseData

class InboxData(accountMeta: AccountMeta,
                val inboxMessages: List<InboxMessage>) : BaseData(accountMeta) {

    override fun toString(): String =
            "InboxData(accountMeta=$accountMeta, inboxMessages=$inboxMessages)"
}
