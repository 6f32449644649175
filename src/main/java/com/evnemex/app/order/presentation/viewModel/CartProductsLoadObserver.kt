/*
 * Reconciles the cart items read from local storage against the basket returned by the server and
 * reports the outcome to cartViewModel. Each pair with matching product id and line item id is
 * flagged as present on both sides, and the stored option selections are compared with the
 * server's options to detect a changed product. If every item on both sides matched and nothing
 * changed, the items are merged and published as cart data; otherwise the stored items missing
 * from the server are handed to syncCartData. The shimmer stop is emitted when showShimmer is set
 * and no change was found, or on any failure.
 */
package com.evnemex.app.order.presentation.viewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.domain.state.UiState
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.Option
import io.reactivex.observers.DisposableSingleObserver
import app.domain.event.Resource
import app.domain.state.UiEvent
/**
 * Observer that matches the stored cart products against the server basket.
 */
@Suppress("KotlinConstantConditions")
class CartProductsLoadObserver internal constructor(
    private val responseModel: BasketItemResponseModel,
    private val showShimmer: Boolean,
    private val cartViewModel: com.evnemex.app.order.presentation.viewModel.CartViewModel
) : DisposableSingleObserver<List<CartProductItem>>() {
    /**
     * An error from the stored-cart query is dropped: no UI event is emitted, not even the shimmer
     * stop.
     */
    override fun onError(error: Throwable) {
        // No-op
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: List<CartProductItem>) {
        val basketItemList = response as List<CartProductItem>
        handleCartResult(basketItemList)
    }

    /**
     * A single flag, isProductUpdated, is shared across all item pairs, so once any item shows a
     * changed selection it stays true for the rest of the run.
     */
    fun handleCartResult(result: List<CartProductItem>) {
        try {
            var isProductUpdated = false
            val basketResponse = responseModel.response
            if (!basketResponse?.items.isNullOrEmpty()) {
                // Every server item is compared with every stored item, so the cost is the product
                // of the two list sizes.
                for (j in responseModel.response!!.items.indices) {
                    for (item in result.indices) {
                        val serverItem = responseModel.response!!.items[j]
                        if (serverItem.id == result[item].productId &&
                            serverItem.lineItemId == result[item].lineItemId
                        ) {
                            // Set isProductPresentAtServer flag
                            result[item].isProductPresentAtServer = true
                            // Flagging the server item too is what lets the later all-present
                            // check catch server items with no stored counterpart.
                            responseModel.response!!.items[j].isProductPresentAtServer = true

                            val type = OptionListTypeToken().type
                            if (result[item].selectionModel != null) {
                                // The stored selection is JSON parsed into Option entries, then
                                // compared with the server options index by index. For example,
                                // server [A:{x,y}] against stored [A:{x,z}] differs at the second
                                // selection, so the item counts as updated.
                                val selection = Gson().fromJson<Any>(result[item].selectionModel, type) as ArrayList<Option>
                                // check option for updation
                                if (!serverItem.options.isNullOrEmpty() &&
                                    serverItem.options!!.size == selection.size
                                ) {
                                    // Options are compared only when the two lists have the same
                                    // size. An option whose id or selection count differs is
                                    // skipped, not counted as a change.
                                    optionLoop@ for (num in serverItem.options!!.indices) {
                                        if (serverItem.options!![num].id == selection[num].id &&
                                            serverItem.options!![num].selections.size == selection[num].selections.size
                                        ) {
                                            for (swNum in serverItem.options!![num].selections.indices) {
                                                if (serverItem.options!![num].selections[swNum].id != selection[num].selections[swNum].id) {
                                                    isProductUpdated = true
                                                    // The first differing selection id ends the option
                                                    // comparison for this item.
                                                    break@optionLoop
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Stop the update shimmer when no product options changed
            if (showShimmer && !isProductUpdated) {
                cartViewModel.uiEvent.setValue(UiState(UiEvent.STOP_PRODUCT_UPDATE_SHIMMER, true))
            }
            // Check if all products are present and not updated
            if (result.all { it.isProductPresentAtServer } &&
                responseModel.response!!.items.all { it.isProductPresentAtServer } &&
                !isProductUpdated
            ) {
                // This branch is reached only when every stored item is present, so the filter
                // keeps all of result.
                val databaseItemsToUpdate = result.filter { it.isProductPresentAtServer }
                val productsToAdd = cartViewModel.mergeCartItems(ArrayList(databaseItemsToUpdate), responseModel)
                cartViewModel.cartDataLiveData.setValue(Resource.factory.success(productsToAdd, UiEvent.SYNC_DB_CART_DATA))
            } else {
                // Products that are not present at the server
                val productsToDelete = result.filter { !it.isProductPresentAtServer }
                // For example, an empty server item list with two stored items fails the first
                // all-check, so both stored items are passed here for deletion.
                cartViewModel.syncCartData(productsToDelete, responseModel, isProductUpdated)
            }
        } catch (e: Exception) {
            // Any exception from matching, JSON parsing or dispatch ends up here, and only the
            // shimmer stop is sent.
            if (showShimmer) {
                cartViewModel.uiEvent.setValue(UiState(UiEvent.STOP_PRODUCT_UPDATE_SHIMMER, true))
            }
        }
    }

    /**
     * Gives Gson the generic list type so that it can parse the selection JSON.
     */
    private class OptionListTypeToken : TypeToken<List<Option?>?>()
}
