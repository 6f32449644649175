/*
 * Matches cart items by product id against the list's first entry, and throws if the list is empty
 * or either id is null.
 */
package com.evnemex.app.search.presentation.view.fragment

import app.model2.CartProductItem

internal class FirstCartProductMatcher(
    private val cartProducts: List<CartProductItem>,
) : Function1<CartProductItem, Boolean> {
    override fun invoke(cartItem: CartProductItem): Boolean =
        cartItem.productId!! ==
            cartProducts[0].productId!!
}
