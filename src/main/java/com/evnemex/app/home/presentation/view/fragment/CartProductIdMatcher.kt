package com.evnemex.app.home.presentation.view.fragment

import app.model2.CartProductItem
import model.ProductItems

// Matches a product whose id equals the first cart item's product id; both ids must be present.
private class CartProductIdMatcher(private val cartProducts: List<CartProductItem>) : (ProductItems) -> Boolean {
    /**
     * Throws when the cart list is empty, or when either id is null.
     */
    override fun invoke(product: ProductItems): Boolean = product.id!! == cartProducts[0].productId!!
}
