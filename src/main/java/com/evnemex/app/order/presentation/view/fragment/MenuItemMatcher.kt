package com.evnemex.app.order.presentation.view.fragment

import app.model2.ProductItem

/**
 * Matches items by id; null ids on both sides also match.
 */
internal class MenuItemMatcher(private val menuProductItem: ProductItem) : (ProductItem) -> Boolean {
    override fun invoke(other: ProductItem) = other.id == menuProductItem.id
}
