package com.evnemex.app.home.presentation.view.fragment

import td.CartItem
import td.Product

// Matches a product whose id equals the first cart item's product id.
private class CartFirstIdEqualityMatcher(private val cartProducts: List<CartItem>) : (Product) -> Boolean {
    /**
     * Throws on an empty cart list; two null ids count as a match.
     */
    override fun invoke(product: Product): Boolean = product.id == cartProducts[0].productId
}
