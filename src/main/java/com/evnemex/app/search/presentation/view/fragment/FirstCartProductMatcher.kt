package com.evnemex.app.search.presentation.view.fragment

import ne.CartItem
import ne.CartProduct

internal class FirstCartProductMatcher(
    private val cartProducts: List<CartProduct>,
) : Function1<CartItem, Boolean> {
    /**
     * Throws if cartProducts is empty or either product id is null.
     */
    override fun invoke(cartItem: CartItem): Boolean =
        cartItem.getProductId()!! ==
            cartProducts[0].getProductId()!!
}
