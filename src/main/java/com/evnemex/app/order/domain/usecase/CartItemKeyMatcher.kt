/*
 * Predicate that matches a stored CartProductItem to a cart Item by equal lineItemId, not by
 * product id.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.CartProductItem
import app.model2.Item

internal class CartItemKeyMatcher(private val cartItem: Item) : (CartProductItem) -> Boolean {
    override fun invoke(it: CartProductItem): Boolean {
        return it.lineItemId == cartItem.lineItemId
    }
}
