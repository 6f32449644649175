package com.evnemex.app.order.domain.usecase

import app.model2.Item
import app.model2.ProductItem

/**
 * Matches on product id, not lineItemId. For line matching, see CartItemKeyMatcher.
 */
internal class CartProductIdMatcher(private val cartItem: Item) : (ProductItem) -> Boolean {
    override fun invoke(product: ProductItem): Boolean {
        return product.id == cartItem.id
    }
}
