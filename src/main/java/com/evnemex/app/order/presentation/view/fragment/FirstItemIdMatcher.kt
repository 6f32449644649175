/*
 * Matches a product against the first cart item's productId, and throws if the list is empty or
 * either id is null.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.model2.CartProductItem
import model.ProductItems

internal class FirstItemIdMatcher(private val items: List<CartProductItem>) : (ProductItems) -> Boolean {
    override fun invoke(other: ProductItems) = other.id!! == items[0].productId!!
}
