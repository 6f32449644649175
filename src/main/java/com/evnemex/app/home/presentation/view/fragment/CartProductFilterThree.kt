/*
 * Predicate that is true for a product whose id equals the first cart entry's product id.
 */
package com.evnemex.app.home.presentation.view.fragment

import app.model2.CartProductItem
import model.ProductItems

internal class CartProductFilterThree(private val cartProducts: List<CartProductItem>) :
    Function1<ProductItems, Boolean> {
    override fun invoke(productItem: ProductItems): Boolean {
        // An empty cart list makes cartProducts[0] throw.
        return productItem.id == cartProducts[0].productId
    }
}
