/*
 * Predicate that is true when a ProductItems entry has the same id as the wrapped cart Item.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.Item
import model.ProductItems

internal class CartItemIdMatcher(private val cartItem: Item) : (ProductItems) -> Boolean {
    override fun invoke(it: ProductItems): Boolean {
        return it.id == cartItem.id
    }
}
