package com.evnemex.app.order.domain.usecase

import app.model2.Item
import app.model2.ProductItem

/**
 * Matches by product id. This is the same test as CartProductIdMatcher and CartItemProductMatcher.
 */
internal class CartItemIdMatcher(private val cartItem: Item) : (ProductItem) -> Boolean {
    override fun invoke(it: ProductItem): Boolean {
        return it.id == cartItem.id
    }
}
