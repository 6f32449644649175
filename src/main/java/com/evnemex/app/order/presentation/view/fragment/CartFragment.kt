/*
 * Runs the cart screen: it loads the server basket through CartViewModel, shows its lines, bill,
 * offers, store, address and payment choice, and places the order. Results arrive on two LiveData
 * streams. uiEvent is dispatched on its action and carries screen actions such as progress,
 * dialogs and navigation. cartDataLiveData carries Resource values whose status picks success or
 * failure and whose error field names the request, which is why handleCartEvent and the FAIL
 * branch of observeCartState switch on it. Most code reads the shared cartResponse, cartItemList,
 * appliedOffer and AppPreferences.prefModel, so a basket answer must arrive before the bill, item
 * list or order code can run; results from other screens come back through the back stack entry's
 * savedStateHandle.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.databinding.CheckoutScreenBinding
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.menu.local.MenuMultiListModel
import app.card.model.CardDetails
import app.model2.CartProductItem
import app.model2.ApplicableOfferResponse
import android.view.KeyEvent
import app.dralanix.DralanixAdapter
import app.api.model.DeliveryAddress
import app.card.model.SavedCards
import app.model2.BasketItemResponseModel
import app.model2.CrossSellResponseModel
import app.checkout.ApplicableOfferRequest
import app.checkout.CreateSessionRequest
import app.model.CouponsListResponseModel
import app.converters.AppPreferences
import app.domain.state.UiEvent.*
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import app.domain.event.Resource
import app.model2.AddToBasketResponse
import app.model2.CreateSessionResponseModel
import app.model2.DeleteLineItemResponse
import model.ProductItems
import app.model2.ProductListModel
import app.model2.ServiceAbilityResponseModel
import app.card.model.MsrCardListResponseModel
import app.card.model.SavedCardResponseModel
import app.model.DralanixResponseModel
import app.domain.state.UiEvent
import android.annotation.SuppressLint
import androidx.navigation.fragment.findNavController
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.evnemex.app.core.location.LocationHelper
import java.util.ArrayList
import android.text.Html
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.LineItems
import app.checkout.MsrRedeemRequest
import com.google.gson.reflect.TypeToken
import com.evnemex.app.core.utils.ImageLoader
import app.model.BaristaContent
import app.security2.CryptoUtils
import app.payment.PartialPaymentRequest
import app.api.model.ProfileData
import app.model2.SubTotal
import app.model2.DiscountAmount
import app.model2.TaxInfo
import app.model2.TotalLine
import app.order.model.DeliveryCharge
import app.order.model.PackagingCharge
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RelatedProductAdapter
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.core.analytics.CartEventTracker
import app.adapter.AppliedCouponAdapter
import app.model.StarryContent
import java.util.Calendar
import app.model.CouponsListResponse
import app.model2.ApplicableOffers
import android.os.Parcelable
import android.widget.RadioGroup
import app.converters.TypeConverters2
import app.device.CommonDataModel
import app.model.DralanixItem
import app.data.model.GuestUserCartLocalData
import app.checkout.ServiceAbilityRequestModel



/**
 * Besides clicks, it takes callbacks from the screens and dialogs it opens: onConfirm and
 * onCancel() for the removal warning, onOkay and onCancel(status) for store-change prompts,
 * onCallBack for adapter events and onLocationPermissionResult for the permission helper. Each of
 * them touches binding, so none may run before the first onCreateView.
 */
class CartFragment : BlankFragment(), View.OnClickListener, SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {


    /**
     * Created in the first onCreateView and kept for the fragment's lifetime, so a rebuilt view is
     * the same inflated tree, with its adapters, texts and visibilities still set from before.
     */
    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel
    /**
     * Menu data passed in as MENU_MULTI_DATA; it is forwarded unchanged to the customisation and
     * repeat-order screens and may be null.
     */
    private var bottomSheet: MenuMultiListModel? = null
    /**
     * Line that the last adapter action concerned (add, remove, decrement or delete).
     * DELETE_LINE_ITEM, UPDATED_MENU and onConfirm read it, so each of those must follow such an
     * adapter callback, or Kotlin throws for the unset lateinit.
     */
    private lateinit var removeCartItem: CartProductItem
    private lateinit var selectedCartItem: CartProductItem
    private var itemPosition = 0
    /**
     * Set in initViews by casting the activity; a failed cast is caught and leaves null, and
     * onResume then skips onClose.
     */
    private var bottomNavCallback: HideBottomNavigation? = null
    /**
     * Device location used for the store distance text; filled by requestLocation and null until a
     * location is found.
     */
    private var currentLocation: Location? = null
    private var hasPendingUpdate = false
    private var isLoading = false
    /**
     * Becomes true when onCreateView hands back an existing binding; SHOW_CART_REFRESH_ERROR sets
     * it back to false.
     */
    private var isViewReused = false
    /**
     * Last applicable-offers answer, serialised for the offer list screen when the offers count is
     * tapped. The init block gives it an empty response, so that tap has an object to serialise
     * before any offers load.
     */
    private lateinit var applicableOffers: ApplicableOfferResponse
    private var appliedCode = ""
    private var cardDetails = CardDetails()
    /**
     * True unless the IS_FROM_MENU argument says otherwise; onStart picks CART_SCREEN or
     * HOME_SCREEN from it, and it is forwarded as IS_FROM_MENU to the customisation screen.
     */
    private var deliveryMode = true
    private var isOffersLoaded = true

    /**
     * On the first call it injects dependencies, creates the fragment-scoped CartViewModel,
     * inflates and binds the layout, applies the theme, logs the screen view and reads
     * MENU_MULTI_DATA. On later calls, such as when the fragment comes back from the back stack,
     * it returns the same root and repeats none of that, so setup here happens once per fragment
     * instance while onViewCreated and initViews run for every view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::binding.isInitialized) {
            // Must run before the next line, which reads viewModelFactory.
            TSBApplication.getInstance().getAppComponent().inject(this)

            // Get a new or existing ViewModel from the ViewModelProvider.
            viewModel = ViewModelProvider(this, viewModelFactory).get(CartViewModel::class.java)

            /*
            Inflate the layout for this fragment using DataBindingUtil from ViewDataBinding
            class and set the view model property to the instance of CartViewModel.
             */
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            // With a lifecycle owner set, layout expressions bound to viewModel LiveData update on
            // their own; the owner is the fragment, which matches a binding that outlives each of
            // its views.
            binding.viewModel = viewModel
            binding.lifecycleOwner = this

            // applyStyle with force set to true overwrites the context theme's attributes with
            // those of this style.
            context?.theme?.applyStyle(R.style.Theme_Tsb_customer_android_NoActionBar, true)
            ScreenViewLogger.logScreenView(AnalyticsEvent.cart, CartFragment::class.simpleName)

            // Runs only on first creation, so bottomSheet keeps the arguments read then.
            loadBasketArguments()

