package com.evnemex.app.search.presentation.view.fragment

import ne.CartItem
import ne.CartProduct

internal class FirstCartProductEqualityMatcher(
    private val cartProducts: List<CartProduct>,
) : Function1<CartItem, Boolean> {
    /**
     * Null ids compare equal here. An empty cartProducts list still throws.
     */
    override fun invoke(cartItem: CartItem): Boolean = cartItem.getProductId() == cartProducts[0].getProductId()
}
