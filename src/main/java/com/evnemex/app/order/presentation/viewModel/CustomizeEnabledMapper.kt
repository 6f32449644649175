/*
 * Maps a modifier item straight to its isDrinkSize flag.
 */
package com.evnemex.app.order.presentation.viewModel

import app.model2.ModifiersItems

object CustomizeEnabledMapper : (ModifiersItems) -> Boolean {

    override fun invoke(item: ModifiersItems): Boolean = item.isDrinkSize
}
