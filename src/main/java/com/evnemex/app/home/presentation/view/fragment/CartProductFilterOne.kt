package com.evnemex.app.home.presentation.view.fragment

import app.model2.CartProductItem
import app.model2.ProductItem

/**
 * Returns true when [ProductItem]'s id matches the first cart item's product id.
 */
internal class CartProductFilterOne(private val cartProducts: List<CartProductItem>) :
    Function1<ProductItem, Boolean> {
    /**
     * An empty cartProducts list throws IndexOutOfBoundsException instead of returning false.
     */
    override fun invoke(productItem: ProductItem): Boolean {
        return productItem.id == cartProducts[0].productId
    }
}
