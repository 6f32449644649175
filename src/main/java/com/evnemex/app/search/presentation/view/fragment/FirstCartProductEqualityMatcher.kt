/*
 * Matches cart items whose product id equals that of the list's first item; an empty list throws
 * when invoked.
 */
package com.evnemex.app.search.presentation.view.fragment

import app.model2.CartProductItem

internal class FirstCartProductEqualityMatcher(
    private val cartProducts: List<CartProductItem>,
) : Function1<CartProductItem, Boolean> {
    override fun invoke(cartItem: CartProductItem): Boolean = cartItem.productId == cartProducts[0].productId
}
