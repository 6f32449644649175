package com.evnemex.app.order.presentation.viewModel

import app.model2.ModifiersItem

/**
 * Enabled exactly when the modifier is a drink size, the opposite of CustomizeValidMapper's first
 * check.
 */
object CustomizeEnabledMapper : (ModifiersItem) -> Boolean {

    override fun invoke(item: ModifiersItem): Boolean = item.isDrinkSize
}
