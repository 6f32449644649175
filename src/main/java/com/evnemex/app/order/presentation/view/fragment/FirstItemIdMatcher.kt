package com.evnemex.app.order.presentation.view.fragment

import app.model2.CartProductItem
import app.model2.ProductItem

/**
 * Compares against the first cart item only; an empty list or null id throws.
 */
internal class FirstItemIdMatcher(private val items: List<CartProductItem>) : (ProductItem) -> Boolean {
    override fun invoke(other: ProductItem) = other.id!! == items[0].productId!!
}