            return binding.root
        } else {
            isViewReused = true
            return binding.root
        }
    }

    /**
     * Runs when the view is torn down while the fragment and its ViewModel may live on in the back
     * stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its current value to each new observer, so without this the next view's
        // observeCartState would replay the last Resource into handleCartEvent or the failure
        // branch; that observer skips the null. The activity cast below assumes HomeActivity hosts
        // the fragment.
        viewModel.cartDataLiveData.value = null

        (activity as HomeActivity).resetSource()
    }

    /**
     * Called every time the screen comes to the foreground, for example when coming back from the
     * payment, address or offer screens.
     */
    override fun onResume() {
        super.onResume()
        isOffersLoaded = true
        // Place order sets refreshing and the shimmer before a transaction request and they stay
        // set while the payment screen opens; resetting them here brings back the button and every
        // action guarded by isNotRefreshing.
        viewModel.setRefreshing(false)
        binding.addressInclude.tvFreePlaceOrderShimmer.visibility = View.GONE
        // Not while a basket asked for (by initViews, as the view was just made) is on its way: one load per opening.
        if (!isBasketFetchRequested) fetchSession()

        // Calls the activity's HideBottomNavigation callback on every resume; it is null when the
        // cast in initViews failed or initViews has not run.
        bottomNavCallback?.onClose()
    }

    /**
     * The screen name follows deliveryMode: true names CART_SCREEN, false names HOME_SCREEN.
     */
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).setScreenName(if (deliveryMode) "CART_SCREEN" else "HOME_SCREEN")
    }

    /**
     * Wires observers for this view first and calls initViews last, so the basket load that
     * initViews may start reports to observers that are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When observers from an earlier view are still attached, remove this fragment's observers;
        // otherwise register the observers.
        if (viewModel.uiEvent.hasObservers()) viewModel.uiEvent.removeObservers(this) else observeCartEvents()
        if (viewModel.cartDataLiveData.hasObservers()) viewModel.cartDataLiveData.removeObservers(this) else observeCartState()

        // Registered on every view, independent of the two checks above.
        observeClearCartEvents()
        observeNavResults()
        initViews()
    }

    /**
     * Layout that onCreateView inflates into the CheckoutScreenBinding.
     */
    override fun getLayout(): Int = R.layout.fragment_view_cart

    private var basketResponse: BasketItemResponseModel? = null
    private lateinit var cartItems: ArrayList<CartProductItem>
    private var savedCards: SavedCards? = null
    private lateinit var selectedItem: CartProductItem
    private var selectedPosition = 0
    private lateinit var editedItem: CartProductItem
    private var isEditMode = false
    private var isUpdating = false
    private var orderType = ""
    private var selectedMsrItem: CardDetails? = null
    private lateinit var crossSellResponse: CrossSellResponseModel
    private var isFirstTime = true
    private var isPaymentInProgress = false
    private var isOrderPlaced = false
    private var isCouponApplied = false
    private var paymentMode = ""
    private var paymentId = ""
    private lateinit var msrResponse: ArrayList<CardDetails>
    private lateinit var dralanixData: DralanixResponseModel
    private var storeId = ""
    /**
     * Where the cart was opened from, read from the SOURCE argument or a SOURCE navigation result.
     * REORDER_SCREEN changes empty-cart handling and triggers the reorder; the listed sources
     * decide whether cards load in loadCartData; HOME_SCREEN and isFromDynamicLink pick the store
     * link target in onClick.
     */
    private var source = ""


    /**
     * Display name of the chosen dralanix option; sent as the last field of the transaction
     * request and as GUEST_DRALANIX_DETAILS on the guest route.
     */
    private var instructions = ""
    private var isProcessing = false
    private var selectedIndex = -1
    private var showLoader = true
    private var successDialogShown = false
    /**
     * Removal warning, built anew in every initViews with this fragment as its callback;
     * REMOVE_QUANTITY_WARNING shows it, so that event must come after initViews.
     */
    private lateinit var successDialog: SuccessDialogFragment

    private var isLoaded = false

    /**
     * Payment mode set by setPaymentMethod: "PG" for other payment methods and "MSR" for a card.
     * It travels as "Payment Method" to the payment and order tracking screens.
     */
    private var couponCode = ""
    /**
     * Coupon list from COUPONS_LIST; handleCouponsResponse sets it before asking for applicable
     * offers, and buildApplicableCoupons reads it when those offers arrive.
     */
    private lateinit var couponsListResponseModel: CouponsListResponseModel


    /**
     * Gateway session, built by submitOrder only when the saved profile data parses; submitOrder
     * checks isInitialized before using it.
     */
    private lateinit var createSessionRequest: CreateSessionRequest


    /**
     * Injected by the app component in onCreateView; reading it before that first call throws.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Last answer of the location permission helper, passed on to requestLocation.
     */
    private var hasLocationPermission = false
    private var cardsRefreshed: Boolean = false

    /**
     * Adapter of the dralanix options, set by setupDralaNix; onCallBack 117 notifies it inside a
     * try that also covers the case where it is not set yet.
     */
    private lateinit var dralaNixAdapter: DralanixAdapter
    private var isFirstLoad = false
    /**
     * Address last shown by showSelectedAddress; the address screens receive it only when it has
     * been set.
     */
    private lateinit var selectedAddress: DeliveryAddress
    /**
     * Set to false when a transaction request is sent and back to true on a failure, on a status
     * other than success or failure, or when the place-order flow is dropped. While false, the
     * back key, the back image and the store link's default case do nothing.
     */
    private var buttonEnabled: Boolean = true

    // Position of the item in msrResponse, or -1 if absent or the list is not loaded yet
    private fun getMsrItemIndex(item: CardDetails?): Int {
        // Compares cardOid only and returns the first hit: for cards with oids a, b and c and an
        // item with oid b it returns 1. A null item or an unloaded list gives -1 without
        // searching.
        if (item != null && ::msrResponse.isInitialized) {
            for (index in 0 until msrResponse.size) {
                if (msrResponse[index].cardOid == item.cardOid) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * A second observer on uiEvent, separate from observeCartEvents, that refreshes the
     * place-order button through the companion when the cart is cleared or its store or local
     * database changes.
     */
    private fun observeClearCartEvents() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { data ->
            data?.let { event ->
                when (event.action) {
                    CLEAR_CART, CART_STORE_ID,CART_DB_CREATED -> {
                        // The elvis operator binds tighter than ==, so a missing SOURCE compares
                        // "" and the refresh is skipped; only carts opened from a dynamic link
                        // react to these actions.
                        if (arguments?.getString("SOURCE") ?: "" == "isFromDynamicLink") {
                            refreshPaymentState(this)
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Receives the COUPONS_LIST payload; the cast throws for any other type. With no coupons, or
     * no basket id to check them against, the count row is hidden and reads zero offers; otherwise
     * every listed coupon code is sent to applyCoupon so the server can say which apply to this
     * basket.
     */
    private fun handleCouponsResponse(data: Any?) {
        this.couponsListResponseModel = data as CouponsListResponseModel

        if (this.couponsListResponseModel.response.isNullOrEmpty()) {
            setOfferSectionVisible(false)
            binding.headerInclude.countText.text =
                "0 " + getString(R.string.available_offer)

        } else {
            // Without a basket id the offers request cannot be formed, which is the else branch
            // below.
            val basketId = AppPreferences.prefModel.basketId
            if (basketId.isNullOrEmpty().not()) {
                val request = ApplicableOfferRequest()
                request.basketId = basketId

                val coupons = ArrayList<String>()
                coupons.clear()
                // The double-bang operators require a non-null list and a couponCode on each
                // entry; a null one throws out of the observer.
                for (coupon in (this.couponsListResponseModel.response)!!) {
                    coupons.add(coupon?.couponCode!!)
                }
                request.coupons = coupons
                // The count row is made visible here only while headerInclude.contentLayout is
                // gone.
                if(binding.headerInclude.contentLayout.visibility == View.GONE){
                    setOfferSectionVisible(true)
                }
                viewModel.applyCoupon(request)
            } else {
                //Offer API Could not be called
                setOfferSectionVisible(false)
                binding.headerInclude.countText.text =
                    "0 " + getString(R.string.available_offer)
            }
        }
    }


    // The offers count row and its loading shimmer in the cart items block.
    private fun setOfferSectionVisible(visible: Boolean) {
        binding.headerInclude.countText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Offers shimmer; it is hidden when APPLICABLE_OFFERS succeeds or fails or COUPONS_LIST comes
     * without data, and the offers count click does nothing while it is shown.
     */
    private fun setLoadingState(loading: Boolean) {
        binding.headerInclude.shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Key listeners only receive events while their view holds focus, so the root is made
     * focusable in touch mode and asked for focus first.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()

        // The listener consumes every back key release, even when buttonEnabled is false or a
        // refresh is running, so back is blocked during a transaction rather than passed on; other
        // keys and the back key press return false.
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (buttonEnabled) {
                    if (viewModel.isNotRefreshing()) refreshMenuAndGoBack()
                }
                true
            } else false
        }
    }


    @Inject
    private var isAddressSelected = false
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var isLocationFetched = false
    private var isEditRequested = false
    /**
     * Latest basket answer, set by GET_BASKET_ITEM. The bill, store rows, payment preselection,
     * order submission and many click handlers read it, several with the double-bang operator, so
     * those paths need a basket answer first.
     */
    private var cartResponse: BasketItemResponseModel? = null
    /**
     * Cart rows from the local sync (SYNC_DB_CART_DATA); updateCartViews, submitOrder and the
     * guest route read them.
     */
    private lateinit var cartItemList: ArrayList<CartProductItem>
    private lateinit var lastUpdatedCartProduct: CartProductItem
    /**
     * Set true when the repeat-order screen opens from a line's increment and false on a
     * decrement, STOP_PRODUCT_UPDATE_SHIMMER, a refresh error or a location retry.
     * UPDATE_LINE_ITEM uses it to choose between processAddToBasketResponse and repeatCartItem.
     */
    private var isDialogShown = false
    /**
     * Chosen card, from the cards screen or matched from the basket's last payment. Null means
     * other payment methods or no choice, and submitOrder takes the gateway route in that case.
     */
    private var appliedOffer: CardDetails? = null
    private var selectedOnlineCard: CardDetails? = null
    private lateinit var crossSellResponseModel: CrossSellResponseModel
    /**
     * Makes reorderCart run once per fragment instance: later basket answers on a reorder go
     * through the normal update path.
     */
    private var isReorderDone = false
    private lateinit var availableItems: ArrayList<SavedCards>
    /**
     * True until the first non-empty basket answer. While true, view_cart is tracked and a
     * no-internet or basket failure shows the full error panel; after that, the same failures fall
     * through to the last branch of observeCartState and only show a snackbar.
     */
    private var couponsEnabled = true
    /**
     * cardName and cardNumber hold what setPaymentMethod last received and go to the payment
     * screen as CARD_NAME and CARD_NUMBER.
     */
    private var cardName = ""
    private var cardNumber = ""
    private var paymentType = ""
    private var deliveryAddress = DeliveryAddress()
    private var deliveryTime = ""
    /**
     * Position of appliedOffer in msrResponse, or -1 for other payment methods; sent to the
     * pay-with screen as CURRENT_ITEM.
     */
    private var currentItemIndex = -1

    // Handles the cart's UI events and updates the screen for each of them
    private fun handleCartEvent(e: Resource) {
        // The Resource's error field names the request that succeeded, so the switch is on it
        // rather than on status; observeCartState only calls this for SUCCESS.
        when (e.error) {
            // Local cart rows: the first sync hides the loading shimmer, and a non-empty cart
            // refreshes the address section and then redraws the items and bill.
            UiEvent.SYNC_DB_CART_DATA -> {
                if (binding.shimmerLoader.isVisible) {
                    setShimmerVisibility(false)
                } else {
                    isAddressSelected = true
                }
                // Unchecked cast; a payload of another type throws out of the observer.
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
                    if (source == "REORDER_SCREEN") {
                        binding.offersInclude.root.visibility = View.VISIBLE
                        binding.scrollContainer.visibility = View.GONE
                    } else {
                        refreshMenuAndGoBack()
                    }
                } else {
                    // refreshDeliveryAddress comes before updateCartViews, so on a reorder the
                    // basket refresh it starts is under way while the current rows are drawn.
                    refreshDeliveryAddress(
                        cartResponse?.response?.channel ?: AppPreferences.prefModel.orderingChannel ?: ""
                    )
                    updateCartViews()
                }
            }
            UiEvent.GET_BASKET_ITEM -> {
                // Cleared before anything that can throw, so onResume can ask for the basket again
                // even when this answer fails to process.
                isBasketFetchRequested = false
                try {
                    cartResponse = e.data as BasketItemResponseModel
                    // A basket with no items clears the saved note, dralanix choice and cached
                    // address; a reorder shows the offersInclude panel, any other source leaves
                    // the screen.
                    if (cartResponse?.response?.items?.isEmpty() == true) {
                        AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                            isAddressSelected = true
                            cartNote = ""
                            cartDralanixSelection = ""
                            cachedSelectedAddress=""
                        })
                        if (source == "REORDER_SCREEN") {
                            binding.offersInclude.root.visibility = View.VISIBLE
                            binding.scrollContainer.visibility = View.GONE
                        } else {
                            refreshMenuAndGoBack()
                        }
                    } else {
                        // couponsEnabled is cleared right after, so view_cart is tracked once per
                        // fragment instance, on the first non-empty basket.
                        if (couponsEnabled)
                            cartResponse?.response?.let {
                                EcommerceAnalytics2.trackViewCart(
                                    it,
                                    CartFragment::class.simpleName
                                )
                            }
                        couponsEnabled = false
                        cartResponse?.let {
                            viewModel.saveCartTotals(it)
                        }

                        // Store the basket's MOP channel and the applied coupons
                        AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                            // The ordering channel is overwritten only when the basket's channel
                            // maps to "mop-delivery": a basket mapping to "mop-delivery" stores
                            // that value, any other mapping leaves orderingChannel as it was. The
                            // applied coupons are stored as Gson JSON, which is the text "null"
                            // when the basket has none.
                            val channelFromBasket =
                                cartResponse?.response?.channel
                                    ?: AppPreferences.prefModel.orderingChannel
                                    ?: ""
                            val mop = AppUtils.toMopChannel(channelFromBasket)
                            if(mop=="mop-delivery"){
                                orderingChannel = AppUtils.toMopChannel(channelFromBasket)
                            }
                            appliedOfferData = Gson().toJson(cartResponse?.response?.coupons)
                        })
                        // On a reorder, the first basket answer hands the MENU_DATA argument and
                        // this basket to reorderCart; the card, coupon and cross-sell loads wait
                        // for a later answer.
                        if (source == "REORDER_SCREEN" && !isReorderDone) {
                            isReorderDone = true
                            viewModel.reorderCart(
                                arguments?.getParcelable<ProductListModel>(
                                    "MENU_DATA"
                                ),
                                cartResponse
                            )
                        } else {
                            // Outside the first reorder answer, every basket answer updates the
                            // basket through the ViewModel and then reloads cross-sell, dralanix,
                            // card and coupon data.
                            viewModel.updateItemInBasket(
                                e.data as BasketItemResponseModel,
                                isLoaded
                            )
                            isLoaded = false

                            if (cartResponse != null && !cartResponse?.response?.items.isNullOrEmpty()) {
                                loadCartData()
                            }
                        }
                        // A logged-in user's basket with a delivery address oid also loads that
                        // address.
                        if (AppPreferences.prefModel.isLogin) {
                            cartResponse?.response?.let {
                                cartResponse?.response?.deliveryAddressOid
                                    ?.let {
                                        viewModel.loadDeliveryAddress(
                                            cartResponse?.response?.deliveryAddressOid?.toString()
                                                ?: ""
                                        )
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while handling the answer, such as a payload of another type,
                    // only hides the shimmer and logs it; the screen keeps its previous state.
                    setShimmerVisibility(false)
                    Log.e("CartFragment", "Failed to handle basket response", e)
                }
            }
            // After a decrement the answer goes through processAddToBasketResponse with the line's
            // position; after the repeat-order screen it goes to repeatCartItem with
            // lastUpdatedCartProduct.
            UiEvent.UPDATE_LINE_ITEM -> if (!isDialogShown) {
                viewModel.processAddToBasketResponse(
                    e.data as AddToBasketResponse,
                    AnalyticsEvent.Cart.toString(),
                    selectedPosition
                )

            } else {
                val addToBasketResponse = e.data as AddToBasketResponse
                viewModel.repeatCartItem(
                    lastUpdatedCartProduct,
                    addToBasketResponse
                )
            }

            UiEvent.DELETE_LINE_ITEM -> {
                // The delete answer is synced with the product rebuilt from removeCartItem's JSON
                // and the position of the last adapter action.
                val deleteResponse = e.data as DeleteLineItemResponse
                // removeCartItem's lineItemId is non-null here, because onItemSelected and
                // onConfirm only send a delete when it is present.
                viewModel.syncDeletedLineItem(
                    Gson().fromJson(
                        removeCartItem.product,
                        ProductItems::class.java
                    ).copy(position = selectedPosition),
                    removeCartItem.lineItemId!!,
                    deleteResponse
                )
            }

            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                // Related products lead to a menu request for the basket's store and channel,
                // whose MENU_DATA answer is matched in updateCrossSellProducts; a store id that is
                // not a number is sent as 0.
                crossSellResponseModel = e.data as CrossSellResponseModel
                if (!crossSellResponseModel.response?.data?.relatedProducts.isNullOrEmpty()) {
                    viewModel.loadMenuForChannel(
                        UiEvent.MENU_DATA,
                        cartResponse?.response?.storeId?.toIntOrNull() ?: 0,
                        cartResponse?.response?.channel ?: ""
                    )

                } else {
                    binding.summaryInclude.containerLayout.visibility = View.GONE
                }
            }

            UiEvent.MENU_DATA -> {
                updateCrossSellProducts(e.data as ProductListModel)
            }

            UiEvent.UPDATED_MENU -> {
                // UPDATED_MENU only navigates when onItemAdded asked for it, and the flag is
                // cleared first so a repeated answer does not open the screen twice.
                isAddressSelected = true
                if (isEditRequested) {
                    isEditRequested = false
                    val bundle = Bundle()
                    bottomSheet?.let {
                        bundle.putParcelable("MENU_MULTI_DATA", it)
                    }
                    // The product is rebuilt from removeCartItem's JSON with its productUniqueId
                    // and list position.
                    bundle.putParcelable(
                        "PRODUCT_DATA",
                        Gson().fromJson(
                            removeCartItem.product,
                            ProductItems::class.java
                        ).copy(
                            productUniqueId = removeCartItem.productUniqueId,
                            position = selectedPosition
                        )
                    )
                    bundle.putParcelable("CART_PRODUCT_DATA", removeCartItem)
                    bundle.putString("SOURCE", "CART_SCREEN")
                    bundle.putBoolean("IS_FROM_MENU", deliveryMode)

                    (binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter).replaceItems(arrayListOf())

                    // The item list is emptied just before leaving; the next resume loads the
                    // basket again and refills it.
                    binding.root.findNavController().navigate(
                        R.id.action_cartFragment_to_menuCustomizationFragment,
                        bundle
                    )
                }
            }

            // The session answer opens the payment flow with the card name and number, the payment
            // mode kept in couponCode, the store id and, when known, the tax.
            UiEvent.CREATE_SESSION -> {
                (activity as HomeActivity).restartHyperServices()
                val bundle = Bundle()
                bundle.putParcelable(
                    "PAYLOAD",
                    e.data as CreateSessionResponseModel
                )
                bundle.putString("CARD_NAME", cardName)
                bundle.putString("CARD_NUMBER", cardNumber)
                bundle.putString("Payment Method", couponCode)
                // Needs a basket answer; the double-bang operator throws without one.
                bundle.putString("storeId", cartResponse!!.response.storeId)
                cartResponse?.response?.tax?.value?.let{
                    bundle.putDouble(
                        "Tax",
                        it)
                }
                // If the navigation fails, the place-order button, shimmer and refreshing flag are
                // put back so the user can try again.
                try {
                    binding.addressInclude.tvPlaceOrder.findNavController().navigate(
                        R.id.action_cartFragment_to_paymentFlowFragment,
                        bundle
                    )
                } catch (e: Exception) {
                    buttonEnabled = true
                    viewModel.setRefreshing(false)
                    binding.addressInclude.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.addressInclude.tvPlaceOrder.visibility = View.VISIBLE
                }
            }

            UiEvent.COMMIT_TRASACTION -> {
                // A committed transaction copies the local cart rows before deleting them, so the
                // tracking screen still receives them as CART_PRODUCT_DATA.
                val cartProductItemList = ArrayList<CartProductItem>()
                // With no database available, the copy is empty and nothing is deleted.
                val cartProductItem: List<CartProductItem> = DatabaseHolder.getDatabase()?.cartProductItemDao()?.listAllCartItems() ?: emptyList()
                cartProductItemList.addAll(cartProductItem)

                DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
                TSBApplication.getHomeActivity().setHasCartItems(false)
                // basketId is cleared together with the note, dralanix and cached address, so no
                // later screen sees the placed basket.
                AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                    basketId=""
                    cartNote=""
                    cartDralanixSelection=""
                    cachedSelectedAddress=""
                })
                val intent = Bundle()
                // The order id comes from viewModel.orderCurrency.
                intent.putString("orderId", viewModel.orderCurrency)
                intent.putString(getString(R.string.from), getString(R.string.param_cart))
                intent.putParcelableArrayList("CART_PRODUCT_DATA", (cartProductItemList))
                intent.putString("Payment Method", couponCode)
                binding.addressInclude.tvPlaceOrder.findNavController()
                    .navigate(R.id.trackMyOrderFragment, intent)
            }

            else -> {
                // Requests without a case above are told apart here by payload type (saved cards)
                // or by the error field (cards, offers, dralanix list, serviceability).
                if (e.data is SavedCardResponseModel) {
                    val offerResponse: SavedCardResponseModel =
                        e.data as SavedCardResponseModel

                        availableItems = offerResponse.response.cards
                } else if (e.error == UiEvent.MSR_CARD) {
                    // The double-bang operator requires the card list in the answer.
                    msrResponse = (e.data as MsrCardListResponseModel).msrResponse!!

                    // With a card already chosen, isProcessing is true only after a REFRESH_CARDS
                    // result; the card is found again in the fresh list and the order is sent when
                    // the new balance covers the total. For a total of 250.0, a balance of 300.0
                    // submits and a balance of 200.0 does nothing more.
                    if (appliedOffer != null) {
                        if (isProcessing) {
                            isProcessing = false

                            // A card matches when the chosen card's number starts with the listed
                            // card's number; each match replaces appliedOffer, so the last match
                            // in the list wins.
                            msrResponse.forEach { offer ->
                                if (appliedOffer?.longCardNumber?.toString()?.startsWith(offer.longCardNumber.toString()) == true) {
                                    cardName = offer.cardName.toString()
                                    appliedOffer = offer
                                    currentItemIndex = getMsrItemIndex(appliedOffer!!)
                                }
                            }

                            if ((viewModel.getTotalPrice().value ?: 0.0) <= (appliedOffer?.balance ?: 0.0)) {
                                viewModel.setRefreshing(true)
                                binding.addressInclude.tvPlaceOrderShimmer.visibility = View.VISIBLE
                                binding.addressInclude.tvPlaceOrder.visibility = View.GONE

                                submitOrder()
                            }
                        }
                    } else {

                        // Only "mop-delivery" with card payments enabled for delivery, or
                        // "mop-pickup" with them enabled for pickup, counts; any other channel
                        // gives false. The gateway flag below follows the same rule.
                        var isMSRAvailable =
                            if (cartResponse?.response?.channel == "mop-delivery" && cartResponse?.response?.deliveryPaymentModes?.msrEnabled == true) true else if (cartResponse?.response?.channel == "mop-pickup" && cartResponse?.response?.pickupPaymentModes?.msrEnabled == true) true else false

                        var isPGAvailable =
                            if (cartResponse?.response?.channel == "mop-delivery" && cartResponse?.response?.deliveryPaymentModes?.pgEnabled == true) true else if (cartResponse?.response?.channel == "mop-pickup" && cartResponse?.response?.pickupPaymentModes?.pgEnabled == true) true else false

                        // Without a chosen card, the payment choice is restored from the basket's
                        // last payment: a card when it was "MSR" and cards are allowed here, or
                        // other payment methods when it was "ONLINE" and the gateway is allowed.
                        if (cartResponse!!.response.cardNumber != null && cartResponse!!.response.cardName.toString().isNotEmpty() && cartResponse?.response?.lastPaymentMode.equals(
                                "MSR",
                                true
                            ) && isMSRAvailable
                        ) {
                            updatePlaceOrderButton()
                            var balance: String = cartResponse!!.response.cardName.toString()
                            var cardName = ""

                            // Select the card that matches the basket's card number, card id or the current selection
                            msrResponse.forEach { offer ->
                                if (appliedOffer == null) {
                                    if (cartResponse!!.response.cardNumber == null) {

                                    } else if (cartResponse!!.response.cardNumber.toString().startsWith(
                                            offer.longCardNumber.toString()
                                        )
                                    ) {
                                        // The display name prefers cardName, then
                                        // personalizedName, then the empty string.
                                        cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                            ?: "" else if (!offer.personalizedName
                                                .isNullOrEmpty()
                                        ) offer.personalizedName ?: "" else ""
                                        appliedOffer = offer
                                        balance = offer.balance.toString()
                                        currentItemIndex = getMsrItemIndex(appliedOffer!!)
                                        // return@forEach ends only this card's lambda and the loop
                                        // goes on, so the third check can still replace the choice
                                        // with a later card.
                                        return@forEach
                                    }
                                }

                                // Second rule: while nothing is chosen, the basket's cardName is
                                // compared with the card's cardOid.
                                if (appliedOffer == null) {
                                    if (cartResponse!!.response.cardName == null) {

                                    } else if (cartResponse!!.response.cardName?.equals(offer.cardOid) == true) {
                                        cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                            ?: "" else if (!offer.personalizedName
                                                .isNullOrEmpty()
                                        ) offer.personalizedName ?: "" else ""
                                        appliedOffer = offer
                                        balance = offer.balance.toString()
                                        currentItemIndex = getMsrItemIndex(appliedOffer!!)
                                        return@forEach
                                    }
                                }

                                // Third rule, checked for every card whether or not a choice was
                                // made above: the chosen card's number starting with this card's
                                // number replaces the choice.
                                if (appliedOffer?.longCardNumber?.toString()
                                        ?.startsWith(offer.longCardNumber.toString()) == true
                                ) {
                                    cardName = if (!offer.cardName.isNullOrEmpty()) offer.cardName
                                        ?: "" else if (!offer.personalizedName
                                            .isNullOrEmpty()
                                    ) offer.personalizedName ?: "" else ""
                                    appliedOffer = offer
                                    balance = offer.balance.toString()
                                    currentItemIndex = getMsrItemIndex(appliedOffer!!)
                                }
                            }
                            setPaymentMethod(cardName, balance)

                        } else if (cartResponse!!.response.lastPaymentMode.equals(
                                "ONLINE",
                                true
                            )
                            && isPGAvailable
                        ) {
                            // Choosing the gateway clears both card choices, so submitOrder takes
                            // the gateway route.
                            appliedOffer = null
                            selectedOnlineCard = null
                            setPaymentMethod(
                                getString(R.string.other_payment_methods),
                                ""
                            )

                        }

                        // Same resubmission as in the branch above, here for a REFRESH_CARDS
                        // result that came back with no card chosen beforehand, after the
                        // preselection has run.
                        if (isProcessing) {
                            isProcessing = false

                            msrResponse.forEach { offer ->
                                if (appliedOffer?.longCardNumber?.toString()?.startsWith(offer.longCardNumber.toString()) == true) {
                                    cardName = offer.cardName.toString()
                                    appliedOffer = offer
                                    currentItemIndex = getMsrItemIndex(appliedOffer!!)
                                }
                            }

                            if ((viewModel.getTotalPrice().value ?: 0.0) <= (appliedOffer?.balance ?: 0.0)) {
                                viewModel.setRefreshing(true)
                                binding.addressInclude.tvPlaceOrderShimmer.visibility = View.VISIBLE
                                binding.addressInclude.tvPlaceOrder.visibility = View.GONE

                                submitOrder()
                            }
                        }
                    }
                } else if (e.error == UiEvent.APPLICABLE_OFFERS) {
                    updateApplicableOffers(e)
                } else if (e.error == UiEvent.DRALANIX_LIST) {
                    dralanixData = (e.data as DralanixResponseModel)
                    setupDralaNix(dralanixData.items)
                } else if(e.error == UiEvent.SERVICE_ABILITY){
                    val serviceAbility = e.data as ServiceAbilityResponseModel
                    // A rider count of zero or less reports delivery as unavailable; a count of 2
                    // continues to submitOrder.
                    updateDeliveryAvailability(if (serviceAbility.response.available_rider_count <= 0) false else true)
                }
            }
        }
    }
    @Inject

    private var isPrefilledProduct = true


    private lateinit var cartSummary: CartProductItem



    private lateinit var analyticsHelper: CouponsListResponseModel
    private lateinit var cardList: ArrayList<CardDetails>
    private var plannedStoreId: String = ""
    private var isReloadNeeded: Boolean = false

    /**
     * Sent back as REFRESH_MENU when the cart closes through refreshMenuAndGoBack; set after
     * changes that the previous screen should reload for, such as a decrement, an address or login
     * result, MENU_REFRESH or a refresh error.
     */
    private var isPendingRefresh = false
    private var previousStoreId: String = ""


    @SuppressLint("SetTextI18n")
    private fun updateApplicableOffers(event: Resource) {
        // The answer is kept twice: applicableOffers is passed to the offer list screen and
        // applicableOfferResponse is what buildApplicableCoupons filters.
        if (event.error == UiEvent.APPLICABLE_OFFERS) {
            setLoadingState(false)

            applicableOffers = event.data as ApplicableOfferResponse
            applicableOfferResponse = applicableOffers

            if (applicableOffers.response.applicableCoupons.isEmpty()) {
                binding.headerInclude.countText.text = "0 " + getString(R.string.available_offer)
            } else {
                // The count comes from buildApplicableCoupons, which leaves out applied offers and
                // some indexed duplicates, so it can be lower than the number of applicable
                // coupons.
                val count = buildApplicableCoupons()
                // Zero or less shows "0" with the singular string, 1 the singular string, and a
                // count such as 3 shows "3 " followed by available_offers.
                if (count == 0 || count < 0) {
                    binding.headerInclude.countText.text = "0 " + getString(R.string.available_offer)
                } else if (count == 1) {
                    binding.headerInclude.countText.text = "$count " + getString(R.string.available_offer)
                } else {
                    binding.headerInclude.countText.text = "$count " + getString(R.string.available_offers)
                }
            }
        }
    }

    // Scrolls the content down when the focused view gains focus
    private fun onNoteFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // The scroll target is a fixed vertical offset of 1100 pixels in the scroll container.
            binding.scrollContainer.smoothScrollTo(0, 1100)
        }
    }

    private fun updateCrossSellProducts(crossSell: ProductListModel) {
        // No menu means no cross-sell section. Otherwise each related product id from the earlier
        // cross-sell answer is looked up in the menu; ids missing from the menu are dropped and
        // repeats are collapsed by id.
        if (crossSell.response.isNullOrEmpty()) {
            binding.summaryInclude.containerLayout.visibility = View.GONE
            return
        }
        // crossSellResponseModel is set by GET_CROSS_SELL_PRODUCT before it asks for this menu;
        // for related ids 12, 12 and 40 against a menu holding only 12, one product is shown.
        val filteredList =
            ArrayList<ProductItems>()
        (crossSellResponseModel.response?.data?.relatedProducts)!!.forEach { relatedProduct ->
            findCouponItem(relatedProduct, crossSell)?.let { filteredList.add(it) }
        }

        if (filteredList.isEmpty()) {
            binding.summaryInclude.containerLayout.visibility = View.GONE
        } else {
            val adapter = binding.summaryInclude.crossSellList.adapter as RelatedProductAdapter
            // The adapter is the one setupRecyclerView created, so that must have run on this
            // binding.
            val uniqueList = filteredList.distinctBy { it.id }
            adapter.updateList(uniqueList)

            binding.summaryInclude.containerLayout.visibility = View.VISIBLE

        }
    }

    // Passes the menu refresh flag back to the previous screen and closes the cart
    private fun refreshMenuAndGoBack() {
        // The result is written to the previous back stack entry before the back press pops this
        // screen, so that screen finds it when it resumes.
        setNavResult("REFRESH_MENU", isPendingRefresh)
        requireActivity().onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun observeCartEvents() {
        // Handles uiEvent actions: loading state, dialogs, reloads, navigation and error panels.
        viewModel.uiEvent.observe(viewLifecycleOwner) { result ->
            when (result.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // A null payload counts as false, which ends the loading state and shows the
                    // content.
                    if (result.data != null && result.data as Boolean) {
                        if (binding.shimmerLoader.visibility != View.VISIBLE) {
                            binding.shimmerLoader.visibility = View.VISIBLE
                            binding.scrollContainer.visibility = View.GONE
                        }
                    } else {
                        // Ending progress also clears refreshing and redraws the header for the
                        // current login state.
                        isScreenReady = true
                        viewModel.setRefreshing(false)
                        binding.shimmerLoader.visibility = View.GONE
                        binding.scrollContainer.visibility = View.VISIBLE
                        refreshHeaderVisibility()
                    }
                }
                // Shows the removal warning; its answer comes back in onConfirm (delete) or
                // onCancel (reset the selections).
                UiEvent.REMOVE_QUANTITY_WARNING -> {
                    if (!isLoaded) {
                        isReloadNeeded = true
                    }
                    successDialog.show(childFragmentManager, "")
                }

                // Quantity and product updates reload the basket by the saved basket id and end
                // refreshing.
                UiEvent.UPDATE_PRODUCT_QUANTITY -> {
                    val idFromPrefs = AppPreferences.prefModel.basketId

                    idFromPrefs?.let {
                        isCartLoaded = true
                        viewModel.loadBasket(it)
                        viewModel.setRefreshing(false)
                    }
                }

                // Every note change is written to the saved preferences, which initViews puts back
                // into the note field.
                UiEvent.ON_TEXT_CHANGES -> {
                    val prefs = AppPreferences
                    val prefModel = prefs.prefModel
                    prefModel.cartNote = result.data.toString()
                    prefs.applyPrefModel(prefModel)
                }

                UiEvent.PRODUCT_UPDATED -> {
                    val idFromPrefs = AppPreferences.prefModel.basketId
                    if (idFromPrefs != null) {
                        isCartLoaded = true
                        viewModel.loadBasket(idFromPrefs)
                        viewModel.setRefreshing(false)
                    }
                }

                UiEvent.ORDER_DETAIL -> {
                    val orderId = result.data.toString()
                    findNavController().navigate(R.id.trackMyOrderFragment, Bundle().apply { putString("orderId", orderId) })
                }

                UiEvent.INITIATE_ERROR -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = result.data.toString(),

                        )
                }

                UiEvent.COUPONS_LIST -> {
                    if (result.data != null) {
                        handleCouponsResponse(data = result.data)
                    } else {
                        setLoadingState(false)
                        binding.headerInclude.countText.text = "0 " + getString(R.string.available_offer)
                    }
                }


                UiEvent.REORDER_CART_UPDATED -> {
                    // Throws if no basket response has arrived yet. The lists (cross-sell, cards, coupons)
                    // are asked once, with the basket the reorder cart refreshes next (refreshDeliveryAddress).
                    viewModel.updateItemInBasket(cartResponse!!, false)
                }


                // Marks that the previous screen should reload its menu when the cart closes.
                UiEvent.MENU_REFRESH -> {
                    isPendingRefresh = true
                }

                // Show an error message when the cart could not be refreshed
                UiEvent.SHOW_CART_REFRESH_ERROR -> {
                    // Error panel with the go-to-menu link hidden; the dialog flag and view reuse
                    // flag are reset.
                    isDialogShown = false
                    isViewReused = false

                    binding.offersInclude.tvErrorText.text = getString(R.string.oops_something_went_wrong)
                    binding.offersInclude.tvErrorDescription.text =
                        getString(R.string.reorder_cart_creation_error)
                    binding.offersInclude.root.visibility = View.VISIBLE
                    binding.offersInclude.tvGotoMenu.visibility = View.GONE
                    binding.scrollContainer.visibility = View.GONE

                    isPendingRefresh = true
                }
                UiEvent.DELIVERY_ADDRESS -> {

                    val storeId =
                        cartResponse?.response?.channel ?: AppPreferences.prefModel.previousCartStoreID ?: ""
                    viewModel.storeId = storeId
                }

                // The payload says whether saved addresses exist: a logged-in user with addresses
                // goes to the address list, anyone else to the new-address form; both carry
                // IS_FROM_CART and the current address when there is one.
                UiEvent.DELIVERY_ADDRESS_PRESENT -> {

                    val isPresent = result.data as Boolean
                    val isLogin = AppPreferences.prefModel.isLogin

                    // A failed navigation is dropped and the screen stays as it is.
                    try {
                        if (isLogin && isPresent) {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_FROM_CART", true)


                            if (::selectedAddress.isInitialized) {

                                bundle.putParcelable(
                                    "SELECTED_ADDRESS",
                                    selectedAddress
                                )
                            }

                            findNavController().navigate(
                                R.id.action_cartFragment_to_myAddressesFragment,
                                bundle
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_FROM_CART", true)

                            if (::selectedAddress.isInitialized) {

                                bundle.putParcelable(
                                    "SELECTED_ADDRESS",
                                    selectedAddress
                                )
                            }

                            findNavController().navigate(
                                R.id.action_cartFragment_to_addNewAddressFragment,
                                bundle
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                // Ends the repeat-order state, so the next UPDATE_LINE_ITEM goes through
                // processAddToBasketResponse.
                UiEvent.STOP_PRODUCT_UPDATE_SHIMMER -> {
                    isDialogShown = false
                }

                else -> {

                }
            }
        }
    }

    private lateinit var addressList: ArrayList<DeliveryAddress>




    @SuppressLint
    private fun observeCartState() {
        // Null values are skipped; onDestroyView sets one so a new view does not replay the last
        // result.
        viewModel.cartDataLiveData.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                when (event.status) {
                    UiEvent.SUCCESS -> {
                        handleCartEvent(event)
                    }
                    UiEvent.FAIL -> {
                        // Each failure re-enables the button first, whatever the request was.
                        buttonEnabled = true
                        // Failed line changes and deletes reset the adapter's item selections;
                        // failed cross-sell or menu loads hide the cross-sell section.
                        if (event.error == UiEvent.UPDATE_LINE_ITEM || event.error == UiEvent.UPDATED_MENU){
                            (binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter).resetItemSelections()
                        }else if(event.error == UiEvent.DELETE_LINE_ITEM){
                            (binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter).resetItemSelections()
                        }else if(event.error == UiEvent.GET_CROSS_SELL_PRODUCT || event.error == UiEvent.MENU_DATA){
                            binding.summaryInclude.containerLayout.visibility = View.GONE
                        }else if (event.error == UiEvent.APPLICABLE_OFFERS) {
                            setLoadingState(false)
                            binding.headerInclude.countText.text = "0" + " " +  getString(R.string.available_offer)
                        }
                        else if (event.error == UiEvent.REORDER_CART_ERROR) {
                            // A failed reorder shows the error panel in place of the cart.
                            setShimmerVisibility(false)
                            binding.offersInclude.tvErrorText.text = getString(R.string.oops_something_went_wrong)
                            binding.offersInclude.tvErrorDescription.text = getString(R.string.reorder_cart_creation_error)
                            binding.offersInclude.root.visibility = View.VISIBLE
                            binding.offersInclude.tvGotoMenu.visibility = View.GONE
                            binding.scrollContainer.visibility = View.GONE
                        } else if(couponsEnabled && event.error == UiEvent.NO_INTERNET_CONNECTION){
                            // A no-internet failure before the first basket answer shows the
                            // no-internet panel and ends refreshing.
                            setShimmerVisibility(false)
                            isLoaded = false
                            binding.offersInclude.tvErrorText.text = getString(R.string.no_internet_title_on_screen)
                            binding.offersInclude.tvErrorDescription.text = getString(R.string.no_internet_msg_on_screen)
                            binding.offersInclude.root.visibility = View.VISIBLE
                            binding.offersInclude.tvGotoMenu.visibility = View.GONE
                            binding.scrollContainer.visibility = View.GONE
                            viewModel.setRefreshing(false)
                            return@observe
                        } else if (couponsEnabled && event.error == UiEvent.GET_BASKET_ITEM) {
                            // A basket failure before the first basket answer shows the server's
                            // message, marks the menu for reload and loads the current stores.
                            setShimmerVisibility(false)
                            isLoaded = false
                            binding.offersInclude.tvErrorText.text = getString(R.string.oops_something_went_wrong)
                            binding.offersInclude.tvErrorDescription.text = event.data.toString()
                            binding.offersInclude.root.visibility = View.VISIBLE
                            binding.offersInclude.tvGotoMenu.visibility = View.GONE
                            binding.scrollContainer.visibility = View.GONE
                            isPendingRefresh = true
                            viewModel.loadCurrentStores()
                            return@observe
                        } else if (event.error == UiEvent.GET_ACTIVE_BASKET) {
                            // A failed active-basket request shows the panel and loads the stores,
                            // whether or not a basket came before.
                            setShimmerVisibility(false)
                            isLoaded = false
                            binding.offersInclude.root.visibility = View.VISIBLE
                            binding.scrollContainer.visibility = View.GONE
                            binding.scrollContainer.visibility = View.GONE
                            isPendingRefresh = true
                            viewModel.loadCurrentStores()
                        } else if (event.error == UiEvent.SERVICE_ABILITY){
                            // A serviceability failure is handled as no riders: the place-order
                            // state is restored and the unavailable message shown.
                            setDeliveryAvailability(this, false)
                        } else {
                            (binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter).resetItemSelections()
                            // Any other failure resets the item selections and shows the payload's
                            // text in a snackbar.
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = event.data.toString()
                            )
                        }
                    }
                    else -> buttonEnabled = true
                }
            }
        }
    }

    /**
     * Does nothing when called with false. Otherwise it tries the activity's last location, then
     * LocationHelper, and shows the store distance; without a location it retries every 3 seconds
     * until one is found.
     */
    private fun requestLocation(checkLocationPermission: Boolean) {
        if (checkLocationPermission) {
            try {
                // Get the location from HomeActivity
                val homeActivity = activity as HomeActivity
                // The cast assumes HomeActivity; any exception in this block ends the attempt
                // without a retry.
                currentLocation = homeActivity.getLastLocation()

                if (currentLocation == null) {
                    currentLocation = LocationHelper.getLastKnownLocation(
                        requireActivity(),
                        TSBApplication.getAppContext()
                    )
                }

                //  Ensure valid coordinates exist before triggering handleLocation
                if (currentLocation?.latitude != null) {
                    // latitude is a non-null Double, so this test is true exactly when a location
                    // object exists.
                    updateLocationDisplay(currentLocation!!)
                } else {
                    // Retry after 3 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The handler runs even while the fragment is stopped; the retry defers to
                        // the lifecycle scope for that reason.
                        retryLocationRequest()
                    }, 3000)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This sets isDialogShown back to false inside lifecycleScope and then calls
     * requestLocation again.
     */
    private fun retryLocationRequest() {
        // launchWhenStarted holds the block until the fragment is at least started and drops it if
        // the lifecycle is destroyed first, so retries posted while in the background wait for the
        // screen.
        lifecycleScope.launchWhenStarted {
            isDialogShown = false
            requestLocation(true)
        }
    }


    private var backEnabled: Boolean = true

    private lateinit var upPairList: ArrayList<Pair<View, Int>>


    private var spinnerEnabled = false

    private var shouldRemove = false
    private var cartId = ""
    private var autoSelect: Boolean = false
    private var originalPairList: ArrayList<Pair<View, Int>>? = null
    private var upReviewList: ArrayList<Pair<View, Int>>? = null

    private var locationDetailsLoaded: Boolean = false
    private var cartResponseLoaded: Boolean = false
    /**
     * True from fetchSession's basket request until its GET_BASKET_ITEM answer; onResume skips its
     * own fetch while it is set.
     */
    private var isBasketFetchRequested: Boolean = false

    private var acceptMarketing: String = ""


    private var isNEBOrStateSelected = false



    /**
     * Builds the transaction request from the basket, cart rows, note, channel and cached address,
     * then picks one route. A total of zero or less goes through "COUPON" with no card; no chosen
     * card goes to the gateway with a session built from the profile; a card whose balance is
     * below the total opens the reload screen; a card that covers the total goes through "MSR".
     */
    private fun submitOrder() {
        val prefModel = AppPreferences.prefModel
        // A null cached address reaches Gson, which returns null for null input, and an empty one
        // is skipped, so both leave shippingAddress null; any other text is parsed.
        val shippingAddress = if (prefModel.cachedSelectedAddress?.isEmpty() != true) Gson().fromJson(
            prefModel.cachedSelectedAddress, DeliveryAddress::class.java
        ) else null

        val orderList = arrayListOf<LineItems>()

        // Each cart row becomes a LineItems with its category and product id and, from the product
        // JSON, the first small image URL and the name.
        cartItemList.forEach {
            val item = LineItems()
            item.categoryId = it.categoryId.toString()
            item.productId = it.productId.toString()
            val pItem = Gson().fromJson(it.product, ProductItems::class.java)
            item.productImage = pItem?.images?.small?.get(0)?.url.toString()
            if (pItem != null) item.productName = pItem.name
            orderList.add(item)

        }
        val channel = cartResponse?.response?.channel ?: ""
        // Pickup channels get a dine-in or take-away label, depending on whether the saved
        // ordering channel contains DINE_IN; an empty saved channel and all other channels give
        // "".
        val orderType =
            if (AppUtils.toMopChannel(channel).startsWith("mop-pickup", ignoreCase = true)) {
                if (prefModel.orderingChannel.isNullOrEmpty()) "" else if (prefModel.orderingChannel!!.contains(
                        "DINE_IN"
                    )
                ) TSBApplication.appContext.getString(
                    R.string._dine_in
                ) else TSBApplication.appContext.getString(
                    R.string._take_away
                )
            } else {
                ""
            }

        // The arguments are positional: basket id, "APP", the number of cart rows, the order type
        // label, three nulls, the note text, the order type mapped from the saved channel, the
        // address with its oid passed through CryptoUtils.encrypt, the lines and the dralanix
        // instructions.
        val initiateTransactionRequestModel = InitiateTrasactionRequestModel(
            prefModel.basketId,
            "APP",
            cartItemList.size,
            orderType,
            null,
            null,
            null,
            binding.priceInclude.editText.text.toString(),
            AppUtils.toOrderType(prefModel.orderingChannel ?: ""),
            shippingAddress?.copy(deliveryAddressOid = CryptoUtils.encrypt(shippingAddress?.deliveryAddressOid)),
            orderList, instructions,
        )

        //Create session request model

        val profileData =
            Gson().fromJson(prefModel.profileData, ProfileData::class.java)

        // Missing or unparsable profile data leaves createSessionRequest unset, which the gateway
        // route checks below.
        if (profileData != null) {
            var phone: String?
            try {
                // The phone comes from the profile, else from the saved mobile number, else null;
                // if reading fails it falls back to the saved number or "".
                phone = if (profileData.mobileNumber != null) {
                    profileData.mobileNumber
                } else {
                    if (AppPreferences.prefModel.mobileNumber != null) {
                        AppPreferences.prefModel.mobileNumber ?: ""
                    } else {
                        null
                    }
                }

            } catch (ex: Exception) {
                phone = AppPreferences.prefModel.mobileNumber ?: ""
            }
            if (phone != null) {
                // Only the last 10 characters are kept: a 12-character number becomes substring(2,
                // 12).
                if (phone.length > 10) {
                    phone = phone.substring(phone.length - 10, phone.length) // strip a leading country code
                }
            }

            // The amount is the total LiveData value as text, 249.5 becoming "249.5", and the
            // currency is fixed to INR.
            createSessionRequest = CreateSessionRequest(
                null,
                "${viewModel.getTotalPrice().value}",
                "INR",
                profileData.emailId,
                phone ?: "",
                prefModel.pgReturnUrl,
                null,
                null
            )

        }

        // A total of zero or less, as when coupons cover the whole order, needs no payment and
        // goes through the "COUPON" route; it requires the total to carry a value.
        if (cartResponse != null && cartResponse!!.response.total != null && cartResponse!!.response.total?.value!! <= 0.0) {

            // buttonEnabled goes false before each request sent from here, so the back key and
            // back image stay disabled until an answer or failure arrives.
            buttonEnabled = false

            viewModel.initiateTransactionWithCard(
                initiateTransactionRequestModel,
                null,
                null,
                "COUPON"
            )

        } else {

            if (appliedOffer == null) {
                // The gateway session is built only when profile data was parsed. Without it
                // nothing is sent and the button comes back.
                if (::createSessionRequest.isInitialized) {
                    buttonEnabled = false

                    viewModel.initiateTransaction(
                        initiateTransactionRequestModel, createSessionRequest
                    )
                } else {
                    viewModel.setRefreshing(false)
                    binding.addressInclude.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.addressInclude.tvPlaceOrder.visibility = View.VISIBLE
                }
            } else {

                // A card balance below the total cannot pay alone: for a total of 500.0 and a
                // balance of 300.0 the reload screen opens with all cards, the card's position and
                // the payment data, and the button comes back here.
                if ((viewModel.getTotalPrice().value ?: 0.0) > (appliedOffer?.balance ?: 0.0)) {

                    viewModel.setRefreshing(false)

                    // Block E-Gift card from reloading
                    if (appliedOffer?.cardType == "EGIFT") {
                        CustomSnackBar.showSnackBar(
                            null,
                            binding.root,
                            null,
                            getString(R.string.you_cannot_reload_gift_card)
                        )
                        buttonEnabled = true
                        binding.addressInclude.tvPlaceOrderShimmer.visibility = View.GONE
                        binding.addressInclude.tvPlaceOrder.visibility = View.VISIBLE
                        return
                    }

                    // The redeem request asks for the full total against the chosen card.
                    val msrRedeemRequest = MsrRedeemRequest().apply {
                        cardOid = appliedOffer?.cardOid
                        txnAmount = viewModel.getTotalPrice().value
                    }

                    val paymentData = PartialPaymentRequest().apply {
                        this.initiateTrasactionRequestModel = initiateTransactionRequestModel
                        this.msrRedeemRequest = msrRedeemRequest
                        longCardNumber = appliedOffer?.longCardNumber
                        cardOid = appliedOffer?.cardOid
                    }


                    // The reload screen only opens when the card is found in the loaded list;
                    // otherwise nothing is sent and only the button returns.
                    val selectedCardIndex = getMsrItemIndex(appliedOffer)
                    val bundle = Bundle()


                    if (::msrResponse.isInitialized)
                        bundle.putParcelableArrayList("MSR_CARDS_DATA", msrResponse)
                    else bundle.putParcelableArrayList("MSR_CARDS_DATA", arrayListOf())

                    bundle.putInt("CLICK_POSITION", getMsrItemIndex(appliedOffer))
                    bundle.putParcelable("PAYMENT_DATA", paymentData)



                    if (selectedCardIndex != -1) {
                        try {
                            binding.addressInclude.tvPlaceOrder.findNavController().navigate(
                                R.id.action_cartFragment_to_reloadCardFragment, bundle
                            )
                        } catch (e: Exception) {

                        }

                    }

                    binding.addressInclude.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.addressInclude.tvPlaceOrder.visibility = View.VISIBLE
                    return
                } else {
                    // The chosen card covers the total, so the transaction is sent with its number
                    // and oid as "MSR".
                    buttonEnabled = false
                    val msrRedeemRequest = MsrRedeemRequest().apply {
                        cardOid = appliedOffer?.cardOid
                        txnAmount = viewModel.getTotalPrice().value
                    }

                    viewModel.initiateTransactionWithCard(
                        initiateTransactionRequestModel,
                        appliedOffer?.longCardNumber, appliedOffer?.cardOid,
                        "MSR"
                    )
                }
            }


        }
    }


    /**
     * Asks for the saved basket and marks the request as pending; without a saved basket id
     * nothing happens and the flag stays as it was.
     */
    private fun fetchSession() {

        AppPreferences.prefModel.basketId?.let {
            isBasketFetchRequested = true
            viewModel.loadBasket(it)
        }
    }





    /**
     * Writes into the previous back stack entry's saved state, which that screen reads when it
     * resumes; with no previous entry nothing is written.
     */
    private fun <T> Fragment.setNavResult(key: String, data: T) {
        NavHostFragment
            .findNavController(this).previousBackStackEntry
            ?.savedStateHandle?.set(key, data)
    }


    /**
     * Shows one cart message per call and rotates through the "Cart" list, keeping the next
     * position in baristaContentCount under "Cart". With three messages, a stored "1" in date
     * range shows message 1 and stores "2", and a stored "2" shows message 2 and stores "0". An
     * out-of-range position or an expired message falls back to message 0 when it is in date
     * range.
     */
    private fun showBaristaMessage() {
        try {
            val prefModel = AppPreferences.prefModel
            // Both maps are parsed from JSON strings in the preferences; missing or malformed data
            // throws and hides the card in the catch below.
            val obj =
                Gson().fromJson(
                    prefModel.baristaContent,
                    LinkedHashMap<String, Any>()::class.java
                )

            // The "Cart" entry is serialised again and parsed as a typed list, because the first
            // parse gives untyped maps.
            val barisataListToken = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            val baristaContentPages =
                Gson().fromJson<ArrayList<BaristaContent>>(Gson().toJson(obj["Cart"]), barisataListToken)

            val contentCount = Gson().fromJson(
                prefModel.baristaContentCount, LinkedHashMap<String, String>()::class.java
            )
            // A position that is not a number throws and hides the card.
            val i = contentCount["Cart"]?.toInt()
            var barList: BaristaContent? = null

            if (i != null && i < baristaContentPages.size && AppUtils.isDateInRange(
                    baristaContentPages[i].baristaStartDate ?: "",
                    baristaContentPages[i].baristaEndDate ?: ""
                )
            ) {
                barList = baristaContentPages[i]
                if (i == baristaContentPages.size - 1) {//Last message reached
                    contentCount["Cart"] = "0"
                } else {
                    contentCount["Cart"] = (i + 1).toString()
                }
            } else {
                // The fallback reads message 0, so an empty list throws here and hides the card.
                if (AppUtils.isDateInRange(
                        baristaContentPages[0].baristaStartDate ?: "",
                        baristaContentPages[0].baristaEndDate ?: ""
                    )
                ) {
                    barList = baristaContentPages[0]
                    contentCount["Cart"] = "0"
                }
            }
            // The count map is written back even when nothing was shown, with the position
            // unchanged in that case.
            prefModel.baristaContentCount = Gson().toJson(contentCount)
            AppPreferences.applyPrefModel(prefModel)

            // A message is shown only when marked active; the title is the barista name in bold
            // followed by a fixed string.
            if (barList != null && barList.isBaristaMessageActive == true) {
                binding.checkoutButton.titleText.setText(
                    Html.fromHtml(
                        "<b>" + barList.baristaName + "</b>, " + TSBApplication.appContext.getString(
                            R.string.anand_our_barista_has_a_message_for_you
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
                )
                binding.checkoutButton.subtitleText.setText(AppUtils.fromHtml(barList.baristaContent))
                ImageLoader.loadImage(
                    binding.checkoutButton.image,
                    barList.baristaImage?.url,
                    null
                )
                binding.checkoutButton.root.visibility = View.VISIBLE


            } else {
                binding.checkoutButton.root.visibility = View.GONE

            }

        } catch (ex: Exception) {
            // Any parsing or view failure hides the card.
            binding.checkoutButton.root.visibility = View.GONE

        }
    }








    // Fills the price breakdown rows (subtotal, discount, packaging, delivery,
    // minimum amount, tax and total) from the basket response.
    @SuppressLint
    private fun bindPriceBreakdown(response: BasketItemResponseModel) {
        // A deliveryType containing "mop-delivery" shows the packaging, delivery and
        // minimum-amount rows; any other type hides the delivery row and leaves packaging and
        // minimum amount untouched.
        val deliveryType = response.response.deliveryType ?: ""
        if (deliveryType.contains("mop-delivery")) {
            if (response.response.subTotal != null) {
                val subTotalTax: SubTotal? = response.response.subTotal
                binding.promoInclude.subTotalLabel.text = subTotalTax?.name
                if (subTotalTax?.value != null) {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            subTotalTax?.value!!
                        )
                } else {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                // Apart from packaging, rows are only hidden here when the basket lacks them and
                // are not made visible again by this method.
                binding.promoInclude.subTotalLayout.visibility = View.GONE
            }

            if (response.response.discountAmount != null) {
                val discountAmountTax: DiscountAmount? =
                    response.response.discountAmount
                binding.promoInclude.discountLabel.text = discountAmountTax?.name
                // A zero discount takes the else branch and renders without the "- " prefix. For
                // example, 0.0 shows the rupees_symbol string followed by "0.00". A value of 45.5
                // shows "- ", then the symbol, then formatTwoDecimals(45.5).
                if (discountAmountTax?.value != null && discountAmountTax?.value != "0".toDouble()
                ) {
                    binding.promoInclude.discountValue.text =
                        "- ".plus(getString(R.string.rupees_symbol))
                            .plus(AppUtils.formatTwoDecimals(discountAmountTax?.value ?: 0.0))
                } else {
                    // Two decimals, as every other amount of the bill reads.
                    binding.promoInclude.discountValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(0.0)
                }
            } else {
                binding.promoInclude.discountLayout.visibility = View.GONE
            }

            // Packaging is the one row set visible again when the basket has it.
            if (response.response.packagingCharge != null) {
                binding.promoInclude.packagingChargeLayout.visibility = View.VISIBLE
                val packagingChargeTax: PackagingCharge? =
                    response.response.packagingCharge
                binding.promoInclude.packagingChargeLabel.text = packagingChargeTax?.name
                if (packagingChargeTax?.value != null) {
                    binding.promoInclude.packagingChargeValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            packagingChargeTax?.value ?: 0.0
                        )
                } else {
                    binding.promoInclude.packagingChargeValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.packagingChargeLayout.visibility = View.GONE
            }

            if (response.response.deliveryCharge != null) {
                val deliveryChargeTax: DeliveryCharge? =
                    response.response.deliveryCharge
                binding.promoInclude.deliveryChargeLabel.text = deliveryChargeTax?.name
                if (deliveryChargeTax?.value != null) {
                    binding.promoInclude.deliveryChargeValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            deliveryChargeTax?.value!!
                        )
                } else {
                    binding.promoInclude.deliveryChargeValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.deliveryChargeLayout.visibility = View.GONE
            }

            // The minimum-amount note appears only with coupons enabled in the preferences, an
            // applied offer and a non-zero minimum; the " {{min_amount}}" placeholder in the
            // server text is replaced by the minimum from AppUtils.ceilToInt.
            if (AppPreferences.prefModel
                    .isCouponsEnabled && response.response.isOfferApplied
            ) {
                if (response.response.minAmount != null && response.response.minAmount != 0.0) {
                    val text =
                        response.response.minAmountText?.replace(
                            " {{min_amount}}",
                            AppUtils.ceilToInt(x = response.response.minAmount!!).toString(),
                            false
                        )
                    binding.promoInclude.minAmountText.visibility = View.VISIBLE
                    binding.promoInclude.minAmountText.text = text
                } else {
                    binding.promoInclude.minAmountText.visibility = View.GONE
                }
            } else {
                binding.promoInclude.minAmountText.visibility = View.GONE
            }

            if (response.response.tax != null) {
                val taxInfo: TaxInfo? = response.response.tax
                binding.promoInclude.taxLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.taxLayout.visibility = View.GONE
            }

            if (response.response.total != null) {
                val taxInfo: TotalLine? = response.response.total
                binding.promoInclude.totalLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                    // The coupon section's grand total mirrors the bill total.
                    binding.couponInclude.grandTotalAmount.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                    binding.couponInclude.grandTotalAmount.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.totalLayout.visibility = View.GONE
            }
        } else {
            //hide delivery charges layout
            binding.promoInclude.deliveryChargeLayout.visibility = View.GONE
            // Same rows as the delivery branch without packaging, delivery and minimum amount.
            if (response.response.subTotal != null) {
                val subTotalTax: SubTotal? = response.response.subTotal
                binding.promoInclude.subTotalLabel.text = subTotalTax?.name
                if (subTotalTax?.value != null) {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            subTotalTax?.value!!
                        )
                } else {
                    binding.promoInclude.subTotalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.subTotalLayout.visibility = View.GONE
            }

            if (response.response.discountAmount != null) {
                val discountAmountTax: DiscountAmount? =
                    response.response.discountAmount
                binding.promoInclude.discountLabel.text = discountAmountTax?.name
                if (discountAmountTax?.value != null && discountAmountTax?.value != "0".toDouble()
                ) {
                    binding.promoInclude.discountValue.text =
                        "- ".plus(getString(R.string.rupees_symbol))
                            .plus(AppUtils.formatTwoDecimals(discountAmountTax?.value ?: 0.0))
                } else {
                    binding.promoInclude.discountValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(0.0)
                }
            } else {
                binding.promoInclude.discountLayout.visibility = View.GONE
            }

            if (response.response.tax != null) {
                val taxInfo: TaxInfo? = response.response.tax
                binding.promoInclude.taxLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.taxValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.taxLayout.visibility = View.GONE
            }

            if (response.response.total != null) {
                val taxInfo: TotalLine? = response.response.total
                binding.promoInclude.totalLabel.text = taxInfo?.name
                if (taxInfo?.value != null) {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                    binding.couponInclude.grandTotalAmount.text =
                        getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                            taxInfo?.value!!
                        )
                } else {
                    binding.promoInclude.totalValue.text =
                        getString(R.string.rupees_symbol) + "0.0"
                    binding.couponInclude.grandTotalAmount.text =
                        getString(R.string.rupees_symbol) + "0.0"
                }
            } else {
                binding.promoInclude.totalLayout.visibility = View.GONE
            }
        }
    }

    /**
     * From the DELIVERY_ADDRESS_OID argument, "0" when that argument is missing.
     */
    private var deliveryAddressOid = ""

    /**
     * Redraws the cart from cartResponse and cartItemList: totals, bill, offer markers, store
     * rows, counts, item list, coupon list, buttons and distance; it needs a SYNC_DB_CART_DATA
     * answer before it runs.
     */
    @SuppressLint
    private fun updateCartViews() {
        // A missing response means an empty cart, so the cached note, dralanix choice and address
        // are cleared before the empty-cart view is shown.
        if (cartResponse?.response == null) {
            // Clear Cached data
            with(AppPreferences) {
                val model = prefModel
                model.cartNote = ""
                model.cartDralanixSelection = ""
                model.cachedSelectedAddress = ""
                applyPrefModel(model)
            }

            binding.offersInclude.root.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        } else {
            // The total LiveData is updated first, because submitOrder and the card balance checks
            // compare against it.
            viewModel.getTotalPrice().value = cartResponse?.response?.total?.value

            // The double-bang operator is covered by the null check above.
            bindPriceBreakdown(cartResponse!!)

            binding.headerInclude.closeIcon.visibility = View.GONE
            binding.headerInclude.detailText.visibility = View.GONE

            // All offer markers are cleared, then set again from the current coupons, so a removed
            // coupon unmarks its items.
            cartItemList.indices.forEach { index ->
                cartItemList[index].isOfferApplied = false
            }
            // With no coupons, the manually applied offer code is cleared from the preferences.
            if (cartResponse?.response?.coupons.isNullOrEmpty()) {
                try {

                    AppPreferences.prefModel?.also { model ->
                        model.manualOfferAppliedCode = null
                        AppPreferences.applyPrefModel(model)
                    }
                } catch (ex: Exception) {
                }
            } else {
                // Invoice-level coupons fill the header line with the promotion name and keep the
                // coupon code in the hint; with several, the last one wins.
                var size = cartResponse?.response?.coupons!!.size
                for (i in 0 until size) {
                    // Item-level coupons mark a row when the row lists the coupon, the coupon
                    // lists the row's product and one of the coupon's item details has the row's
                    // lineItemId.
                    if (cartResponse?.response?.coupons!![i].discountLevel == "invoice") {
                        binding.headerInclude.detailText.text =
                            "‘" + (cartResponse?.response!!.coupons!![i].promotionName + "’ " + getString(
                                R.string.applied
                            ))

                        binding.headerInclude.detailText.hint =
                            cartResponse?.response!!.coupons!![i].couponCode

                        binding.headerInclude.closeIcon.visibility = View.VISIBLE
                        binding.headerInclude.detailText.visibility = View.VISIBLE
                    } else {
                        // Flag the cart items that this coupon covers
                        for (j in cartItemList.indices) {
                            if (cartItemList[j].appliedCoupons
                                    .contains(cartResponse?.response?.coupons!![i].couponCode)
                                && cartResponse?.response!!.coupons!![i].itemsIds.contains(
                                    cartItemList[j].productId
                                )
                            ) {
                                for (k in cartResponse!!.response!!.coupons!![i].itemIdDetails) {
                                    if (k.lineItemId.equals(cartItemList[j].lineItemId.toString())) {
                                        cartItemList[j].isOfferApplied = true
                                    }
                                }
                            } else {
                                // A row that lists a bxgy coupon is marked even when the other
                                // checks fail, as for a free item whose product is not in
                                // itemsIds.
                                if (cartItemList[j].appliedCoupons
                                        .contains(cartResponse?.response!!.coupons!![i].couponCode)
                                ) {
                                    if (cartResponse?.response!!.coupons!![i].promoType.equals(
                                            "bxgy",
                                            ignoreCase = true
                                        )
                                    ) {
                                        cartItemList[j].isOfferApplied = true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The store row's icon and title follow the saved channel; any mapping other than the
            // three listed leaves them unchanged.
            val channelMapping = AppUtils.toOrderingChannel(
                AppPreferences.prefModel.orderingChannel ?: ""
            )

            when (channelMapping) {
                "DELIVERY" -> {
                    binding.termsInclude.imageView.setImageResource(R.drawable.green_home_delivery_icon)
                    binding.termsInclude.titleText.text = resources.getString(R.string.delivering_from)
                    binding.termsInclude.subtitleText.text = cartResponse?.response?.store?.storeName
                }

                "TAKE_AWAY" -> {
                    binding.termsInclude.imageView.setImageResource(R.drawable.green_dine_in_icon)
                    binding.termsInclude.titleText.text = resources.getString(R.string.take_away_from)
                    binding.termsInclude.subtitleText.text = cartResponse?.response?.store?.storeName
                }

                "DINE_IN" -> {
                    binding.termsInclude.imageView.setImageResource(R.drawable.green_dine_in_at_icon)
                    binding.termsInclude.titleText.text = resources.getString(R.string.dine_in_at)
                    binding.termsInclude.subtitleText.text = cartResponse?.response?.store?.storeName
                }
            }


            // Both store rows get the basket's store name, "" when it is missing.
            binding.taxInclude.titleText.text = cartResponse?.response?.store?.storeName ?: ""

            // Every redraw asks for the location again, so the distance text follows the latest
            // fix.
            requestLocation(true)

            try {
                // The count is the sum of quantities, with null as 0: quantities 2 and 1 give 3
                // and the plural string, a single item with quantity 1 gives the singular one.
                binding.couponInclude.itemAddedText.text =
                    if (cartItemList?.sumOf { it.quantity?:0 }!! > 1) {
                        TSBApplication.appContext().getString(R.string.items_added,cartItemList?.sumOf { it.quantity?:0 })
                    } else {
                        TSBApplication.appContext().getString(R.string.item_added,cartItemList?.sumOf { it.quantity?:0 })
                    }
            } catch (ex: Exception) {
            }



            val uniqueByLineItemId = HashSet<String?>()
            // HashSet.add is false for an id already seen, so only the first row of each
            // lineItemId is kept; rows with a null id collapse into one.
            val distinctCartItemList = cartItemList.filter { uniqueByLineItemId.add(it.lineItemId) }
            // Pass the distinct list to the adapter

            (binding.headerInclude.recyclerView.getAdapter() as InstantDeliveryAdapter).setCustomizations(
                cartResponse!!.response!!.coupons
            )
            (binding.headerInclude.recyclerView.getAdapter() as InstantDeliveryAdapter).replaceItems(
                distinctCartItemList
            )

            // Rebuilds the applied-coupon list and its expand arrow.
            setupCartList()
            binding.offersInclude.root.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            // The lines end an empty state an earlier sync showed (on a reorder, the second basket
            // answer can read the cart before the reorder has written its lines).
            binding.scrollContainer.visibility = View.VISIBLE
            // The guest button follows the same stock and address checks as the place-order
            // button.
            updateContinueButton()
            val orderingChannel =
                AppPreferences.prefModel.orderingChannel
                    ?: ""


            // On delivery the distance text is the server's distance from the store.
            when (AppUtils.toMopChannel(orderingChannel)) {
                "mop-delivery" -> {

                    binding.termsInclude.detailText.text =
                        AppUtils.formatKm(cartResponse?.response?.distanceFromPOS ?: 0.0)
                }
            }
        }

        // A positive subtotal with a total of zero or less means offers cover the whole order, so
        // the place-order button is updated without asking for payment. Otherwise, including an
        // empty cart, the screen scrolls to the focused note only while no payment mode is chosen.
        if (cartResponse != null && cartResponse?.response?.subTotal != null && cartResponse?.response?.subTotal!!.value!! > 0
            && cartResponse?.response?.total != null && cartResponse?.response?.total!!.value!! <= 0
        ) {
            // An order fully covered by offers can be placed at once, so the button state is
            // refreshed.
            updatePlaceOrderButton()
        } else {
            // The screen scrolls to the note only when the note field has focus and no payment
            // mode is chosen.
            if (binding.addressInclude.tvCardName.text.equals(getString(R.string.select_payment_mode))) {
                onNoteFocusChanged(binding.root, binding.priceInclude.editText.hasFocus())
            }

        }
    }

    /**
     * Horizontal cross-sell list with an empty adapter; updateCrossSellProducts later fills this
     * same adapter.
     */
    private fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(TSBApplication.appContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.summaryInclude.crossSellList.setLayoutManager(layoutManager)
        // The adapter gets this fragment as its callback, which lands in onCallBack.
        val adapter = RelatedProductAdapter(ArrayList(), this)
        binding.summaryInclude.crossSellList.setAdapter(adapter)
    }

    /**
     * Shows a chosen address in the payment section and refreshes the distance and place-order
     * button.
     */
    private fun showSelectedAddress(address: DeliveryAddress) {
        selectedAddress = address
        val changeAddressText = getString(R.string.change_address)
        binding.paymentInclude.thirdText.text = changeAddressText
        var city = address.cityName

        // The city "OTHER" with a landmark shows the landmark in capitals; any other city shows
        // its name in capitals, or "" when it has none.
        if (city != null && city.equals(
                "OTHER",
                ignoreCase = true
            ) && !address.landMark.isNullOrEmpty()
        ) {
            city = address.landMark!!.uppercase(Locale.ROOT)
        } else {
            city = address.cityName?.uppercase(Locale.ROOT) ?: ""
        }
        // Logged-in users see the city in the heading; guests see a fixed heading.
        val deliveryAddressMessage: String
        if (AppPreferences.prefModel.isLogin) {
            deliveryAddressMessage =
                getString(R.string.delivery_at, city)
        } else {
            deliveryAddressMessage = getString(R.string.deliver_at_text)
        }

        binding.paymentInclude.firstText.text = deliveryAddressMessage
        // Non-empty parts are joined with ", ": house number A, address B and pincode C give "A,
        // B, C", and a missing house number leaves a leading ", ".
        val addressBuilder = StringBuilder()
        if (!address.houseNo.isNullOrEmpty()) {
            addressBuilder.append(address.houseNo)
        }
        if (!address.address.isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.address)
        }
        if (!address.locationName.isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.locationName)
        }
        if (!address.pincode.isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.pincode)
        }
        binding.paymentInclude.secondText.text =
            addressBuilder.toString()
        binding.paymentInclude.secondText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.appContext(),
                R.color.blacks_black_087_primary
            )
        )
        // The button check reads the address text set above, so this comes after it.
        updateLocationDisplay(currentLocation)
        updatePlaceOrderButton()
    }

    /**
     * distanceFromPOS receives a channel value here and is compared with "mop-delivery" for the
     * badge.
     */
    private fun updateAddressSection(distanceFromPOS: String) {
        val prefs = AppPreferences.prefModel
        val shouldShowNoAddress = prefs.cachedSelectedAddress.isNullOrEmpty()
        // No cached address, or one equal to the _no_address_found string, shows the add-address
        // prompt in error red; that text then disables delivery ordering in updatePlaceOrderButton
        // and updateContinueButton.
        if (shouldShowNoAddress || prefs.cachedSelectedAddress.equals(
                TSBApplication.appContext().getString(R.string._no_address_found),
                ignoreCase = true
            )
        ) {
            binding.paymentInclude.thirdText.text = getString(R.string.add_address)
            binding.paymentInclude.firstText.text =
                getString(R.string.delivery_address)
            binding.paymentInclude.secondText.text =
                getString(R.string.no_saved_addresses)
            binding.paymentInclude.secondText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.appContext(),
                    R.color.ui_kit_error_red
                )
            )
        } else {
            val selectedAddress = Gson().fromJson(
                prefs.cachedSelectedAddress,
                DeliveryAddress::class.java
            )
            // The cached address is parsed from JSON and shown.
            showSelectedAddress(selectedAddress)
        }

        // The badge LiveData is VISIBLE for "mop-delivery" and GONE for anything else, case
        // ignored.
        if (distanceFromPOS.equals(
                "mop-delivery",
                ignoreCase = true
            )
        ) viewModel.badgeCountLiveData.value = View.VISIBLE else viewModel.badgeCountLiveData.value =
            View.GONE
    }

    /**
     * Makes the reorder basket refresh happen once per fragment instance.
     */
    private var isReorderRefreshed = false

    private fun refreshDeliveryAddress(distanceFromPOS: String) {
        // A reorder refreshes the basket from the server once (each basket answer comes back here),
        // then shows the address section as every other source does.
        if (source == "REORDER_SCREEN" && !isReorderRefreshed) {
            isReorderRefreshed = true
            viewModel.refreshBasket()
        } else {
            updateAddressSection(distanceFromPOS)
        }
    }

    /**
     * Becomes true when SHOW_PROGRESS ends the loading state.
     */
    private var isScreenReady: Boolean = false
    private var isRefreshRequested: Boolean = false
    private lateinit var msrItems: ArrayList<CardDetails>
    private var savedText: String = ""
    private var pendingText: String = ""
    private var lastSelectedIndex: Int = -1

    /**
     * Updates the header for the login state and refreshes it for the current ordering channel.
     */
    private fun refreshHeaderVisibility() {
        // Runs after progress ends, on login results, when delivery is unavailable and from
        // initViews; each time it also refreshes the address section.
        val prefModel = AppPreferences.prefModel
        val isLogin = prefModel.isLogin
        // Pay using and Place order are the logged-in user's: a guest's Continue to pay (log in) stands in their place.
        binding.addressInclude.loggedInUserVisibility.referencedIds = intArrayOf(R.id.clPayWith, R.id.tvPlaceOrder)
        // The Group's visibility is applied to all its referenced views, so one assignment shows
        // or hides both pay-with and place-order.
        if (isLogin) {
            binding.addressInclude.loggedInUserVisibility.visibility = View.VISIBLE
            binding.addressInclude.tvContinueWithPay.visibility = View.GONE
        } else {
            binding.addressInclude.loggedInUserVisibility.visibility = View.GONE
            binding.addressInclude.tvContinueWithPay.visibility = View.VISIBLE
            binding.addressInclude.tvContinueWithPay.setText(R.string.continue_with_payment)
        }
        // The channel prefers the basket's, then the saved ordering channel, then "".
        val ot = cartResponse?.response?.channel ?: prefModel.orderingChannel ?: ""
        refreshDeliveryAddress(ot)
    }

    /**
     * Initializes the item RecyclerView adapter and layout manager.
     */
    private fun setupItemAdapter() {
        // One listener maps the list's item events: onItemAdded loads the updated menu and opens
        // customisation from UPDATED_MENU, onItemRemoved opens customisation at once,
        // onItemDecremented updates the line, onItemIncremented opens the repeat-order screen and
        // onItemSelected deletes the line.
        binding.headerInclude.recyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.context(), RecyclerView.VERTICAL, false)

        val adapter = InstantDeliveryAdapter(
            requireActivity(), arrayListOf(),
            object : InstantDeliveryAdapter.OnPlusMinusItemClickListener {
                // Marks the edit request and keeps the line; the UPDATED_MENU answer then opens
                // customisation.
                override fun onItemAdded(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    selectedPosition = position
                    isEditRequested = true
                    removeCartItem = cartProductItem
                    // Without a basket answer the store id is "0" and the channel "".
                    val storeId = cartResponse?.response?.storeId ?: "0"
                    val channel = cartResponse?.response?.channel ?: ""
                    viewModel.callUpdatedMenuAPI(storeId, channel)
                }

                // Opens customisation straight away with the line's product, unique id and
                // position.
                override fun onItemRemoved(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    CartEventTracker.logCartEvent(AnalyticsEvent.view_cart_customised_click, "cart", CartFragment::class.simpleName, "")
                    val bundle = Bundle()
                    if (bottomSheet != null)
                        bundle.putParcelable("MENU_MULTI_DATA", bottomSheet)
                    val productItem = Gson().fromJson(cartProductItem.product, ProductItems::class.java)
                    productItem.apply {
                        bundle.putParcelable("PRODUCT_DATA", copy(productUniqueId = cartProductItem.productUniqueId, position = position))
                        bundle.putParcelable("CART_PRODUCT_DATA", cartProductItem)
                        bundle.putString("SOURCE", "CART_SCREEN")
                        bundle.putString("PRODUCT_UNIQUE_ID", cartProductItem.productUniqueId)
                        bundle.putBoolean("IS_FROM_MENU", deliveryMode)
                        binding.root.findNavController().navigate(R.id.action_cartFragment_to_menuCustomizationFragment, bundle)
                    }
                }

                // A decrement sends the line to addItemToBasket and marks the menu for reload; the
                // answer comes back as UPDATE_LINE_ITEM.
                override fun onItemDecremented(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    selectedPosition = position
                    isDialogShown = false
                    removeCartItem = cartProductItem
                    viewModel.addItemToBasket(cartProductItem)
                    isPendingRefresh = true
                }

                // The repeat-order screen sets up the repeat path of UPDATE_LINE_ITEM.
                override fun onItemIncremented(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    isDialogShown = true
                    cartSummary = cartProductItem
                    val productItem =
                        Gson().fromJson(cartProductItem.product, ProductItems::class.java)

                    try {
                        val bundle = Bundle().apply {
                            putParcelable("MENU_MULTI_DATA", bottomSheet)
                            putParcelable("PRODUCT_DATA", productItem.copy(position = position))
                            putString("SOURCE", "CART_SCREEN")
                            putParcelable("CART_PRODUCT_DATA", cartProductItem)
                        }
                        binding.root.findNavController().navigate(
                            R.id.action_cartFragment_to_menuRepeatOrderFragment,
                            bundle
                        )
                    } catch (exception: Exception) {
                    }
                }

                // Deletes the line on the server when it has an id; the answer comes back as
                // DELETE_LINE_ITEM.
                override fun onItemSelected(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    removeCartItem = cartProductItem
                    cartProductItem.lineItemId?.let { lineItemId ->
                        viewModel.deleteLineItem(AppPreferences.prefModel.basketId ?: "", lineItemId)
                    }
                }

            }, viewModel
        )
        // The adapter also gets the ViewModel, so its own actions can reach it directly.
        binding.headerInclude.recyclerView.adapter = adapter
    }

    /**
     * Sets up the applied coupons section.
     */
    private fun setupCartList() {
        // A coupon list rotation of 0 means expanded, so the list stays open or closed across
        // redraws as the toggle left it; with no coupons both arrow and list are hidden.
        binding.promoInclude.couponList.layoutManager = LinearLayoutManager(
            TSBApplication.context(),
            RecyclerView.VERTICAL, false
        )
        val adapter = cartResponse?.response?.let {
            if (it.coupons.size > 0) {
                binding.promoInclude.arrowIcon.visibility = View.VISIBLE
                // The toggle in onClick sets this rotation, so the arrow and list state stay in
                // step.
                if (binding.promoInclude.arrowIcon.rotation == 0f) {
                    binding.promoInclude.couponList.visibility = View.VISIBLE
                } else {
                    binding.promoInclude.couponList.visibility = View.GONE
                }
            } else {
                binding.promoInclude.arrowIcon.visibility = View.GONE
                if (binding.promoInclude.couponList.isVisible)
                    binding.promoInclude.couponList.visibility = View.GONE
            }
            // A new adapter is made on every redraw; without a basket answer the list gets a null
            // adapter.
            AppliedCouponAdapter(it.coupons)
        }
        binding.promoInclude.couponList.adapter = adapter
    }

    /**
     * Initializes and configures the Dralanix RecyclerView for dine-in orders.
     *
     * This method performs the following actions:
     * - Shows the dralanix options only when the ordering channel contains "DINE_IN"
     *   and the given list is not empty; otherwise hides the dralanix container.
     * - Marks the dralanix option saved in the preferences as selected, or else selects
     *   the first option and saves it.
     * - Creates and sets a [DralanixAdapter] on the dralanix RecyclerView with a horizontal
     *   scrolling layout.
     * - Makes the dralanix container visible to the user.
     */
    private fun setupDralaNix(dralaNixList: List<DralanixItem>?) {
        // Called with dralanixData.items, so the selection flags set here are on the same objects
        // that onCallBack 117 changes later.
        val appPreferences = AppPreferences
        val prefModel = appPreferences.prefModel
        val orderingChannel = prefModel.orderingChannel ?: ""
        if (orderingChannel.contains("DINE_IN") && !dralaNixList.isNullOrEmpty()) {
            if (!prefModel.cartDralanixSelection.isNullOrEmpty()) {
                // The saved choice is matched by displayName; no match selects the first option
                // and saves it instead.
                val list = dralaNixList.stream().filter { dralaNixItem: DralanixItem ->
                    dralaNixItem.displayName.equals(prefModel.cartDralanixSelection)
                }.findAny().orElse(null)
                if (list != null) {
                    dralaNixList[dralaNixList.indexOf(list)].isSelected = true
                    instructions = dralaNixList[dralaNixList.indexOf(list)].displayName ?: ""
                } else {
                    dralaNixList[0].isSelected = true
                    instructions = dralaNixList[0].displayName ?: ""
                    // Apply the model to preferences
                    persistDralaNix(instructions)
                }
            } else {
                dralaNixList[0].isSelected = true
                instructions = dralaNixList[0].displayName ?: ""
                persistDralaNix(instructions)
            }
            binding.headerInclude.errorLayout.recyclerView.layoutManager =
                LinearLayoutManager(
                    TSBApplication.context(),
                    RecyclerView.HORIZONTAL,
                    false
                )

            // The adapter gets this fragment as its callback, which lands in onCallBack 117.
            dralaNixAdapter = DralanixAdapter(dralaNixList, this)
            binding.headerInclude.errorLayout.recyclerView.adapter = dralaNixAdapter
            binding.headerInclude.errorLayout.constraintLayout.visibility = View.VISIBLE
        } else binding.headerInclude.errorLayout.constraintLayout.visibility = View.GONE
    }

    /**
     * Utility method to persist Dralanix selection to Preferences
     */
    private fun persistDralaNix(dralaNixSelection: String) {
        // Saves the choice, so the next setupDralaNix selects it again; empty carts and placed
        // orders clear it.
        val appPreferences = AppPreferences
        val prefModel = appPreferences.prefModel
        prefModel.cartDralanixSelection = dralaNixSelection
        appPreferences.applyPrefModel(prefModel)
    }

    /**
     * The function `updateOfferBanner` updates the offer banner in the app based on
     * the user's preferences and the current date.
     */
    private fun updateOfferBanner() {
        // Shows a cart tip only when lastPickedStarrytipGroup1 is 1 and the tip was not closed
        // today, rotating through the "Cart" tips the same way showBaristaMessage rotates
        // messages; any failure hides the tip.
        try {
            val appPreferences = AppPreferences
            val prefModel = appPreferences.prefModel
            // The badge click in onClick stores the time the tip was closed.
            val selectedCalendar = Calendar.getInstance().apply {
                timeInMillis = prefModel.starryTipCloseForDayGroup2
            }
            if (prefModel.lastPickedStarrytipGroup1 == 1) {
                if (!AppUtils.isSameDay(Calendar.getInstance(), selectedCalendar)) {
                    // Get Starry StarryTip contents from preferences
                    val starryTipContents =
                        Gson().fromJson(
                            prefModel.starryTipContent,
                            LinkedHashMap<String, Any>().javaClass
                        )

                    // Parse the cart's content list
                    val listType = object : TypeToken<ArrayList<StarryContent>>() {}.type
                    val starryTipList = Gson().fromJson<ArrayList<StarryContent>>(
                        Gson().toJson(starryTipContents["Cart"]), listType
                    )

                    // Get content counts map
                    val contentCountMap =
                        Gson().fromJson(
                            prefModel.starryTipContentCount,
                            LinkedHashMap<String, Any?>().javaClass
                        )
                    var targetContent: StarryContent? = null
                    // The stored position is read as a String and must be numeric; otherwise the
                    // catch hides the tip.
                    val currentCount = (contentCountMap["Cart"] as String?)?.toInt()
                    if (currentCount != null && currentCount < starryTipList.size) {
                        val starryTipModel = starryTipList[currentCount]
                        // Check if current content is in date range
                        if (AppUtils.isDateInRange(
                                starryTipModel.starryTipStartDate.orEmpty(),
                                starryTipModel.starryTipEndDate.orEmpty()
                            )
                        ) {
                            targetContent = starryTipModel
                            if (currentCount == starryTipList.size - 1) {
                                contentCountMap["Cart"] = "0"
                            } else {
                                contentCountMap["Cart"] = (currentCount + 1).toString()
                            }
                        }
                    }
                    // Fall back to the first content if the current one is not available
                    if (targetContent == null) {
                        // Falls back to the first tip, and shows nothing when that one is out of
                        // date too; an empty list throws here and hides the tip.
                        targetContent = starryTipList[0]
                        if (AppUtils.isDateInRange(
                                targetContent.starryTipStartDate.orEmpty(),
                                targetContent.starryTipEndDate.orEmpty()
                            )
                        ) {
                            contentCountMap["Cart"] = "0"
                        } else {
                            targetContent = null
                        }
                    }

                    // Update counts in the model
                    prefModel.starryTipContentCount = Gson().toJson(contentCountMap)
                    appPreferences.applyPrefModel(prefModel)

                    // Update UI based on content
                    if (targetContent != null) {
                        // An empty or missing name keeps the title already shown.
                        targetContent.starryTipName?.let {
                            if (it.isNotEmpty()) {
                                binding.cartSummary.titleText.text = it
                            }
                        }
                        binding.cartSummary.subtitleText.text =
                            AppUtils.fromHtml(targetContent.starryTipContent)
                        binding.cartSummary.container.visibility = View.VISIBLE
                    } else {
                        binding.cartSummary.container.visibility = View.GONE
                    }
                } else {
                    binding.cartSummary.container.visibility = View.GONE
                }
            } else {
                binding.cartSummary.container.visibility = View.GONE
            }

        } catch (exception: Exception) {
            binding.cartSummary.container.visibility = View.GONE
        }
    }

    /**
     * Loads cart data from ViewModel.
     */
    private fun loadCartData() {
        // Starts the loads that fill the rest of the screen: cross-sell for this basket, dralanix
        // options for dine-in, cards for a logged-in user from the listed sources, and coupons for
        // everyone.
        viewModel.fetchCrossSellProducts(
            viewModel.buildCartRequest(
                cartResponse
            )
        )
        // Dine-in orders also need the dralanix options
        val prefModel = AppPreferences.prefModel
        val orderingChannel = prefModel.orderingChannel

        // Dralanix options are fetched only for dine-in channels, matching the visibility rule in
        // setupDralaNix.
        if (!orderingChannel.isNullOrEmpty() && orderingChannel.contains("DINE_IN")) {
            viewModel.fetchDralanixList();
        }

        // An empty source counts here, so a cart opened with no SOURCE argument still loads cards
        // for a logged-in user.
        if (prefModel.isLogin && (source.isEmpty() || source == "REORDER_SCREEN" || source == "HOME_SCREEN" || source == "isFromDynamicLink"))
            viewModel.fetchCardDetails()
        // The coupon list comes back as COUPONS_LIST, which starts the applicable-offers request.
        viewModel.fetchCoupons()
    }



    /**
     * Starts empty; updateApplicableOffers replaces it with each answer and buildApplicableCoupons
     * reads it.
     */
    private var applicableOfferResponse: ApplicableOfferResponse = ApplicableOfferResponse()

    /**
     * Unavailable delivery puts back the place-order button and header and shows a snackbar;
     * available delivery goes on to submitOrder.
     */
    private fun updateDeliveryAvailability(isAvailable: Boolean) {
        if (!isAvailable) {
            buttonEnabled = true
            viewModel.setRefreshing(false)
            binding.addressInclude.tvPlaceOrderShimmer.visibility = View.GONE
            binding.addressInclude.tvPlaceOrder.visibility = View.VISIBLE
            refreshHeaderVisibility()
            CustomSnackBar.showSnackBar(
                view = binding.root,
                message = TSBApplication.instance.getString(R.string.delivery_service_is_currently_unavailable),
                            )
        } else {
            // submitOrder runs here with refreshing and the shimmer still set by the place-order
            // click.
            submitOrder()
        }
    }

    private fun readSavedStateArgs(){
        // Cards
        val currentSelected  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<CardDetails>("MSR_CARDS_DATA")
        val otherCardsData = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<SavedCards>("OTHER_CARDS_DATA")

        val defaultOption  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("DEFAULT_OPTION")

        val source  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("SOURCE")

        val refreshCard = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<Any>("REFRESH_CARDS")

        val isLogin = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<Boolean>("IS_LOGIN")

        val productList =  findNavController()
            .currentBackStackEntry?.savedStateHandle?.get<List<String?>?>("PRODUCT_QUANTITY_UPDATE")

    }

    /**
     * The default argument is read at call time, so binding must exist.
     */
    private fun disableButton(button: View = binding.addressInclude.tvPlaceOrder) {
        button.isEnabled = false
        button.setBackgroundResource(R.drawable.disable_pay_buttom)
    }

    /**
     * Enables place order only for a cart with every item and option selection in stock, a chosen
     * payment mode, and for delivery a shown address. An item in stock with one option selection
     * out of stock still disables it.
     */
    private fun updatePlaceOrderButton() {
        var isCartValid = true
        try {
            // A missing basket makes the double-bang operators throw; the catch leaves isCartValid
            // as it was at that moment, true when nothing was checked.
            if (!cartResponse?.response?.items?.isEmpty()!! &&
                cartResponse?.response?.items?.any { !it.inStock }!!
            ) {
                isCartValid = false
            } else if (!cartResponse?.response?.items?.isEmpty()!!) {
                for (basketItem in cartResponse?.response?.items!!) {
                    val options = basketItem.options ?: ArrayList()
                    for (option in options) {
                        val hasOutOfStock =
                            option.selections.any { !it.inStock }
                        // Each option overwrites the flag and the loops stop at the first option
                        // with an out-of-stock selection.
                        isCartValid = !hasOutOfStock
                        if (!isCartValid) break
                    }
                    if (!isCartValid) break
                }
            }
        } catch (e: Exception) {
            // Incomplete cart data keeps the last computed state
        }
        // The payment check compares the card label with the select_payment_mode string, case
        // ignored.
        if (binding.addressInclude.tvCardName.text.toString().equals(
                other = getString(R.string.select_payment_mode),
                ignoreCase = true
            ) ||
            !isCartValid
        ) {
            disableButton()
            return
        }

        val mode = AppPreferences.prefModel.orderingChannel ?: ""
        // A delivery channel also needs a saved address.
        if (AppUtils.toMopChannel(mode) == "mop-delivery") {
            if (binding.paymentInclude.secondText.text == this.getString(R.string.no_saved_addresses)) {
                disableButton()
                return
            }
        }
        // Every check passed, so the button is enabled with its normal background.
        binding.addressInclude.tvPlaceOrder.isEnabled = true
        binding.addressInclude.tvPlaceOrder.setBackgroundResource(R.drawable.white_btn_bg)
    }

    /**
     * Guest version of updatePlaceOrderButton: same stock and delivery-address checks, no payment
     * check, and it controls Continue to pay.
     */
    private fun updateContinueButton() {
        var isCartValid = true
        try {
            if (!cartResponse?.response?.items?.isEmpty()!! &&
                cartResponse?.response?.items?.any { !it.inStock }!!
            ) {
                isCartValid = false
            } else if (!cartResponse?.response?.items?.isEmpty()!!) {
                // Deep check for option-level out of stock
                for (basketItem in cartResponse?.response?.items!!) {
                    val options = basketItem.options ?: ArrayList()
                    for (option in options) {
                        val hasOutOfStock =
                            option.selections.any { !it.inStock }
                        isCartValid = !hasOutOfStock
                        if (!isCartValid) break
                    }
                    if (!isCartValid) break
                }
            }
        } catch (e: Exception) {
            // Incomplete cart data keeps the last computed state
        }

        // An invalid cart, or delivery with no saved address, falls through to the disable call.
        if (isCartValid) {
            // Delivery orders need a saved address
            val isDelivery = AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "") == "mop-delivery"

            val isMopValid =
                !(isDelivery &&
                        binding.paymentInclude.secondText.text ==
                        getString(R.string.no_saved_addresses))

            if (isMopValid) {
                binding.addressInclude.tvContinueWithPay.isEnabled = true
                binding.addressInclude.tvContinueWithPay.setBackgroundResource(R.drawable.white_btn_bg)
                return
            }
        }
        disableButton(binding.addressInclude.tvContinueWithPay)
    }


    /**
     * Walks every category and subcategory for a product whose id as text equals couponItem and
     * returns the first one, or null; the double-bang operators require the menu and each
     * subcategory list.
     */
    private fun findCouponItem(couponItem: String, productListResponseModel: ProductListModel):  ProductItems? {
        productListResponseModel.response!!.forEach { category ->
            category.subcatogary!!.forEach { subCategory ->
                subCategory.productItems.forEach { productItem ->
                    if (couponItem == productItem.id.toString()) {
                        // A product with no store id takes the menu's storeID, so later
                        // customisation has a store.
                        return if (productItem.storeId == null) {
                            productItem.copy(storeId = productListResponseModel.storeID)
                        } else {
                            productItem
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Focus goes to the tapped icon; focusable-in-touch-mode is on only for the request.
     */
    private fun focusView(view: View){
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusableInTouchMode = false
    }

    /**
     * Returns how many offers to count: applicable coupons that match the coupon list, minus
     * applied ones, minus indexed duplicates without an applicable item. With listed codes A, A, B
     * and applicable coupons A, B, the copies become A_1, A_2 and B, then B loses its index
     * because it appears once.
     */
    private fun buildApplicableCoupons(): Int {
        if (applicableOfferResponse.response.applicableCoupons.isEmpty()) {
            return 0
        }
        val coupons = ArrayList<ApplicableOffers>()
        val list2: MutableList<CouponsListResponse> = ArrayList<CouponsListResponse>()
        val counts = mutableMapOf<String, Int>()
        // Each listed coupon matches the first applicable coupon with the same code; listed
        // coupons with no match go to list2.
        for (i in couponsListResponseModel.response!!.indices) {
            var isMatch = false
            for (row in 0 until applicableOfferResponse.response.applicableCoupons.size) {
                val applicableOffer = applicableOfferResponse.response.applicableCoupons[row]
                if (couponsListResponseModel.response!![i].couponCode == applicableOffer.couponNo) {
                    // A repeat of the same code raises its count and tags the shared applicable
                    // object with code_n before copying it, so each copy keeps its own tag.
                    if (counts.containsKey(applicableOffer.couponNo)) {
                        val currentCount = counts[applicableOffer.couponNo]
                        currentCount?.let {
                            if (currentCount != 0) {
                                counts[applicableOffer.couponNo!!] = currentCount + 1
                                applicableOffer.uniqueIndex = applicableOffer.couponNo + "_" + (currentCount + 1)
                            }
                        }
                    } else {
                        counts[applicableOffer.couponNo!!] = 1
                        applicableOffer.uniqueIndex = applicableOffer.couponNo + "_" + 1
                    }

                    coupons.add(applicableOffer.copy())
                    isMatch = true
                    break
                }
            }
            // list2 collects listed coupons that are not applicable.
            if (!isMatch) {
                list2.add(couponsListResponseModel.response!![i])
            }
        }
        // Remove the index from offer which are not having duplicate items
        // This will cause the offer to display in offer list
        for ((key, value) in counts) {
            // Codes seen once lose their index, so they are compared and shown as plain coupons.
            if(value <= 1){
                for (j in coupons){
                    if(j.couponNo == key) j.uniqueIndex = null
                }
            }
        }

        // An offer is marked applied when the basket's coupon has the same code and both indexes
        // are empty or both are equal.
        cartResponse?.response?.coupons?.let { appliedCoupons ->
            for (k in 0 until coupons.size) {
                for (ac in appliedCoupons.indices) {
                    if (coupons[k].couponNo == appliedCoupons[ac].couponCode) {
                        // For applied coupon A_2, only the A_2 copy is marked; for an unindexed
                        // applied B, the unindexed B copy is.
                        if ((coupons[k].uniqueIndex.isNullOrEmpty() && appliedCoupons[ac].uniqueIndex.isNullOrEmpty())
                            || coupons[k].uniqueIndex == appliedCoupons[ac].uniqueIndex
                        ) {
                            coupons[k].isOfferApplied = true
                        }
                    }
                }
            }
        }

        // Applied offers are removed from the list.
        val finalList: MutableList<ApplicableOffers> = ArrayList()
        finalList.addAll(coupons)
        for (j in coupons) {
            if (j.isOfferApplied) finalList.remove(j)
        }
        coupons.clear()
        coupons.addAll(finalList)
        val otherOffers: MutableList<ApplicableOffers> = ArrayList()
        val finalList2: MutableList<ApplicableOffers> = ArrayList()
        // Keep offers without a unique index or with at least one applicable item
        for (applicableOffer in coupons) {
            // Indexed offers are kept only when at least one of their items is applicable; the
            // rest go to otherOffers.
            if (applicableOffer.uniqueIndex.isNullOrEmpty()) {
                finalList2.add(applicableOffer.copy())
            } else {
                var isPresent = false
                for (k in applicableOffer.items) {
                    if (k.isApplicableItem) {
                        isPresent = true
                        break
                    }
                }
                if (isPresent) {
                    finalList2.add(applicableOffer.copy())
                } else {
                    otherOffers.add(applicableOffer.copy())
                }
            }
        }
        coupons.clear()
        coupons.addAll(finalList2)
        // The remaining list's size is the number shown on the offers row.
        return coupons.size
    }

    /**
     * Static entry points that take the fragment as an argument and call its private methods.
     */
    companion object {
        @JvmStatic
        fun refreshCart(cartFragment: CartFragment) {
            cartFragment.loadCartData()
        }
        /**
         * Called by observeClearCartEvents after a clear-cart, store or database event from a
         * dynamic link.
         */
        @JvmStatic
        fun refreshPaymentState(cartFragment: CartFragment) {
            cartFragment.updatePlaceOrderButton()
        }
        /**
         * Called by observeCartState when the serviceability request fails.
         */
        @JvmStatic
        fun setDeliveryAvailability(cartFragment: CartFragment, isAvailable: Boolean) {
            cartFragment.updateDeliveryAvailability(isAvailable)
        }
    }

    private lateinit var couponsList: CouponsListResponseModel
    private var isViewInitialized = false


    /**
     * Runs at construction after the properties declared above it; apart from applicableOffers,
     * which gets an empty response here, it sets the same values as their declarations.
     */
    init {
        isDialogShown = false
        applicableOffers = ApplicableOfferResponse()
        source = ""
        deliveryAddressOid = ""
        currentItemIndex = -1
        selectedPosition = 0
        deliveryMode = true
        buttonEnabled = true
        couponCode = ""
    }


    /**
     * Name shown for a card: cardName, then personalizedName, then cardTitle, else "".
     */
    private fun resolveDisplayName(card: CardDetails): String {
        return when {
            card.cardName?.isNotEmpty() == true -> card.cardName!!
            card.personalizedName?.isNotEmpty() == true -> card.personalizedName!!
            card.cardTitle?.isNotEmpty() == true -> card.cardTitle!!
            else -> ""
        }
    }

    /**
     * Both the cross-sell adapter and the dralanix adapter call back here with this fragment; the
     * source code in the event picks the action.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallBack(event: CommonDataModel?) {
        // 110 opens product customisation, 117 selects a dralanix option
        when (event?.source) {
            // Opens customisation for the tapped product with the menu data, unless a refresh is
            // running.
            110 -> {
                if (viewModel.isNotRefreshing()) {
                    val bundle = Bundle().apply {
                        putParcelable("MENU_MULTI_DATA", bottomSheet)
                        putParcelable("PRODUCT_DATA", event.any as ProductItems)
                        putBoolean("IS_FROM_MENU", deliveryMode)
                    }
                    binding.root.findNavController()
                        .navigate(R.id.action_cartFragment_to_menuCustomizationFragment, bundle)
                }
            }

            // Selects the tapped option; any failure, such as a bad position or dralanixData not
            // loaded, is swallowed.
            117 -> {
                try {
                    // A payload that is not an Int selects position 0.
                    val position = if (event.any is Int) event.any as Int else 0
                    // Tapping the option already selected changes nothing, so one option always
                    // stays selected.
                    if (!dralanixData.items[position].isSelected) {
                        dralanixData.items[position].isSelected =
                            !dralanixData.items[position].isSelected
                        instructions = dralanixData.items[position].displayName ?: ""
                        persistDralaNix(instructions)

                        if (dralanixData.items[position].isSelected) {
                            // Clears every other option so that at most one dralanix choice is
                            // selected.
                            for (i in dralanixData.items.indices) {
                                if (i != position) {
                                    dralanixData.items[i].isSelected = false
                                }
                            }
                        } else {
                            dralanixData.items[position].isSelected = false
                        }
                    }
                    // The whole list is redrawn, because selection can move between any two rows.
                    dralaNixAdapter.notifyDataSetChanged()
                } catch (ex: Exception) {
                }
            }
        }
    }


    /**
     * Runs for every view from onViewCreated: the removal dialog, toolbar and back-key handling
     * are set up each time, and the block guarded by isViewInitialized holds listeners, adapters,
     * the note, arguments and the first basket load.
     */
    override fun initViews() {
        // A new dialog per view, so showing it always uses this view's child fragment manager.
        successDialog =
            SuccessDialogFragment(getString(R.string.item_removal_alert_dialog), this@CartFragment)
        val savedCart = AppPreferences.prefModel

        // The back key handler is set on every view, since each view's root needs focus and a
        // listener.
        setupToolbar()
        setupBackKeyListener()

        if (!isViewInitialized) {
            setClickListeners()
            setupRecyclerView()
            setupItemAdapter()

            // The saved note goes back into the field; ON_TEXT_CHANGES keeps it saved.
            binding.priceInclude.editText.setText(savedCart.cartNote.toString())
            binding.priceInclude.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    onNoteFocusChanged(v, hasFocus)
                }

            val tax: RadioGroup = binding.taxInclude.radioGroup
            // The tax radio group starts on yes.
            tax.check(binding.taxInclude.radioYes.id)

            if (arguments != null) {
                source = arguments?.getString("SOURCE") ?: ""
                // DELIVERY_ADDRESS_OID defaults to "0" when missing.
                deliveryAddressOid = arguments?.getString("DELIVERY_ADDRESS_OID") ?: "0"

                if (arguments?.containsKey("IS_FROM_MENU") == true) {
                    deliveryMode = requireArguments().getBoolean("IS_FROM_MENU")
                }

                // A dynamic link fetches the basket only when the activity can handle the deep
                // link; other sources always fetch.
                if (source == "isFromDynamicLink") {
                    if ((activity as HomeActivity).canHandleDeepLink()) {
                        fetchSession()
                    }
                } else {
                    fetchSession()
                }
            } else {
                // No arguments at all loads the saved basket directly.
                savedCart.basketId?.let { viewModel.loadBasket(it) }
            }

            if (arguments != null && requireArguments().getParcelable<Parcelable>("SELECTED_ADDRESS") != null) {
                isAddressSelected = true

                val bundle = Bundle().apply {
                    putParcelableArrayList(
                        "STORE_LIST",
                        TypeConverters2().toStoreList(savedCart.cachedStore)
                    )
                    putString("ORDER_CHANNEL_TYPE", savedCart.orderingChannel)
                }

                // A SELECTED_ADDRESS argument leaves STOREDATA, with the saved stores and channel,
                // in the current entry's saved state.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.set("STOREDATA", bundle)
            }
        }

        binding.promoInclude.tvBillTitle.text = getString(R.string.bill_detail_text)

        try {
            bottomNavCallback = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }

        // showBaristaMessage advances its rotation, so every new view shows the next message.
        showBaristaMessage()
        refreshHeaderVisibility()
    }

    /**
     * Shows a payment choice and sets the mode, then refreshes place order, whose check depends on
     * the label set here.
     */
    @SuppressLint("SetTextI18n")
    fun setPaymentMethod(type: String?, cardNumber: String) {
        this.cardNumber = cardNumber
        // An empty type or the text "null" stores an empty name.
        cardName = if (type.isNullOrEmpty() || type.equals("null", ignoreCase = true)) {
            ""
        } else {
            type
        }

        // Other payment methods sets mode "PG" and drops the card position; any other type is a
        // card and sets "MSR".
        if (type.equals(getString(R.string.other_payment_methods))) {
            currentItemIndex = -1
            binding.addressInclude.tvCardName.text = type
            couponCode = "PG"
        } else {
            // The label is "*", the last four characters, a space and the name: number 98761234
            // and name Gold give "*1234 Gold". A number shorter than four characters throws.
            binding.addressInclude.tvCardName.text =
                "*" + cardNumber.substring(cardNumber.length - 4, cardNumber.length) + " " + cardName
            couponCode = "MSR"
        }

        updatePlaceOrderButton()
    }

    /**
     * All these views share onClick, which tells them apart by id.
     */
    override fun setClickListeners() {
        binding.bottomBar.backImage.setOnClickListener(this)
        binding.addressInclude.clPayWith.setOnClickListener(this)
        binding.addressInclude.tvContinueWithPay.setOnClickListener(this)
        binding.offersInclude.tvGotoMenu.setOnClickListener(this)
        binding.addressInclude.tvPlaceOrder.setOnClickListener(this)
        binding.cartSummary.badge.setOnClickListener(this)
        binding.headerInclude.countText.setOnClickListener(this)
        binding.headerInclude.actionText.setOnClickListener(this)
        binding.promoInclude.toggleView.setOnClickListener(this)
        binding.paymentInclude.fourthText.setOnClickListener(this)
        binding.shippingInclude.iconImage.setOnClickListener(this)
    }


    /**
     * Confirmed removal deletes removeCartItem's line on the saved basket; the answer comes back
     * as DELETE_LINE_ITEM.
     */
    override fun onConfirm() {
        val lineItemId = removeCartItem.lineItemId
        lineItemId?.let {
            val cartID = AppPreferences.prefModel.basketId
            viewModel.deleteLineItem(cartID ?: "", it)
        }
        isLoaded = false
    }

    /**
     * A cancelled store change opens the menu without a store id.
     */
    override fun onCancel(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                binding.headerInclude.actionText.findNavController()
                    .navigate(R.id.action_cartFragment_to_menuFragment)
            }

            else -> {}
        }
    }

    /**
     * Asks for a location only when the fragment is attached and location services are on; any
     * failure is swallowed.
     */
    override fun onLocationPermissionResult(status: Boolean) {
        hasLocationPermission = status
        try {
            if (isAdded && LocationHelper.isLocationEnabled(requireActivity())) {
                requestLocation(hasLocationPermission)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A confirmed store change opens the menu with the basket's store id.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                val b = Bundle()
                b.putString("storeId", cartResponse?.response?.storeId)
                binding.headerInclude.actionText.findNavController()
                    .navigate(R.id.action_cartFragment_to_menuFragment, b)
            }

            else -> {}
        }
    }

    /**
     * A cancelled removal undoes the list's selection state.
     */
    override fun onCancel() {
        val adapter = binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter
        adapter.resetItemSelections()
        isLoaded = false
    }




    @Inject

    private lateinit var updatedCartItem: CartProductItem
    private lateinit var savedCardList: ArrayList<SavedCards>
    private var selectedItemPosition = 0
    private var isCartLoaded = false
    private var isOfferApplied = false
    private var isItemRemoved = false
    private var isPaymentUpdated = false
    private var isAddressChanged = false
    private var isTipVisible = false

    private var paymentModeName = ""

    /**
     * One handler for every view in setClickListeners; a null view throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.bottomBar.backImage.id -> {
                if (buttonEnabled && viewModel.isNotRefreshing()) {
                    refreshMenuAndGoBack()
                }
            }
            binding.offersInclude.tvGotoMenu.id -> {
                findNavController().navigate(R.id.menuFragment)
            }
            // The store link opens the menu with the basket's store id for home or dynamic-link
            // carts, the menu without a store for reorders, and otherwise goes back with the
            // reload flag.
            binding.headerInclude.actionText.id -> {
                if (viewModel.isNotRefreshing()) {
                    when (source) {
                        "HOME_SCREEN", "isFromDynamicLink" -> {
                            val bundle = Bundle()
                            bundle.putString("storeId", cartResponse?.response?.storeId)
                            binding.headerInclude.actionText.findNavController()
                                .navigate(R.id.action_cartFragment_to_menuFragment, bundle)
                        }
                        "REORDER_SCREEN" -> {
                            binding.headerInclude.actionText.findNavController()
                                .navigate(R.id.action_cartFragment_to_menuFragment)
                        }
                        else -> {
                            if (buttonEnabled) {
                                refreshMenuAndGoBack()
                            }
                        }
                    }
                }
            }
            // The tag "0" expands the list on tap and anything else collapses it; this click does
            // nothing when the basket has no coupons.
            binding.promoInclude.toggleView.id -> {
                try {
                    if ((cartResponse?.response?.coupons!!).isNotEmpty()) {
                        if (binding.promoInclude.toggleView.tag == "0") {
                            binding.promoInclude.toggleView.tag = "1"
                            binding.promoInclude.couponList.visibility = View.VISIBLE
                            binding.promoInclude.arrowIcon.rotation = 0f
                        } else {
                            binding.promoInclude.toggleView.tag = "0"
                            binding.promoInclude.couponList.visibility = View.GONE
                            binding.promoInclude.arrowIcon.rotation = 180f
                        }
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }
            // Opens the pay-with screen with the basket, the current card position and CART_SCREEN
            // as source.
            binding.addressInclude.clPayWith.id -> {
                if(viewModel.isNotRefreshing()) {
                    readSavedStateArgs()
                    val bundle = Bundle()
                    bundle.putParcelable("CART_PRODUCT_DATA", cartResponse?.response)
                    bundle.putInt("CURRENT_ITEM", currentItemIndex)
                    bundle.putString("SOURCE", "CART_SCREEN")

                    try {
                        binding.root.findNavController()
                            .navigate(R.id.action_cartFragment_to_payWithFragment, bundle)
                    } catch (ex: Exception) {
                        // ignored
                    }
                }
            }
            // Guests log in first: the store, lines, formatted total, pickup label, dralanix
            // choice and note go to the login screen.
            binding.addressInclude.tvContinueWithPay.id -> {
                if (viewModel.isNotRefreshing()) {
                    CartEventTracker.logCartEvent(
                        AnalyticsEvent.guest_user_continue_with_payment_click,
                        "cart",
                        CartFragment::class.simpleName,
                        ""
                    )

                    AppUtils.hideKeyboard(requireActivity())
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "CART_SCREEN")
                    bundle.putParcelable(
                        "GUEST_USER_CART_DATA",
                       GuestUserCartLocalData(cartResponse?.response?.store, cartResponse?.response?.storeCode, cartItemList)
                    )
                    // Requires a basket answer; a missing total sends null.
                    bundle.putString("GUEST_USER_TOTAL_PRICE", cartResponse!!.response?.total?.value?.let { AppUtils.formatTwoDecimals(it.toDouble()) })
                    val prefModel = AppPreferences.prefModel
                    var pickUpString = ""
                    // The pickup label follows the same rule as in submitOrder.
                    if (AppUtils.toMopChannel(cartResponse?.response?.channel ?: "").startsWith("mop-pickup", true)) {
                        if (!prefModel.orderingChannel.isNullOrEmpty()) {
                            pickUpString = if (prefModel.orderingChannel.orEmpty().contains("DINE_IN")) TSBApplication.mainAppContext.getString(R.string._dine_in)
                            else TSBApplication.mainAppContext.getString(R.string._take_away)
                        }
                    }
                    bundle.putString("GUEST_PICKUP_DETAILS", pickUpString)
                    bundle.putString("GUEST_DRALANIX_DETAILS", instructions)
                    bundle.putString("ORDER_INSTRUCTION", binding.priceInclude.editText.text.toString())
                    try {
                        findNavController().navigate(R.id.action_cartFragment_to_coldLoginFragment, bundle)
                    } catch (ex: Exception) {
                        // ignored
                    }
                }
            }
            // Logs the order click with dine-in or take-away from the radio group, then places the
            // order unless the item list blocks clicks.
            binding.addressInclude.tvPlaceOrder.id -> {
                if(viewModel.isNotRefreshing()) {
                    val prodType = if (binding.taxInclude.radioGroup.checkedRadioButtonId == binding.taxInclude.radioNo.id)
                        TSBApplication.mainAppContext.getString(R.string.take_away) else TSBApplication.mainAppContext.getString(R.string.dine_in)
                    CartEventTracker.logCartEvent(
                        AnalyticsEvent.your_cart_place_order_click,
                        "cart",
                        CartFragment::class.simpleName,
                        prodType
                    )
                    val instantDeliveryAdapter =
                        binding.headerInclude.recyclerView.adapter as InstantDeliveryAdapter
                    if (instantDeliveryAdapter.clickEnabled) {
                        // Refreshing and the shimmer stay set until an answer, a failure or the
                        // next resume clears them.
                        viewModel.setRefreshing(true)

                        binding.addressInclude.tvPlaceOrderShimmer.visibility = View.VISIBLE
                        binding.addressInclude.tvPlaceOrder.visibility = View.GONE

                        val orderChannel = AppPreferences.prefModel.orderingChannel ?: ""
                        // Delivery orders are checked for serviceability against the store's
                        // coordinates before submission. Missing coordinates fall back to "0.00".
                        // A coordinate string that cannot be parsed also falls back to "0.00".
                        // All other channels submit straight away.
                        if (AppUtils.toOrderType(orderChannel) == "DELIVERY") {
                            // The serviceability answer comes back as SERVICE_ABILITY and leads to
                            // updateDeliveryAvailability.
                            viewModel.requestServiceAbility(
                                ServiceAbilityRequestModel(
                                    cartResponse?.response?.store?.lattitude?.toDoubleOrNull() ?: 0.00,
                                    cartResponse?.response?.store?.longitude?.toDoubleOrNull() ?: 0.00,
                                    0,
                                    cartResponse?.response?.storeCode
                                )
                            )
                        } else {
                            submitOrder()
                        }
                    }
                }

            }
            // Closes the tip and saves the time, so updateOfferBanner hides it for the rest of
            // that day.
            binding.cartSummary.badge.id -> {
                binding.cartSummary.container.visibility = View.GONE
                AppPreferences.prefModel.run {
                    starryTipCloseForDayGroup2 = Calendar.getInstance().timeInMillis
                    AppPreferences.applyPrefModel(this)
                }
            }
            binding.paymentInclude.fourthText.id -> {
                viewModel.checkDeliveryAddress()
            }
            // Opens the offer list only after offers have loaded, that is with the shimmer gone,
            // and logs the payment type as "NA", "ONLINE" or the chosen card's type.
            binding.headerInclude.countText.id -> {
                try {
                    if (viewModel.isNotRefreshing()) {
                        if(binding.headerInclude.shimmerLayout.visibility == View.GONE ) {
                            val loggedInType =
                                if (binding.addressInclude.tvCardName.text.equals(getString(R.string.select_payment_mode)))
                                    "NA"
                                else if (binding.addressInclude.tvCardName.text.equals(getString(R.string.other_payment_methods)))
                                    "ONLINE"
                                else appliedOffer?.cardType ?: "NA"
                            CartEventTracker.logCartEvent(
                                AnalyticsEvent.view_cart_apply_offer_click,
                                "cart",
                                CartFragment::class.simpleName,
                                loggedInType
                            )
                            val bundle = Bundle()
                            // The basket and the last applicable-offers answer are handed over as
                            // JSON.
                            bundle.putString("CART_OFFER_DATA", Gson().toJson(cartResponse!!.response))
                            bundle.putString(
                                "APPLICABLE_OFFER_RESPONSE",
                                Gson().toJson(applicableOffers)
                            )
                            binding.headerInclude.countText.findNavController()
                                .navigate(R.id.action_cartFragment_to_offerListFragment, bundle)
                        }
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }

            // The icon toggles the subtitle's visibility on each tap.
            binding.shippingInclude.iconImage.id -> {
                focusView(binding.shippingInclude.iconImage)
                binding.shippingInclude.subtitleText.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Computes the distance text from the device location to the store and then overrides it by
     * channel: delivery uses the server distance, TAKE_AWAY puts the store label in front; a
     * missing location counts as 0.0, 0.0, and any failure leaves the text as it was.
     */
    private fun updateLocationDisplay(location: Location?) {
        try {
            val prefModel = AppPreferences.prefModel

            // A missing store latitude or longitude sets the text to null.
            binding.termsInclude.detailText.text = cartResponse!!.response.store.lattitude?.let {
                val lat = it.toDouble()
                val lng = cartResponse!!.response.store.longitude?.toDouble()
                lng?.let { it1 ->
                    AppUtils.getDistanceText(
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0,
                        lat,
                        it1
                    )
                }
            }
            binding.termsInclude.detailText.visibility = View.VISIBLE
            // Delivery shows the server's distance from the store instead of the computed one.
            if (AppUtils.toMopChannel(prefModel.orderingChannel ?: "") == "mop-delivery") {
                binding.termsInclude.detailText.text =
                    AppUtils.formatKm(cartResponse?.response?.distanceFromPOS ?: 0.0)
            } else if ((prefModel.orderingChannel ?: "") == "TAKE_AWAY") {
                // TAKE_AWAY shows the store label followed by the distance, or the label alone
                // when the store has no coordinates.
                val store: String = resources.getString(R.string.store)
                val distance: String? = cartResponse!!.response.store.lattitude?.let {
                    val lat = it.toDouble()
                    val lng = cartResponse!!.response.store.longitude?.toDouble()
                    lng?.let { it1 ->
                        AppUtils.getDistanceText(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0,
                            lat,
                            it1
                        )
                    }
                }
                binding.termsInclude.detailText.text = if (distance != null) "$store $distance" else store
            } else {
                // Every other channel keeps the computed distance.
                binding.termsInclude.detailText.text = cartResponse!!.response.store.lattitude?.let {
                    val lat = it.toDouble()
                    val lng = cartResponse!!.response.store.longitude?.toDouble()
                    lng?.let { it1 ->
                        AppUtils.getDistanceText(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0,
                            lat,
                            it1
                        )
                    }
                }
            }
        } catch (_: Exception) { }
    }

    /**
     * Toolbar with a white background, the cart title and a dark back arrow.
     */
    private fun setupToolbar() {
        with(binding.bottomBar) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    TSBApplication.appContext,
                    R.color.whites_white_100_primary
                )
            )
            titleText.text = getString(R.string.your_cart)
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blacks_black_100))

            backImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.navigation_left_black_058_icon
                )
            )
        }
    }

    /**
     * Each key below matches a result that another screen puts into this entry's saved state.
     */
    private fun observeNavResults() {
        try {
            // Results come back from other destinations through this entry's saved state, so the
            // keys must match the ones those screens set. Each result is taken out once used, else
            // a new view's observers would replay it over a later one.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CardDetails>(
                "MSR_CARDS_DATA"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    // A card picked on the cards screen becomes the payment choice.
                    appliedOffer = it
                    // The position is recomputed only once the cart rows are loaded; until then
                    // currentItemIndex keeps its value.
                    if (::cartItemList.isInitialized) {
                        currentItemIndex = getMsrItemIndex(appliedOffer)
                    }
                    setPaymentMethod(resolveDisplayName(it), it.longCardNumber.toString())
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<CardDetails>("MSR_CARDS_DATA")
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SavedCards>(
                "OTHER_CARDS_DATA"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    // A saved online card clears the card position and shows its nickname and
                    // number.
                    savedCards = it
                    currentItemIndex = -1
                    setPaymentMethod(it.nickname, it.cardNumber.toString())
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<SavedCards>("OTHER_CARDS_DATA")
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "DEFAULT_OPTION"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    // The default option drops both card choices and selects other payment
                    // methods.
                    appliedOffer = null
                    savedCards = null
                    setPaymentMethod(getString(R.string.other_payment_methods), "")
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("DEFAULT_OPTION")
                }
            }

            // A login result of true clears the cached address, then redraws the header and
            // reloads the basket.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "IS_LOGIN"
            )?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    // Clear the saved address and hand the stored store list back to the previous screen
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            // Run after 500 ms; it marks the menu for reload and gives the
                            // previous entry the stored store list and channel as STOREDATA.
                            isPendingRefresh = true
                            val prefModel = AppPreferences.prefModel
                            prefModel.cachedSelectedAddress = ""
                            AppPreferences.applyPrefModel(prefModel)
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "STORE_LIST",
                                TypeConverters2().toStoreList(prefModel.cachedStore)
                            )
                            bundle.putString("ORDER_CHANNEL_TYPE", prefModel.orderingChannel)
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "STOREDATA",
                                bundle
                            )
                        } catch (_: Exception) {
                        }
                    }, 500)
                    // Shimmer shows only when the error panel is not shown, then the basket
                    // reloads.
                    refreshHeaderVisibility()

                    if (binding.offersInclude.root.visibility == View.GONE) setShimmerVisibility(true)
                    fetchSession()
                }
            }

            // Later destinations can change the source this screen uses.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "SOURCE"
            )?.observe(viewLifecycleOwner) { source ->
                source?.let { this.source = it }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
                "REFRESH_CARDS"
            )?.observe(viewLifecycleOwner) {
                viewModel.fetchCardDetails()
                // isProcessing makes the coming MSR_CARD answer check the balance again and submit
                // when it covers the total.
                isProcessing = true
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>("REFRESH_CARDS")
            }

            // Quantity changes elsewhere reload the basket behind the shimmer.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<CartProductItem>>(
                "PRODUCT_QUANTITY_UPDATE"
            )?.observe(viewLifecycleOwner) {
                if (binding.offersInclude.root.visibility == View.GONE) setShimmerVisibility(true)
                fetchSession()
            }

            // A chosen address is saved, shown, stored as the previous location and sent back to
            // the previous entry, and the basket reloads.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<DeliveryAddress>(
                "SELECTED_ADDRESS"
            )?.observe(viewLifecycleOwner) { address ->
                address?.let {
                    isPendingRefresh = true

                    val prefModel = AppPreferences.prefModel

                    prefModel.cachedSelectedAddress = Gson().toJson(address)
                    AppPreferences.applyPrefModel(prefModel)
                    showSelectedAddress(address)
                    val bundle = Bundle().apply {
                        putParcelableArrayList(
                            "STORE_LIST",
                            TypeConverters2().toStoreList(prefModel.cachedStore)
                        )
                        putString("ORDER_CHANNEL_TYPE", prefModel.orderingChannel)
                    }
                    // The address coordinates are stored, 0.0 when missing.
                    prefModel.storePreviousLatitude = address.latitude ?: 0.0
                    prefModel.storePreviousLongitude = address.longitude ?: 0.0
                    AppPreferences.applyPrefModel(prefModel)
                    fetchSession()
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "STOREDATA",
                        bundle
                    )
                }
                // Removed even for a null value, so it is handled once.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<DeliveryAddress>("SELECTED_ADDRESS")
            }

        } catch (_: Exception) {
        }

        // A changed product id marks a reload and shows the shimmer; this one sits outside the
        // try.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "PRODUCT_UNIQUE_ID_CHANGED"
        )?.observe(viewLifecycleOwner) { productUniqueIdChanged ->
            if (productUniqueIdChanged) {
                isReloadNeeded = true
                setShimmerVisibility(true)
            }
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                "PRODUCT_UNIQUE_ID_CHANGED"
            )
        }
    }

    /**
     * Shows the offersInclude panel over the cart when true, and the cart contents when false.
     */
    private fun toggleSuccessVisibility(show: Boolean) {
        if (show) {
            binding.offersInclude.root.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
            binding.scrollContainer.visibility = View.GONE
        } else {
            binding.offersInclude.root.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Loading shimmer and content are shown one at a time.
     */
    private fun setShimmerVisibility(show: Boolean) {
        if (show) {
            binding.shimmerLoader.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.GONE
        } else {
            binding.shimmerLoader.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
        }
    }
    /**
     * Reads the menu data argument once, from onCreateView's first call.
     */
    private fun loadBasketArguments() {
        bottomSheet = arguments?.getParcelable("MENU_MULTI_DATA")
    }
}
