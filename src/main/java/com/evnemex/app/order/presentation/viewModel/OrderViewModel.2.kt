/*
 * Runs the order and cart screen's network and local work and reports each outcome as a UiState
 * pushed to uiEvent. Most methods build a chain from OrderApiUseCase or MenuCartUseCase, hand it
 * to disposables.b, pass each non-null result to handleResource and give the second Consumer an
 * onPostAction call tagged with the request's UiEvent, often after clearing a progress or shimmer
 * flag raised at the start. resolveDeliveryAddress and loadMenuForStore instead use MapsService
 * callbacks, AppPreferences and the local order DAO. fetchMenuData reads storeId, so storeId must
 * be assigned before it runs.
 */
package com.evnemex.app.order.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.p0_2
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.ServiceAbilityRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import com.google.android.gms.maps.model.LatLng
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.location.LocationListModel
import com.evnemex.app.core.location.LocationServiceCallback
import com.evnemex.app.core.location.MapsService
import com.evnemex.app.order.domain.usecase.MenuCartUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import event.UiEvent
import io.reactivex.functions.Consumer
import app.model2.FavouriteMenuModel
import observer.CallbackObserver
import app.converters.AppPreferences
import retrofit2.Response
import state.UiState

class OrderViewModel(
    private val basketRepository: OrderApiUseCase,
    private val basketUseCase: MenuCartUseCase
) : p0_2() {
    /**
     * Every request chain started by this class is handed to this holder through b.
     */
    private var disposables: tg.a_2 = tg.a_2()
    /**
     * Carries every result as a UiState pairing a UiEvent with its payload, such as a Boolean
     * progress flag or an address string.
     */
    var uiEvent: MutableLiveData<UiState> = MutableLiveData()

    private lateinit var basket: CreateBasketModel
    private var cartLoaded: Boolean = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * fetchMenuData would do.
     */
    private lateinit var storeId: String
    private var basketName: String = ""
    private var basketIdInput: String = ""

    /**
     * Mirrors the showShimmer flag of the latest fetchMenuData call.
     */
    private var paymentInProgress: Boolean = false

    /**
     * Raises SHOW_PROGRESS before the request; only the second Consumer lowers it again, followed
     * by onPostAction with UPDATE_CART_DELIVERY_ADDRESS.
     */
    private fun updateDeliveryAddress(request: UpdateCartDeliveryAddressRequest) {
        disposables.b(
            basketRepository.updateCartDeliveryAddress(request).u(ah.a_2.b()).f {
                uiEvent.q(UiState(UiEvent.SHOW_PROGRESS, true))
            }.o(sg.a_2.a()).s(Consumer { event ->
                event?.let { handleResource(it) } }, Consumer {
                uiEvent.q(UiState(UiEvent.SHOW_PROGRESS, false))
                onPostAction(UiEvent.UPDATE_CART_DELIVERY_ADDRESS)
            })
        )
    }

    private fun resolveDeliveryAddress(lat: Double, lng: Double) {
        // -1.0 marks a missing coordinate
        if (lat != -1.0 && lng != -1.0) {
            // If either coordinate is -1.0, nothing is requested and no event is posted, so lat
            // 12.9 with lng -1.0 leaves the UI untouched.
            MapsService.reverseGeocode(lat, lng, object : LocationServiceCallback {
                override fun onSuccess(responseData: Response<LocationListModel>) {
                    // Only HTTP 200 stores a real address; any other code stores and posts the
                    // _no_address_found string instead, and the saved location is left unchanged.
                    if (responseData.code() == 200) {
                        AppPreferences.also {
                            val pref = it.getPrefModel()
                            pref.setNearByAddress(
                                LocationHelper.getFirstFormattedAddress(responseData.body() as LocationListModel)
                            )
                            it.applyPrefModel(pref)
                            // Posts the value read back from preferences after applying, and the
                            // LatLng is saved only after this post.
                            uiEvent.q(UiState(UiEvent.DELIVERY_ADDRESS, it.getPrefModel().getNearByAddress()))
                            it.setSavedLocation(LatLng(lat, lng))
                        }
                    } else {
                        AppPreferences.also {
                            val pref = it.getPrefModel()
                            pref.setNearByAddress(
                                TSBApplication.getMainAppContext()
                                    .getString(com.starbucks.`in`.R.string._no_address_found)
                            )
                            it.applyPrefModel(pref)
                            uiEvent.q(UiState(UiEvent.DELIVERY_ADDRESS,
                                TSBApplication.getMainAppContext()
                                .getString(com.starbucks.`in`.R.string._no_address_found)
                            ))
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    AppPreferences.also {
                        val pref = it.getPrefModel()
                        // The preference model is applied unchanged, so the previously stored
                        // address stays while the UI is shown the no-address text.
                        it.applyPrefModel(pref)
                        uiEvent.q(UiState(UiEvent.DELIVERY_ADDRESS,
                            TSBApplication.getMainAppContext()
                            .getString(com.starbucks.`in`.R.string._no_address_found)
                        ))
                    }
                }
            })
        }
    }

    /**
     * No progress indicator is shown; the second Consumer reports DELETE_OFFERS.
     */
    private fun deleteOffers(basketId: String, offerId: String, offerType: String, orderChannel: String) {
        disposables.b(
            basketRepository.deleteOffersV22(basketId, offerId, offerType, orderChannel).u(ah.a_2.b()).
                o(sg.a_2.a()).s(
                    Consumer { event -> event?.let { handleResource(it) } },
                    Consumer { onPostAction(UiEvent.DELETE_OFFERS) })
        )
    }

    private fun loadMenuForStore(orderChannel: String) {
        val database = DatabaseHolder.getDatabase()
        val orderDao = database?.orderDao()
        // A missing database or DAO gives a null count, which falls through to the cached-menu
        // lookup below.
        val pendingCount = if (database != null && orderDao != null) {
            orderDao.countMenusByStore(0, orderChannel)
        } else {
            null
        }

        // Menus counted under store id 0 for this channel take priority; for example, a count of 3
        // loads store 0 directly.
        if (pendingCount != null && pendingCount > 0) {
            loadMenuForChannel(UiEvent.MENU_DATA, 0, orderChannel)
        } else {
            val menuDatabase = DatabaseHolder.getDatabase()
            val menuDao = menuDatabase?.orderDao()
            val store = if (menuDatabase != null && menuDao != null) {
                menuDao.getMenu()
            } else {
                null
            }
            // With no database, no cached menu or a menu without storeId, SHOW_NO_MENU_FOUND is
            // posted with an empty payload.
            if (store?.storeId != null) {
                loadMenuForChannel(UiEvent.MENU_DATA, store.storeId!!, orderChannel)
            } else {
                uiEvent.q(UiState(UiEvent.SHOW_NO_MENU_FOUND, ""))
            }
        }
    }

    private fun fetchServiceAbility(request: ServiceAbilityRequest) {
        disposables.b(
            basketRepository
                .getServiceAbility2(request).u(ah.a_2.b())
                .o(sg.a_2.a())
                .s(Consumer { it?.let { handleResource(it) } },
                    Consumer { onPostAction(UiEvent.SERVICE_ABILITY) }
                )
        )
    }

    private fun fetchCardDynamicLink(cardId: String, linkType: String) {
        disposables.b(
            basketRepository.getCardDynamicLink2(cardId, linkType).u(ah.a_2.b()).o(
                sg.a_2.a()
            ).s(Consumer { it?.let { handleResource(it) } },
                Consumer { onPostAction(UiEvent.GET_DYNAMIC_LINK) }
            )
        )
    }

    /**
     * Passing null for action explicitly throws at action!!. showShimmer is posted as the
     * SHOW_SHIMMER value and forwarded to handleResource and ShimmerErrorHandler, so false keeps
     * the shimmer hidden throughout.
     */
    private fun fetchMenuData(action: UiEvent? = UiEvent.MENU_DATA, showShimmer: Boolean = true) {
        paymentInProgress = showShimmer
        disposables.b(
            basketRepository
                .getMenuData3(storeId, action!!, basketName)
                .u(ah.a_2.b()).f {
                uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, showShimmer))
            }.o(sg.a_2.a())
                .s(Consumer { it?.let { handleResource(it, showShimmer) } },
                    ShimmerErrorHandler(showShimmer, this))
        )
    }

    private fun saveFavouritesAndReload(favouriteMenu: FavouriteMenuModel, action: UiEvent?) {
        disposables.b(
            basketUseCase.saveFavourites(favouriteMenu).u(ah.a_2.c()).o(sg.a_2.a())
                .v(object : CallbackObserver<Boolean>() {
                    override fun onError(error: Throwable) {
                        uiEvent.q(UiState(UiEvent.SHOW_SHIMMER, false))
                        // A null action throws here, after the shimmer has been hidden.
                        onPostAction(action!!)
                    }

                    override fun onSuccess(response: Boolean) {
                        loadBasketData(action)
                    }
                })
        )
    }

    /**
     * Uses the add-button progress flag rather than SHOW_PROGRESS; the second Consumer clears it
     * and reports UPDATE_LINE_ITEM.
     */
    private fun updateLineItem(lineItem: CartLineItem) {
        disposables.b(
            basketRepository.updateLineItem2(lineItem).u(ah.a_2.b()).f {
                uiEvent.q(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, true))
            }.o(sg.a_2.a()).s(Consumer { it?.let { handleResource(it) } },
                Consumer {
                    uiEvent.q(UiState(UiEvent.SHOW_ADD_BTN_PROGRESS, false))
                    onPostAction(UiEvent.UPDATE_LINE_ITEM)
                }
            )
        )
    }

}
