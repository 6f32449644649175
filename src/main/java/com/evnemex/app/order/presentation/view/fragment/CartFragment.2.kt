/*
 * Drives the cart screen by reacting to results from CartViewModel: each Resource carries its
 * UiEvent kind in its error field, and one dispatch picks the branch that stores the data, updates
 * views, asks the view model for more data or navigates on. Responses are kept in fields that
 * later events read: cartResponse from GET_BASKET_ITEM feeds the cross-sell, payment-mode, session
 * and MSR steps, and the MSR_CARD branch reads it with !!, so a basket must arrive first. Some
 * chains run over several events: cross-sell data leads to MENU_DATA, and an MSR card refresh can
 * lead to submitOrder. Shared ordering state lives in AppPreferences; it is wiped when the cart
 * turns out empty and after a transaction commits.
 */
package com.evnemex.app.order.presentation.view.fragment

import adapter.CartAdapter
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.base.BlankFragment
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import databinding.CartFragmentBinding
import app.di.ViewModelFactory
import app.domain.event.Resource
import javax.inject.Inject
import app.menu.local.MenuMultiListModel
import app.model2.AddToBasketResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.CreateSessionResponseModel
import app.model2.CrossSellResponseModel
import app.model2.DeleteLineItemResponse
import app.api.model.DeliveryAddress
import order2.ProductItems
import app.model2.ProductListModel
import order2.ServiceAbilityResponseModel
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import payment.MsrItemModel
import app.card.model.SavedCardResponseModel
import app.converters.AppPreferences
import dralanix.DralanixResponseModel
import app.domain.state.UiEvent

/**
 * The fragment is its own click, dialog, location-permission and common callback, so those results
 * come back into the same fields that the event handler reads.
 */
