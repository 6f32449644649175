/*
 * Open base class carrying an AccountMeta, which LoginData and LogoutData extend.
 */
package app.account

open class BaseData(
    val accountMeta: AccountMeta
) {
    override fun toString(): String {
        return "BaseData(accountMeta=$accountMeta)"
    }
}
