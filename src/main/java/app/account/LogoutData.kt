/*
 * BaseData subclass whose only change is a toString with its own name.
 */
package app.account

class LogoutData(
    accountMeta: AccountMeta
): BaseData(accountMeta = accountMeta) {
    override fun toString(): String {
        return "LogoutData(accountMeta=$accountMeta)"
    }
}
