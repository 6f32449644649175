package com.evnemex.app.order.domain.usecase

import app.model2.Item
import app.model2.ProductItem

/**
 * Predicate for find or filter: true when the product id equals the cart item's id.
 */
internal class CartItemProductMatcher(private val cartItem: Item) : (ProductItem) -> Boolean {
    override fun invoke(loyaltyOffers: ProductItem): Boolean {
        return (loyaltyOffers.id == cartItem.id)
    }
}
