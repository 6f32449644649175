/*
 * Matches a product whose id equals the menu item's id, and two null ids also match.
 */
package com.evnemex.app.order.presentation.view.fragment

import model.ProductItems

internal class MenuItemIdMatcher(private val menuProductItem: ProductItems) : (ProductItems) -> Boolean {
    override fun invoke(other: ProductItems) = other.id == menuProductItem.id
}
