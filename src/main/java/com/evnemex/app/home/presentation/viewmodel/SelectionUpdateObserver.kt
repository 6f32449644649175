/*
 * When a Boolean single succeeds, compares the local cart products with the server basket and
 * hands the products missing from the basket to addProductList.
 */
package com.evnemex.app.home.presentation.viewmodel

import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import io.reactivex.observers.DisposableSingleObserver

public class SelectionUpdateObserver(
    private val cartProducts: MutableList<CartProductItem>?,
    private val basketItemResponse: BasketItemResponseModel,
    private val homeViewModel: SetPinViewModel
) : DisposableSingleObserver<Boolean>() {

    fun onResult(obj: Any?) {
        // The cast throws if obj is not a Boolean, but onSuccess always passes one.
        applyFilter(obj as Boolean)
    }

    override fun onSuccess(t: Boolean) {
        onResult(t)
    }

    fun applyFilter(t: Boolean) {
        // A null or empty cart list means addProductList is not called at all.
        if (!cartProducts.isNullOrEmpty()) {
            // Mark local products that are also present in the server basket
            for (item in basketItemResponse.response.items) {
                // A match needs both the product id and the line item id; this code only ever sets
                // the flag to true, so a product flagged earlier stays flagged.
                for (i in cartProducts.indices) {
                    if (item.id == cartProducts[i].productId && item.lineItemId == cartProducts[i].lineItemId) {
                        cartProducts[i].isProductPresentAtServer = true
                    }
                }
            }
            // For example, basket item (5, 2) against cart products (5, 2) and (7, 1) leaves only
            // (7, 1) unmatched.
            val unmatched = ArrayList<CartProductItem>()
            for (product in cartProducts) {
                if (!product.isProductPresentAtServer) {
                    unmatched.add(product)
                }
            }
            homeViewModel.addProductList(unmatched)
        }
    }

    /**
     * Errors are swallowed, so the product list is not updated on failure.
     */
    override fun onError(e: Throwable) {
    }
}
