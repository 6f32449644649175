/*
 * Matches cart items sharing the deleted product's id; if the deleted product is null, only items
 * with a null id match.
 */
package com.evnemex.app.search.presentation.view.fragment

import app.model2.CartProductItem

internal class DeletedProductMatcher(
    private val deletedProduct: CartProductItem?,
) : Function1<CartProductItem, Boolean> {
    override fun invoke(cartItem: CartProductItem): Boolean = cartItem.productId == deletedProduct?.productId
}
