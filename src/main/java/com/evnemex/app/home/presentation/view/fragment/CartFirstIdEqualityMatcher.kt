package com.evnemex.app.home.presentation.view.fragment

import app.model2.CartProductItem
import model.ProductItems

// Matches a product whose id equals the first cart item's product id.
private class CartFirstIdEqualityMatcher(private val cartProducts: List<CartProductItem>) : (ProductItems) -> Boolean {
    /**
     * Throws on an empty cart list; two null ids count as a match.
     */
    override fun invoke(product: ProductItems): Boolean = product.id == cartProducts[0].productId
}
