package com.evnemex.app.home.presentation.view.fragment

import app.model2.CartProductItem
import model.ProductItems

/**
 * Returns true when [ProductItems]'s id matches the first cart item's product id.
 */
internal class CartProductFilterOne(private val cartProducts: List<CartProductItem>) :
    Function1<ProductItems, Boolean> {
    /**
     * An empty cartProducts list throws IndexOutOfBoundsException instead of returning false.
     */
    override fun invoke(productItem: ProductItems): Boolean {
        return productItem.id == cartProducts[0].productId
    }
}
