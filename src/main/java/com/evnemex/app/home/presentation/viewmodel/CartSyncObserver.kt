package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.domain.state.UiState
import app.domain.state.UiEvent
/** Marks local cart products already in the server basket and saves the remaining ones. */
class CartSyncObserver(
    private val cartProducts: List<CartProductItem>?,
    private val viewModel: HomeViewModel,
    private val basketItemResponse: BasketItemResponseModel,
) : DisposableSingleObserver<Boolean>() {

    override fun onSuccess(t: Boolean) {
        // Null or empty cart: no matching, just post CART_DB_CREATED with an empty string.
        if (cartProducts == null || cartProducts.isEmpty()) {
            viewModel._eventLiveData.value =
                UiState(UiEvent.CART_DB_CREATED, anyParam1 = "")
        } else {
            for (responseItem in basketItemResponse.response.items) {
                for (i in cartProducts.indices) {
                    // Both product id and line item id must match; the flag is set on the passed
                    // items.
                    if (responseItem.id == cartProducts[i].productId &&
                        responseItem.lineItemId == cartProducts[i].lineItemId
                    ) {
                        cartProducts[i].isProductPresentAtServer = true
                    }
                }
            }
            val tempCartProductItems = ArrayList<CartProductItem>()
            // Saves unmatched items only: 3 local items with 1 match saves 2.
            for (items in cartProducts) if (!items.isProductPresentAtServer) tempCartProductItems.add(items)
            viewModel.saveCartProducts(tempCartProductItems)
        }
    }

    override fun onError(e: Throwable) {
        // The step's result is not used on success either, so the sync continues the same way.
        onSuccess(false)
    }
}
