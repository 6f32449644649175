/*
 * Runs the cart and checkout screen. initViews wires the binding's controls to this fragment,
 * reads the navigation arguments and then loads the basket through CartViewModel, either by
 * fetchCartDetails or by the basket id saved in AppPreferences. Child adapters report back through
 * onEventReceived, which either opens product customisation or keeps a single dralanix option
 * selected. Dialog callbacks remove a line item, reset the item list or navigate to the menu.
 * initViews reads binding, viewModel and the other lateinit fields, so these must be set before it
 * runs.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.starbucks.`in`.R
import app.base.BlankFragment
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.model2.ApplicableOfferResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.ProductItem
import app.card.model.CardDetails
import app.converters.AppPreferences
import app.converters.TypeConverters2
import app.databinding.CheckoutScreenBinding
import app.device.CommonDataModel
import app.domain.state.UiEvent
import coupon.CouponsListResponseModel
import app.menu.local.MenuMultiListModel
import app.dralanix.DralanixAdapter
import servewaredata.DralanixData

class CartFragment : BlankFragment, View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback,
    LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {

    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel
    private lateinit var cartSummary: CartProductItem
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var couponsList: CouponsListResponseModel
    /**
     * Nullable basket response; onDialogConfirmed forwards its storeId, which is null while no
     * response has been stored.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private var bottomSheet: MenuMultiListModel? = null
    private lateinit var successDialog: SuccessDialogFragment
    /**
     * Item awaiting removal; onPositiveClick reads it, so it must be assigned before that callback
     * or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var removeCartItem: CartProductItem
    private lateinit var dralanixData: DralanixData
    private lateinit var dralaNixAdapter: DralanixAdapter
    /**
     * Reset to false after either choice in the removal dialog.
     */
    private var isLoaded = false
    private var hasLocationPermission = false
    private var currentLocation: Location? = null
    private var applicableOffers: ApplicableOfferResponse
    private var bottomNavCallback: HideBottomNavigation? = null
    private var isDialogShown: Boolean
    private var selectedPosition: Int
    private var isAddressSelected = false
    /**
     * When true, initViews skips listener setup, adapter setup and argument parsing, and only
     * refreshes the texts and callbacks that follow the guard.
     */
    private var isViewInitialized = false
    private var source: String
    private var deliveryAddressOid: String
    /**
     * -1 marks no saved card chosen; setPaymentMethod sets it back to -1 for other payment
     * methods.
     */
    private var currentItemIndex: Int
    /**
     * Defaults to true and is overwritten only when the arguments contain IS_FROM_MENU; it is
     * forwarded under the same key to customisation.
     */
    private var deliveryMode: Boolean
    private var buttonEnabled: Boolean
    /**
     * Set to "PG" or "MSR" by setPaymentMethod, depending on the payment type.
     */
    private var couponCode: String

    private var orderType: String = ""
    private var cardName: String = ""
    private var cardNumber: String = ""
    private var instructions: String = ""

    constructor() : super() {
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
     * Returns the first non-empty name in the order cardName, personalizedName, cardTitle. For
     * example, cardName "" with personalizedName "Gold" gives "Gold", and three empty or null
     * values give "".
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
     * A null event has a null source, so neither branch runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onEventReceived(event: CommonDataModel?) {
        // 110 opens product customisation, 117 selects a dralanix option
        when (event?.source) {
            110 -> {
                // Navigation happens only while the view model is not refreshing. The cast throws
                // if event.data is not a ProductItem.
                if (viewModel.isNotRefreshing) {
                    val bundle = Bundle().apply {
                        putParcelable("MENU_MULTI_DATA", bottomSheet)
                        putParcelable("PRODUCT_DATA", event.data as ProductItem)
                        putBoolean("IS_FROM_MENU", deliveryMode)
                    }
                    binding.root.findNavController()
                        .navigate(R.id.action_cartFragment_to_menuCustomizationFragment, bundle)
                }
            }

            117 -> {
                try {
                    // Data that is not an Int falls back to option 0. An index out of range
                    // throws, and the catch then skips notifyDataSetChanged.
                    val position = if (event.data is Int) event.data as Int else 0
                    // Only an unselected option changes state, so tapping the selected option
                    // leaves it selected. For example, with [A selected, B], tapping 1 selects B,
                    // stores B.type as the instructions and clears A.
                    if (!dralanixData.data[position].selected) {
                        dralanixData.data[position].selected =
                            !dralanixData.data[position].selected
                        instructions = dralanixData.data[position].type
                        persistDralaNix(instructions)

                        if (dralanixData.data[position].selected) {
                            // Clears every other option so that at most one dralanix choice is
                            // selected.
                            for (i in dralanixData.data.indices) {
                                if (i != position) {
                                    dralanixData.data[i].selected = false
                                }
                            }
                        } else {
                            dralanixData.data[position].selected = false
                        }
                    }
                    // Refreshes the whole list, because clearing other options can change any row.
                    dralaNixAdapter.notifyDataSetChanged()
                } catch (ex: Exception) {
                }
            }
        }
    }


    override fun initViews() {
        successDialog =
            SuccessDialogFragment(getString(R.string.item_removal_alert_dialog), this@CartFragment)
        val savedCart = AppPreferences.prefModel

        // These two calls run on every initViews, outside the one-time guard below.
        setupNestedScrollView()
        initObservers()

        if (!isViewInitialized) {
            setClickListeners()
            setupRecyclerView()
            setupItemAdapter()

            binding.priceInclude.etCartNote.setText(savedCart.cartNote.toString())
            binding.priceInclude.etCartNote.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    scrollToFocusedField(this@CartFragment, v, hasFocus)
                }

            val tax: RadioGroup = binding.taxInclude.radioGroup
            tax.check(binding.taxInclude.rbDefault.id)

            if (arguments != null) {
                source = arguments?.getString("SOURCE") ?: ""
                // A missing address id becomes "0" here, while the field default is "".
                deliveryAddressOid = arguments?.getString("DELIVERY_ADDRESS_OID") ?: "0"

                if (arguments?.containsKey("IS_FROM_MENU") == true) {
                    deliveryMode = requireArguments().getBoolean("IS_FROM_MENU")
                }

                // For dynamic links the basket loads only when the host activity accepts the deep
                // link. The cast throws if the host is not a HomeActivity.
                if (source == "isFromDynamicLink") {
                    if ((activity as HomeActivity).canHandleDeepLink()) {
                        fetchCartDetails()
                    }
                } else {
                    fetchCartDetails()
                }
            } else {
                // Without arguments the saved basket id is used, and nothing loads when it is
                // null.
                savedCart.basketId?.let { viewModel.fetchBasket(it) }
            }

            // When an address was passed in, the cached store list and ordering channel go to the
            // current back-stack entry under "STOREDATA".
            if (arguments != null && requireArguments().getParcelable<Parcelable>("SELECTED_ADDRESS") != null) {
                isAddressSelected = true

                val bundle = Bundle().apply {
                    putParcelableArrayList(
                        "STORE_LIST",
                        TypeConverters2().toStoreList(savedCart.cachedStore)
                    )
                    putString("ORDER_CHANNEL_TYPE", savedCart.orderingChannel)
                }

                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.set("STOREDATA", bundle)
            }
        }

        binding.promoInclude.tvBillTitle.text = getString(R.string.bill_detail_text)

        try {
            // The cast throws when the activity does not implement HideBottomNavigation; the catch
            // leaves the callback null.
            bottomNavCallback = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }

        showBaristaMessage()
        refreshHeaderVisibility()
    }

    @SuppressLint("SetTextI18n")
    fun setPaymentMethod(type: String?, cardNumber: String) {
        this.cardNumber = cardNumber
        // The literal text "null" is treated the same as a missing type.
        cardName = if (type.isNullOrEmpty() || type.equals("null", ignoreCase = true)) {
            ""
        } else {
            type
        }

        // A null type never equals the string, so it takes the card branch.
        if (type.equals(getString(R.string.other_payment_methods))) {
            currentItemIndex = -1
            binding.addressInclude.tvPaymentMethod.text = type
            couponCode = "PG"
        } else {
            binding.addressInclude.tvPaymentMethod.text =
                "*" + cardNumber.substring(cardNumber.length - 4, cardNumber.length) + " " + cardName
            couponCode = "MSR"
        }

        updatePlaceOrderButton()
    }

    /**
     * All eleven views route their clicks to this fragment's onClick.
     */
    override fun setClickListeners() {
        binding.bottomBar.btnCheckout.setOnClickListener(this)
        binding.addressInclude.layoutPaymentMethod.setOnClickListener(this)
        binding.addressInclude.tvChangePayment.setOnClickListener(this)
        binding.offersInclude.layoutApplyOffers.setOnClickListener(this)
        binding.addressInclude.ivPaymentInfo.setOnClickListener(this)
        binding.cartSummary.tvViewDetails.setOnClickListener(this)
        binding.cartProducts.tvClearCart.setOnClickListener(this)
        binding.cartProducts.tvAddMoreItems.setOnClickListener(this)
        binding.promoInclude.layoutBillDetails.setOnClickListener(this)
        binding.paymentInclude.btnProceed.setOnClickListener(this)
        binding.shippingInclude.tvChangeAddress.setOnClickListener(this)
    }


    /**
     * Confirms removal of removeCartItem. Nothing is sent when its lineItemId is null, and a
     * missing basket id is sent as "".
     */
    override fun onPositiveClick() {
        val lineItemId = removeCartItem.lineItemId
        lineItemId?.let {
            val cartID = AppPreferences.prefModel.basketId
            viewModel.removeBasketItem(cartID ?: "", it)
        }
        isLoaded = false
    }

    /**
     * Dismissal opens the menu without a store id, while onDialogConfirmed below passes one.
     */
    override fun onDialogDismissed(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                binding.cartProducts.tvAddMoreItems.findNavController()
                    .navigate(R.id.action_cartFragment_to_menuFragment)
            }

            else -> {}
        }
    }

    /**
     * Location is requested only when the fragment is attached and location services are enabled.
     * Any exception is swallowed, so a failed check leaves just the stored permission flag.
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

    override fun onDialogConfirmed(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                val b = Bundle()
                b.putString("storeId", cartResponse?.response?.storeId)
                binding.cartProducts.tvAddMoreItems.findNavController()
                    .navigate(R.id.action_cartFragment_to_menuFragment, b)
            }

            else -> {}
        }
    }

    override fun onNegativeClick() {
        // Throws ClassCastException if the cart list uses a different adapter type. The reset runs
        // when the removal dialog is declined.
        val adapter = binding.cartProducts.rvCartItems.adapter as InstantDeliveryAdapter
        adapter.resetItems()
        isLoaded = false
    }


}
