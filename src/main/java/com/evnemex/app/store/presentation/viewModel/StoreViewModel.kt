package com.evnemex.app.store.presentation.viewModel

import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import io.reactivex.disposables.Disposable
import app.domain.state.UiEvent

class StoreViewModel {

    /**
     * A no-op for places that require a subscribe callback.
     */
    object OnSubscribeAction : Function1<Disposable, Unit> {
        override fun invoke(disposable: Disposable) {
            // Intentionally empty
        }
    }

    // Repeats the request that was pending when the session had to be refreshed
    class AuthRefreshListener(
        private val nextUiEvent: UiEvent?,
        private val viewModel: StoreViewModel
    ) : AuthRefreshCallback {

        /**
         * Request values are read from the view model when the refresh succeeds, so a value
         * changed since the failed call is what gets sent. GET_STORE_V3 and GET_STORE_V3_LOAD_MORE
         * rerun the same paging request. A null or unlisted event retries nothing.
         */
        override fun onRefreshSuccess() {
            when (nextUiEvent) {
                UiEvent.GET_STORE -> viewModel.getStoreInternetCheck(viewModel.getStoreRequestValue)
                UiEvent.GET_STORE_FOR_ADDRESS -> viewModel.getStoreForDeliveryInternetCheck(viewModel.getStoreRequestValue)
                UiEvent.GET_STORE_V3 -> viewModel.getStoreV3InternetCheck(viewModel.getStorePagingRequestValue)
                UiEvent.GET_STORE_V3_LOAD_MORE -> viewModel.getStoreV3InternetCheck(viewModel.getStorePagingRequestValue)
                UiEvent.GET_FAVOURITE_STORE -> viewModel.getFavouriteStoresInternetCheck(viewModel.getGetFavouriteStoreRequest)
                UiEvent.SET_FAVOURITE_STORE -> viewModel.setFavouriteStoresInternetCheck(viewModel.getAddRemoveFavouriteRequest)
                UiEvent.DELETE_BASKET -> viewModel.deleteBasketInternetCheck(viewModel.getBasketId)
                UiEvent.GET_PREVIOUS_STORE -> viewModel.getPreviousInternetCheck()
                UiEvent.GET_DYNAMIC_LINK -> viewModel.callGetDynamicLinkApi(viewModel.getType, viewModel.getValue)
                UiEvent.UPDATE_CART_DELIVERY_ADDRESS -> viewModel.updateCartDeliveryAddress(viewModel.updateCartDeliveryAddressRequest)
                else -> {}
            }
        }

        /**
         * If the refresh fails, the pending request is dropped and never retried.
         */
        override fun onRefreshFailure() {
            // Do nothing
        }
    }

    /**
     * Errors handed to ErrorHandler and ErrorConsumer are discarded.
     */
    object ErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // Intentionally empty
        }
    }

    object BooleanConsumer : Function1<Boolean, Unit> {
        override fun invoke(boolean: Boolean) {
            // Intentionally empty
        }
    }

    object ErrorConsumer : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // Intentionally empty
        }
    }
}