class CartFragment : BlankFragment(), View.OnClickListener, SuccessDialogFragment.AlertDialogCallback,
    LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {
    /**
     * Injected before use; viewModel is built from it and is lateinit, so handleCartEvent must not
     * run before both are set.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: CartViewModel
    private lateinit var binding: CartFragmentBinding
    /**
     * Each of these flags is read and written by more than one event branch, so a change to one
     * can alter several flows.
     */
    private var instructions = ""
    private var isAddressSelected = false
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * One-shot flag: an MSR_CARD event that finds it set clears it, then submits the order if the
     * card balance covers the total.
     */
    private var isProcessing = false
    /**
     * couponsEnabled below, not this flag, decides whether view-cart analytics fire.
     */
    private var isCouponApplied = false
    private var isLocationFetched = false
    private var currentLocation: Location? = null
    /**
     * Set before a menu refresh; the UPDATED_MENU branch opens the customization screen only while
     * this is true and clears it first, so a repeated event does not navigate twice.
     */
    private var isEditRequested = false
    private lateinit var cartAdapter: CartAdapter
    /**
     * The latest basket from GET_BASKET_ITEM; the session, cross-sell and MSR branches all read
     * it.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private lateinit var cartItemList: ArrayList<CartProductItem>
    private var bottomSheet: MenuMultiListModel? = null
    /**
     * Must be set before a DELETE_LINE_ITEM or UPDATED_MENU event arrives, or reading this
     * lateinit field throws.
     */
    private lateinit var removeCartItem: CartProductItem
    private var selectedPosition = 0
    /**
     * Read only on UPDATE_LINE_ITEM while isDialogShown is true, so it must be assigned before
     * that dialog path runs.
     */
    private lateinit var lastUpdatedCartProduct: CartProductItem
    private var isDialogShown = false
    /**
     * The MSR card chosen for payment; it is refreshed from each new card list by card-number
     * prefix.
     */
    private var appliedOffer: MsrItemModel? = null
    private var selectedOnlineCard: CardDetails? = null
    private lateinit var crossSellResponseModel: CrossSellResponseModel
    private var isReorderDone = false
    private var isLoaded = false
    private var isOrderPlaced = false
    private lateinit var msrResponse: ArrayList<MsrItemModel>
    private lateinit var availableItems: ArrayList<CardDetails>
    private lateinit var dralanixData: DralanixResponseModel
    /**
     * Gates the view-cart analytics call: the first non-empty basket tracks it and sets this to
     * false, so later basket responses in the same instance skip it.
     */
    private var couponsEnabled = true
    private var cardName = ""
    private var cardNumber = ""
    private var paymentType = ""
    private var deliveryAddress = DeliveryAddress()
    /**
     * "REORDER_SCREEN" changes two things: an empty cart stays on screen instead of leaving, and
     * the first basket is rebuilt from the MENU_DATA argument.
     */
    private var source = ""
    private var deliveryTime = ""
    /**
     * -1 until a card is matched; each match stores cardIndex of the chosen offer.
     */
    private var currentItemIndex = -1
    private var deliveryMode = true
    private var buttonEnabled = true
    /**
     * Passed on under the "Payment Method" key when navigating to payment and to order tracking.
     */
    private var couponCode = ""

    // Handles the cart's UI events and updates the screen for each of them
    private fun handleCartEvent(e: Resource) {
        // The event kind travels in the error field, not in a separate type field.
        when (e.error) {
            UiEvent.SYNC_DB_CART_DATA -> {
                // When the shimmer is showing, this sync is the first data, so it ends loading;
                // otherwise it marks the address as chosen.
                if (binding.shimmerLoader.isVisible) {
                    setCartLoading(false)
                } else {
                    isAddressSelected = true
                }
                // Unchecked cast: the event data is taken to be the full cart item list from the
                // local database.
                cartItemList = e.data as ArrayList<CartProductItem>
                // An empty cart clears the saved note, dralanix choice and cached address, so the
                // next cart starts without them.
                if (cartItemList.isEmpty()) {
                    isAddressSelected = true
                    AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                        this.cartNote = ""
                        cartDralanixSelection = ""
                        cachedSelectedAddress=""
                    })
                    // On the reorder screen the empty state is shown in place; from any other
                    // source the menu is refreshed and the screen is left.
                    if (source == "REORDER_SCREEN") {
                        binding.includeEmptyCart.emptyCartLayout.visibility = View.VISIBLE
                        binding.cartContainer.visibility = View.GONE
                    } else {
                        refreshMenuAndGoBack()
                    }
                } else {
                    // Channel falls back from the basket response to the stored ordering channel,
                    // then to an empty string.
                    refreshDeliveryAddress(
                        cartResponse?.response?.channel ?: AppPreferences.prefModel.orderingChannel ?: ""
                    )
                    updateCartViews()
                }
            }
            UiEvent.GET_BASKET_ITEM -> {
                try {
                    cartResponse = e.data as BasketItemResponseModel
                    // A null item list is not treated as empty here, because null == true is
                    // false, so it takes the else branch.
                    if (cartResponse?.response?.items?.isEmpty() == true) {
                        AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                            isAddressSelected = true
                            cartNote = ""
                            cartDralanixSelection = ""
                            cachedSelectedAddress=""
                        })
                        if (source == "REORDER_SCREEN") {
                            binding.includeEmptyCart.emptyCartLayout.visibility = View.VISIBLE
                            binding.cartContainer.visibility = View.GONE
                        } else {
                            refreshMenuAndGoBack()
                        }
                    } else {
                        // Analytics fire only on the first non-empty basket, because the flag is
                        // switched off right after.
                        if (couponsEnabled)
                            cartResponse?.response?.let {
                                EcommerceAnalytics2.trackViewCart(
                                    it,
                                    CartFragment::class.simpleName
                                )
                            }
                        couponsEnabled = false
                        cartResponse?.let {
                            // Handing the basket to the view model first lets the calls below work
                            // on the same basket.
                            viewModel.setBasketResponse(it)
                        }

                        // Store the basket's MOP channel and the applied coupons
                        AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                            val channelFromBasket =
                                cartResponse?.response?.channel
                                    ?: AppPreferences.prefModel.orderingChannel
                                    ?: ""
                            // The stored ordering channel is overwritten only when the basket maps
                            // to "mop-delivery"; any other mapping leaves the stored value as it
                            // was.
                            val mop = AppUtils.mapToMopChannel(channelFromBasket)
                            if(mop=="mop-delivery"){
                                orderingChannel = AppUtils.mapToMopChannel(channelFromBasket)
                            }
                            // Gson writes null coupons as the string "null", so appliedOfferData
                            // is never left empty by this step.
                            appliedOfferData = Gson().toJson(cartResponse?.response?.coupons)
                        })
                        // The reorder rebuild runs only while isReorderDone is false; every other
                        // basket goes through updateItemInBasket.
                        if (source == "REORDER_SCREEN" && !isReorderDone) {
                            viewModel.reorderCart(
                                arguments?.getParcelable<ProductListModel>(
                                    "MENU_DATA"
                                ),
                                cartResponse
                            )
                        } else {
                            viewModel.updateItemInBasket(
                                e.data as BasketItemResponseModel?,
                                isLoaded
                            )
                            // isLoaded applies to one basket update only, so it is reset once it
                            // has been passed on.
                            isLoaded = false

                            // This guard is what keeps loadCartData from running when the item
                            // list is null.
                            if (cartResponse != null && !cartResponse?.response?.items.isNullOrEmpty()) {
                                loadCartData()
                            }
                        }
                        // The delivery address is fetched only for a logged-in user whose basket
                        // has a deliveryAddressOid, and the oid is sent as a string.
                        if (AppPreferences.prefModel.isLogin) {
                            cartResponse?.response?.let {
                                cartResponse?.response?.deliveryAddressOid
                                    ?.let {
                                        viewModel.getDeliveryAddress(
                                            cartResponse?.response?.deliveryAddressOid?.toString()
                                                ?: ""
                                        )
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed cast or read stops the loading state so the screen does not stay
                    // stuck, and the error is logged.
                    setCartLoading(false)
                    Log.e("CartFragment", "Failed to handle basket response", e)
                }
            }
            // With no dialog open, the update is matched by selectedPosition; with a dialog open,
            // it is applied to lastUpdatedCartProduct instead.
            UiEvent.UPDATE_LINE_ITEM -> if (!isDialogShown) {
                viewModel.onLineItemUpdated(
                    e.data as AddToBasketResponse,
                    AnalyticsEvent.Cart.toString(),
                    selectedPosition
                )

            } else {
                val addToBasketResponse = e.data as AddToBasketResponse
                viewModel.updatedLineItemUpdated(
                    lastUpdatedCartProduct,
                    addToBasketResponse
                )
            }

            UiEvent.DELETE_LINE_ITEM -> {
                // The removed item's stored product JSON is parsed back and given the current
                // position, so the view model can find the row; a null lineItemId throws here.
                val deleteResponse = e.data as DeleteLineItemResponse
                viewModel.updatedLineItemDelete(
                    Gson().fromJson(
                        removeCartItem.product,
                        ProductItems::class.java
                    ).copy(index = selectedPosition),
                    removeCartItem.lineItemId!!,
                    deleteResponse
                )
            }

            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                crossSellResponseModel = e.data as CrossSellResponseModel
                // Menu data is fetched only when there are related products; the MENU_DATA event
                // that follows fills the cross-sell list, and otherwise the section is hidden.
                if (!crossSellResponseModel.response?.data?.relatedProducts.isNullOrEmpty()) {
                    // A null storeId falls back to 0, and a storeId that is not numeric makes
                    // toInt throw.
                    viewModel.getMenuData(
                        UiEvent.MENU_DATA,
                        cartResponse?.response?.storeId?.toInt() ?: 0,
                        cartResponse?.response?.channel ?: ""
                    )

                } else {
                    binding.summaryInclude.crossSellLayout.visibility = View.GONE
                }
            }

            UiEvent.MENU_DATA -> {
                updateCrossSellProducts(e.data as ProductListModel)
            }

            UiEvent.UPDATED_MENU -> {
                // Any menu refresh marks the address as chosen, even when no edit was asked for.
                isAddressSelected = true
                if (isEditRequested) {
                    isEditRequested = false
                    val bundle = Bundle()
                    bottomSheet?.let {
                        // The multi-list data is added only when it exists; the destination gets
                        // the product with the cart item's unique id, its position and isFromMenu
                        // set.
                        bundle.putParcelable("MENU_MULTI_DATA", it)
                    }
                    bundle.putParcelable(
                        "PRODUCT_DATA",
                        Gson().fromJson(
                            removeCartItem.product,
                            ProductItems::class.java
                        ).copy(
                            productUniqueId = removeCartItem.productUniqueId,
                            index = selectedPosition, isFromMenu = true
                        )
                    )
                    bundle.putParcelable("CART_PRODUCT_DATA", removeCartItem)
                    bundle.putString("SOURCE", "CART_SCREEN")
                    bundle.putBoolean("IS_FROM_MENU", deliveryMode)

                    (binding.headerInclude.rvInstantDelivery.adapter as InstantDeliveryAdapter).clearData()

                    binding.root.findNavController().navigate(
                        R.id.action_cartFragment_to_menuCustomizationFragment,
                        bundle
                    )
                }
            }

            UiEvent.CREATE_SESSION -> {
                (activity as HomeActivity).restartHyperServices()
                // The session payload, card name and number, couponCode, store id and, when
                // present, the tax value go to the payment flow.
                val bundle = Bundle()
                bundle.putParcelable(
                    "PAYLOAD",
                    e.data as CreateSessionResponseModel
                )
                bundle.putString("CARD_NAME", cardName)
                bundle.putString("CARD_NUMBER", cardNumber)
                bundle.putString("Payment Method", couponCode)
                // A null basket throws here, so a session must only be created after a basket has
                // arrived.
                bundle.putString("storeId", cartResponse!!.response.storeId)
                cartResponse?.response?.tax?.value?.let{
                    bundle.putDouble(
                        "Tax",
                        it)
                }
                try {
                    binding.includePayAndPlace.tvPlaceOrder.findNavController().navigate(
                        R.id.action_cartFragment_to_paymentFlowFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    // If navigation fails, the button and place-order label are restored and
                    // refreshing is cleared so the user can try again.
                    buttonEnabled = true
                    viewModel.refreshing = false
                    binding.includePayAndPlace.placeOrderProgress.visibility = View.GONE
                    binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
                }
            }

            UiEvent.COMMIT_TRASACTION -> {
                // The cart rows are copied out of the database before they are deleted, so the
                // tracking screen still gets the ordered items.
                val cartProductItemList = ArrayList<CartProductItem>()
                val cartProductItem: List<CartProductItem> = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listAllCartItems() ?: emptyList()
                cartProductItemList.addAll(cartProductItem)

                DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
                // The app-wide cart state is cleared after the local rows are deleted.
                TSBApplication.getInstance().updateCartState(false)
                // basketId is cleared together with the note, dralanix and cached address, so no
                // later screen sees the placed basket.
                AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                    basketId=""
                    cartNote=""
                    cartDralanixSelection=""
                    cachedSelectedAddress=""
                })
                val intent = Bundle()
                // orderId is filled from viewModel.orderCurrency.
                intent.putString("orderId", viewModel.orderCurrency)
                intent.putString(getString(R.string.from), getString(R.string.param_cart))
                intent.putParcelableArrayList("CART_PRODUCT_DATA", (cartProductItemList))
                intent.putString("Payment Method", couponCode)
                binding.includePayAndPlace.tvPlaceOrder.findNavController()
                    .navigate(R.id.trackMyOrderFragment, intent)
            }

            else -> {
                // Saved cards are picked by data type, before the event kind is checked; the
                // remaining kinds are picked by UiEvent.
                if (e.data is SavedCardResponseModel) {
                    val offerResponse: SavedCardResponseModel =
                        e.data as SavedCardResponseModel

                        availableItems = offerResponse.response.cards
                } else if (e.error == UiEvent.MSR_CARD) {
                    // The MSR list must be non-null, or the !! throws.
                    msrResponse = (e.data as MsrCardListResponseModel).msrResponse!!

                    if (appliedOffer != null) {
                        if (isProcessing) {
                            isProcessing = false

                            // No break: when several cards prefix-match, the last one wins, and
                            // the field cardName takes its name.
                            msrResponse.forEach { offer ->
                                if (appliedOffer?.cardNumber?.startsWith(offer.cardNumber) == true) {
                                    cardName = offer.cardName.toString()
                                    appliedOffer = offer
                                    currentItemIndex = cardIndex(appliedOffer!!)
                                }
                            }

                            // Worked example: total 450.0 and balance 500.0 submits; total 600.0
                            // does not, and the button stays as it is. A null total counts as 0.0.
                            if ((viewModel.totalPrice.value ?: 0.0) <= (appliedOffer?.balance ?: 0.0)) {
                                viewModel.refreshing = true
                                binding.includePayAndPlace.placeOrderProgress.visibility = View.VISIBLE
                                binding.includePayAndPlace.tvPlaceOrder.visibility = View.GONE

                                submitOrder()
                            }
                        }
                    } else {

                        // MSR is allowed only through the channel's own payment modes, delivery or
                        // pickup; any other channel gives false.
                        var isMSRAvailable =
                            if (cartResponse?.response?.channel == "mop-delivery" && cartResponse?.response?.deliveryPaymentModes?.msrEnabled == true) true else if (cartResponse?.response?.channel == "mop-pickup" && cartResponse?.response?.pickupPaymentModes?.msrEnabled == true) true else false

                        var isPGAvailable =
                            if (cartResponse?.response?.channel == "mop-delivery" && cartResponse?.response?.deliveryPaymentModes?.pgEnabled == true) true else if (cartResponse?.response?.channel == "mop-pickup" && cartResponse?.response?.pickupPaymentModes?.pgEnabled == true) true else false

                        // An MSR card is restored only when the basket has a card number, a card
                        // id, payment mode "MSR" (any case) and MSR is enabled for its channel.
                        if (cartResponse!!.response.cardNumberText != null && cartResponse!!.response.cardId.toString().isNotEmpty() && cartResponse?.response?.paymentMode.equals(
                                "MSR",
                                true
                            ) && isMSRAvailable
                        ) {
                            updatePlaceOrderButton()
                            // Starts as the card id text; it is replaced by the matched card's
                            // balanceText, so with no match the id is what gets passed as the
                            // balance.
                            var balance: String = cartResponse!!.response.cardId.toString()
                            // This local shadows the field cardName, so this block leaves the
                            // field unchanged.
                            var cardName = ""

                            // Select the card that matches the basket's card number, card id or the current selection
                            msrResponse.forEach { offer ->
                                if (appliedOffer == null) {
                                    // Matching order for each card: first the basket's card number
                                    // prefix, then its card id; once a card is chosen, later cards
                                    // whose number prefixes it replace it.
                                    if (cartResponse!!.response.cardNumberText == null) {

                                    } else if (cartResponse!!.response.cardNumberText.startsWith(
                                            offer.cardNumber
                                        )
                                    ) {
                                        // Display name falls back from cardName to nickName, then
                                        // to an empty string.
                                        cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                            ?: "" else if (!offer.nickName
                                                .isNullOrEmpty()
                                        ) offer.nickName ?: "" else ""
                                        appliedOffer = offer
                                        balance = offer.balanceText.toString()
                                        currentItemIndex = cardIndex(appliedOffer!!)
                                        // return@forEach only skips to the next card, so the
                                        // prefix check below can still replace this choice with a
                                        // later card.
                                        return@forEach
                                    }
                                }

                                if (appliedOffer == null) {
                                    if (cartResponse!!.response.cardId == null) {

                                    } else if (cartResponse!!.response.cardId?.equals(offer.cardId) == true) {
                                        cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                            ?: "" else if (!offer.nickName
                                                .isNullOrEmpty()
                                        ) offer.nickName ?: "" else ""
                                        appliedOffer = offer
                                        balance = offer.balanceText.toString()
                                        currentItemIndex = cardIndex(appliedOffer!!)
                                        return@forEach
                                    }
                                }

                                if (appliedOffer?.cardNumber
                                        ?.startsWith(offer.cardNumber) == true
                                ) {
                                    cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                        ?: "" else if (!offer.nickName
                                            .isNullOrEmpty()
                                    ) offer.nickName ?: "" else ""
                                    appliedOffer = offer
                                    balance = offer.balanceText.toString()
                                    currentItemIndex = cardIndex(appliedOffer!!)
                                }
                            }
                            setPaymentMethod(cardName, balance)

                        } else if (cartResponse!!.response.paymentMode.equals(
                                "ONLINE",
                                true
                            )
                            && isPGAvailable
                        ) {
                            // Online payment clears any MSR or online card choice and shows the
                            // generic label with no balance.
                            appliedOffer = null
                            selectedOnlineCard = null
                            setPaymentMethod(
                                getString(R.string.other_payment_methods),
                                ""
                            )

                        }

                        // Same one-shot submit as above, run after the card restore. With no card
                        // chosen the balance counts as 0.0, so only a total of 0.0 or less
                        // submits.
                        if (isProcessing) {
                            isProcessing = false

                            msrResponse.forEach { offer ->
                                if (appliedOffer?.cardNumber?.startsWith(offer.cardNumber) == true) {
                                    // Here the field cardName is set, because the local from the
                                    // MSR block is out of scope.
                                    cardName = offer.cardName.toString()
                                    appliedOffer = offer
                                    currentItemIndex = cardIndex(appliedOffer!!)
                                }
                            }

                            if ((viewModel.totalPrice.value ?: 0.0) <= (appliedOffer?.balance ?: 0.0)) {
                                viewModel.refreshing = true
                                binding.includePayAndPlace.placeOrderProgress.visibility = View.VISIBLE
                                binding.includePayAndPlace.tvPlaceOrder.visibility = View.GONE

                                submitOrder()
                            }
                        }
                    }
                } else if (e.error == UiEvent.APPLICABLE_OFFERS) {
                    // Offer results are handed on whole, with the Resource left unparsed.
                    updateApplicableOffers(e)
                } else if (e.error == UiEvent.DRALANIX_LIST) {
                    // Kept in a field as well as shown, so the list stays available after setup.
                    dralanixData = (e.data as DralanixResponseModel)
                    setupDralaNix(dralanixData.items)
                } else if(e.error == UiEvent.SERVICE_ABILITY){
                    val serviceAbility = e.data as ServiceAbilityResponseModel
                    // Worked example: a serviceable count of 0 marks delivery unavailable, and 3
                    // marks it available.
                    updateDeliveryAvailability(if (serviceAbility.response.serviceableCount <= 0) false else true)
                }
            }
        }
    }
}
