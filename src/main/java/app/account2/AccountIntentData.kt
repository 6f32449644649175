/*
 * Pairs an AccountMeta, passed up to BaseData, with an Android Intent that is held privately and
 * appears in toString.
 */
package app.account2

import android.content.Intent
import app.account.AccountMeta
import app.account.BaseData

class AccountIntentData(accountMeta: AccountMeta,
                        private val intent: Intent
                        ) : BaseData(accountMeta) {


    override fun toString(): String {
        return "AccountIntentData(accountMeta=$accountMeta, intent=$intent)"
    }
}
