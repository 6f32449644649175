/*
 * Holds an account's appId and prints it in toString.
 */
package app.account

class AccountMeta(val appId: String) {
    override fun toString(): String {
        return "AccountMeta(appId='$appId')"
    }
}
