/*
 * Predicate that keeps the ProductItems whose id equals the id of the wrapped cart Item.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.Item
import model.ProductItems

internal class CartProductIdMatcher(private val cartItem: Item) : (ProductItems) -> Boolean {
    override fun invoke(product: ProductItems): Boolean {
        return product.id == cartItem.id
    }
}
