package com.evnemex.app.home.presentation.view.fragment

import td.CartItem
import td.Product

// Matches a product whose id equals the first cart item's product id; both ids must be present.
private class CartProductIdMatcher(private val cartProducts: List<CartItem>) : (Product) -> Boolean {
    /**
     * Throws when the cart list is empty, or when either id is null.
     */
    override fun invoke(product: Product): Boolean = product.id!! == cartProducts[0].productId!!
}
