/*
 * Predicate that is true for a ProductItems whose id equals the wrapped cart Item's id.
 */
package com.evnemex.app.order.domain.usecase

import app.model2.Item
import model.ProductItems

internal class CartItemProductMatcher(private val cartItem: Item) : (ProductItems) -> Boolean {
    override fun invoke(loyaltyOffers: ProductItems): Boolean {
        return (loyaltyOffers.id == cartItem.id)
    }
}
