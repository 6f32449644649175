/*
 * Adds nothing to BaseData, so toString prints as BaseData(...).
 */
package app.account

class LoginData(accountMeta: AccountMeta) : BaseData(accountMeta = accountMeta)
