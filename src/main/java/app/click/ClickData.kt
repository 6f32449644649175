/*
 * Holds a click's card and navigation action and passes the account metadata to BaseData. Its
 * toString prints all three, reading accountMeta back from BaseData.
 */
package app.click

import action2.NavigationAction
import app.account.AccountMeta
import app.account.BaseData
import cards.Card

class ClickData(
  accountMeta: AccountMeta,
  private val card: Card,
  private val navigationAction: NavigationAction
) : BaseData(accountMeta) {


  override fun toString(): String {
    return "ClickData(accountMeta=$accountMeta, card=$card, navigationAction=$navigationAction)"
  }
}
