package com.evnemex.app.search.presentation.view.fragment

import ne.CartItem

internal class DeletedProductMatcher(
    private val deletedProduct: CartItem?,
) : Function1<CartItem, Boolean> {
    /**
     * With a null deletedProduct, this matches only items whose product id is null.
     */
    override fun invoke(cartItem: CartItem): Boolean = cartItem.getProductId() == deletedProduct?.getProductId()
}
