/*
 * Shows a store list for buying one product, lets the user search it and pick a store and a
 * payment option, then starts payment. The store list, product and promotion come in as fragment
 * arguments. A store tap comes back from StoreListAdapter through onCallBack. Payment choices come
 * back from the pay-with screen as keys on the current back stack entry's SavedStateHandle. Place
 * order either submits at once, when the saved basket belongs to the chosen store, or first asks
 * OrderMenuViewModel for a subscription basket and submits when that succeeds. View model results
 * arrive on toastEventsLive for payment steps and on toastEvents for search, and both are reset to
 * null when the view or fragment is destroyed.
 */
package com.evnemex.app.home.presentation.view.fragment

import app.domain.state.UiEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import app.device.CommonDataModel
import app.device.DeviceTokenResponseModel
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.KeyBoardOpenCloseListener
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.model.MerchandiseStoreResponse
import app.model.PromotionDataModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.adapter.StoreListAdapter
import app.model2.CreateSessionResponseModel
import app.model2.ActiveBasketResponse
import model.ProductItems
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.card.model.SavedCards
import app.databinding.OrderDetailBinding
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.payment.PartialPaymentRequest
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.LineItems
import app.checkout.MsrRedeemRequest
import app.checkout.SubscriptionRequestBody
import app.converters.AppPreferences
import app.api.model.ProfileData

/**
 * Acts as the click listener for its own buttons, as the CommonCallBack that StoreListAdapter
 * calls when a store is tapped, and as the keyboard listener that HomeActivity registers in
 * onResume.
 */
class MerchandiseSelectStoreFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    KeyBoardOpenCloseListener {
    /**
     * Taken from the host activity in onResume and used only to close the bottom navigation.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * The full list from the "STOREDATA" argument. Search results go to the adapter and never
     * replace this list, so clearing the search can restore it from a copy.
     */
    private lateinit var storeList: ArrayList<MerchandiseStoreResponse>
    /**
     * Set only in onCallBack. Until a store is tapped, the isInitialized checks keep place order
     * from doing anything and keep the button from being enabled.
     */
    private lateinit var selectedStore: MerchandiseStoreResponse

    /**
     * At most one of selectedCard and selectedOtherCard is set: each navigation-result observer
     * sets one and clears the other.
     */
    private var selectedCard: CardDetails? = null
    private var selectedOtherCard: SavedCards? = null
    /**
     * Index of selectedCard in msrResponse, or -1 when no saved card is chosen or the card list
     * has not loaded. It is sent to the pay-with screen as "CURRENT_ITEM".
     */
    private var selectedPosition = -1
    /**
     * Set when a "REFRESH_CARDS" result arrives. The next MSR_CARD success clears it and repeats
     * the place-order flow with the reloaded cards.
     */
    private var shouldRefreshCards = false
    /**
     * Card list from the latest MSR_CARD success. It stays uninitialized until then, so readers
     * check isInitialized first.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    /**
     * cardName and cardNumber are set by showSelectedPayment and sent on as "CARD_NAME" and
     * "CARD_NUMBER" when a payment session is created.
     */
    private var cardName = ""
    private var cardNumber = ""
    /**
     * True when onCreateView hands back the binding it kept from an earlier view. initData then
     * skips adapter, watcher and summary setup, so they are not attached twice and the card list
     * is not requested again.
     */
    private var isBindingReused: Boolean = false
    /**
     * False while loading is shown. navigateBack does nothing then.
     */
    private var isBackEnabled: Boolean = true
    /**
     * Tracked so showEmptyState and the keyboard callbacks keep spinnerVisibility hidden while the
     * keyboard is open.
     */
    private var isKeyboardOpen: Boolean = false

    lateinit var binding: OrderDetailBinding
    lateinit var storeListAdapter: StoreListAdapter
    private lateinit var viewModel: OrderMenuViewModel
    private var productData: ProductItems? = null
    private lateinit var promotionDataModel: PromotionDataModel
    private var basket: ActiveBasketResponse? = null
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    /**
     * Latest search result from the view model. It is shown in the adapter but never copied into
     * storeList.
     */
    private var filteredStoreList: MutableList<MerchandiseStoreResponse> = mutableListOf()

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    protected override fun getLayout(): Int {
        return R.layout.fragment_merchandise_select_store
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding outlives the view. When the fragment returns from another destination, the
        // same root is reused, and injection and view model creation run only once per fragment
        // instance.
        if (::binding.isInitialized) {
            isBindingReused = true
            return binding.root
        }
        // Injection must come first because the ViewModelProvider below needs
        // daggerViewModelFactory.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory)[OrderMenuViewModel::class.java]
        binding.setOrderViewModel(viewModel)
        // Makes LiveData used in the layout's binding expressions, such as spinnerVisibility and
        // cartMessageVisibility, update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData reads the arguments and attaches observers before the click and back-key
        // listeners are set.
        initData()
        setupClickListeners()
        setupBackKeyListener()
    }

    protected fun initData() {
        binding.footerView.titleText.text =
            TSBApplication.mainAppContext.getString(R.string.select_store)
        // A new observer is attached only when the LiveData has none. When observers are already
        // present, this call removes those owned by the fragment and attaches none.
        if (viewModel.toastEvents.hasObservers()) {
            viewModel.toastEvents.removeObservers(this)
        } else {
            observeStoreList()
        }
        if (viewModel.toastEventsLive.hasObservers()) {
            viewModel.toastEventsLive.removeObservers(this)
        } else {
            observePaymentState()
        }
        // When arguments exist, "STOREDATA" must be present, or the !! throws. An empty list shows
        // the "no store found" state at once.
        if (arguments != null) {
            storeList =
                arguments?.getParcelableArrayList<MerchandiseStoreResponse>("STOREDATA")!!
            productData = requireArguments().getParcelable<ProductItems>("PRODUCT_DATA")
            showEmptyState(storeList.isEmpty())
        }
        // "PROMOTION_DATA" is optional here. promotionDataModel is set only when it is present.
        arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")
            ?.let { promotionDataModel = it }
        if (!isBindingReused) {
            setupStoreList()
            setupSearchWatcher()
            bindPaymentSummary()
        }
        // Runs on every view creation, because its observers are tied to viewLifecycleOwner and
        // end with the previous view.
        observeNavigationResults()
    }

    protected fun setupClickListeners() {
        binding.footerView.backImage.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)

        binding.addToCardInclude.labelFour.setOnClickListener(this)
        binding.addToCardInclude.placeOrderInclude.clPayWith.setOnClickListener(this)
        binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.footerView.backImage.id -> navigateBack()
            // Clear-search icon. Setting empty text also fires the TextWatcher's empty branch, and
            // the full list is restored here as well, from a fresh copy.
            binding.iconView.id -> {
                binding.inputText.setText("")
                val list = ArrayList(storeList)
                storeListAdapter.updateStores(list)
                if (storeList.isNotEmpty()) {
                    showEmptyState(false)
                }
            }

            binding.addToCardInclude.placeOrderInclude.clPayWith.id -> {
                // Removes any results left from an earlier visit to the pay-with screen before
                // opening it again.
                readSavedStateValues()
                val bundle = Bundle().apply {
                    putInt("CURRENT_ITEM", selectedPosition)
                }
                binding.root.findNavController().navigate(
                    R.id.action_merchandiseSelectStoreFragment_to_payWithFragment,
                    bundle
                )
            }

            // Example: the basket's storeId is "S1". If the chosen store's code is "S1", the order
            // is submitted now. If it is "S2", or there is no basket, a subscription basket is
            // requested for one unit of the product in the chosen store. Its SUBSCRIPTION_BASKET
            // success then stores the basket and calls submitOrder. With no store chosen, nothing
            // happens.
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.id -> {
                if (basket != null && ::selectedStore.isInitialized) {
                    if (basket?.response?.storeId.equals(selectedStore.storeCode)) {
                        submitOrder()
                    } else {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                selectedStore.storeCode ?: "",
                                promotionDataModel.promotionId
                            )
                        )
                    }
                } else {
                    if (::selectedStore.isInitialized) {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                selectedStore.storeCode ?: "",
                                promotionDataModel.promotionId
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    private fun observePaymentState() {
        // Reads .value rather than the observer's argument. A null value, such as the one set in
        // onDestroyView, is ignored.
        viewModel.toastEventsLive.observe(viewLifecycleOwner) {
            val response = viewModel.toastEventsLive.value
            if (response != null) {
                when (response.status) {
                    UiEvent.SUCCESS -> {
                        AppUtils.dismissDialog()
                        // On SUCCESS, response.error names the call that finished, and each branch
                        // below casts response.data to that call's type.
                        if (response.error == UiEvent.MSR_CARD) {
                            msrResponse = (response.data as MsrCardListResponseModel).msrResponse!!
                            // After a refresh, the selected card is matched by cardOid in the new
                            // list to update its name and index, then the same store and basket
                            // branching as the place-order button runs again.
                            if (shouldRefreshCards) {
                                shouldRefreshCards = false
                                msrResponse.forEach { card ->
                                    if (selectedCard?.cardOid.equals(card.cardOid)) {
                                        cardName = card.cardName.toString()
                                        selectedCard = card
                                        selectedPosition = findCardIndex(selectedCard)
                                    }
                                }

                                if (basket != null && ::selectedStore.isInitialized) {
                                    if (basket?.response?.storeId.equals(selectedStore.storeCode)) {
                                        submitOrder()
                                    } else {
                                        viewModel.callSubscriptionBasket(
                                            SubscriptionRequestBody(
                                                productData?.id,
                                                1,
                                                selectedStore.storeCode ?: "",
                                                promotionDataModel.promotionId
                                            )
                                        )
                                    }
                                } else {
                                    if (::selectedStore.isInitialized) {
                                        viewModel.callSubscriptionBasket(
                                            SubscriptionRequestBody(
                                                productData?.id,
                                                1,
                                                selectedStore.storeCode ?: "",
                                                promotionDataModel.promotionId
                                            )
                                        )
                                    }
                                }
                            }
                        } else if (response.error == UiEvent.CREATE_SESSION) {
                            // Opens the payment flow with the session response, the card name and
                            // number, the product, the promotion id, and the promotion data with
                            // the chosen store attached.
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "PAYLOAD", response.data as CreateSessionResponseModel
                                )
                                putString("CARD_NAME", cardName)
                                putString("CARD_NUMBER", cardNumber)
                                putString("SOURCE", "MENU_CUSTOMIZATION")
                                putParcelable("PRODUCT_DATA", arguments?.getParcelable("PRODUCT_DATA"))
                                putString("promotionId", requireArguments().getString("promotionId"))
                                val promotionData = arguments?.getParcelable<PromotionDataModel>(
                                    "PROMOTION_DATA"
                                )
                                promotionData?.storeData = selectedStore
                                putParcelable("PROMOTION_DATA", promotionData)
                            }
                            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.findNavController()
                                .navigate(
                                    R.id.action_merchandiseSelectStoreFragment_to_paymentFlowFragment,
                                    bundle
                                )
                            showLoading(false)
                        } else if (response.error == UiEvent.COMMIT_TRASACTION) {
                            val bundle = Bundle().apply {
                                putString("SOURCE", "MENU_CUSTOMIZATION")
                                putParcelable("PRODUCT_DATA", arguments?.getParcelable("PRODUCT_DATA"))
                                putString("promotionId", requireArguments().getString("promotionId"))
                                putString("order_id", viewModel.getOrderId())
                                val promotionData = arguments?.getParcelable<PromotionDataModel>(
                                    "PROMOTION_DATA"
                                )
                                promotionData?.storeData = selectedStore
                                putParcelable("PROMOTION_DATA", promotionData)
                            }
                            findNavController().navigate(
                                R.id.action_merchandiseSelectStoreFragment_to_eCardConfirmationFragment,
                                bundle
                            )
                        } else if (response.error == UiEvent.SUBSCRIPTION_BASKET) {
                            // Keeping the basket lets a later place order for the same store skip
                            // the basket call.
                            basket = response.data as ActiveBasketResponse
                            submitOrder()
                        } else if (response.error == UiEvent.SAVE_DEVICE_TOKEN) {
                            // Only guests store the returned guest token as their device token,
                            // and the preference model is saved through the view model.
                            if (!AppPreferences.prefModel.isLogin) {
                                val prefModel = AppPreferences.prefModel
                                prefModel.deviceToken =
                                    (response.data as DeviceTokenResponseModel).response.guestToken
                                viewModel.saveUserSettings(prefModel)
                            }
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        // When deleting the basket fails, the saved basket id is cleared and the
                        // product is removed from the local cart. A snackbar then shows the error
                        // text for every failure except GET_CROSS_SELL_PRODUCT.
                        if (response.error == UiEvent.DELETE_BASKET) {
                            val prefModel = AppPreferences.prefModel
                            prefModel.basketId = null
                            AppPreferences.savePrefModel(prefModel)
                            viewModel.clearCartItem(productData)

                        }
                        showLoading(false)
                        if (response.error != UiEvent.GET_CROSS_SELL_PRODUCT) {
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = response.data.toString()
                            )
                        }
                    }

                    else -> {
                        // Any other status hides loading and shows response.data as text.
                        showLoading(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = response.data.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks the first non-empty of cardName, personalizedName and cardTitle, or "" if all are
     * empty. Example: cardName null and personalizedName "Gift" gives "Gift".
     */
    private fun getCardLabel(card: CardDetails): String = when {
        !card.cardName.isNullOrEmpty() -> card.cardName.toString()
        !card.personalizedName.isNullOrEmpty() -> card.personalizedName.toString()
        !card.cardTitle.isNullOrEmpty() -> card.cardTitle!!
        else -> ""
    }

    /**
     * Choosing other payment methods shows that label and sets selectedPosition to -1. Otherwise
     * cardNumber needs at least four characters for the substring. Example: "1234567890123456"
     * with "Gold" shows "(*3456) Gold". A name equal to "null" in any case is shown as nothing and
     * stored as "".
     */
    @SuppressLint("SetTextI18n")
    fun showSelectedPayment(cardName: String?, cardNumber: String) {
        if (cardName.equals(getString(R.string.other_payment_methods))) {
            selectedPosition = -1
            binding.addToCardInclude.placeOrderInclude.tvCardName.text = cardName
        } else {
            binding.addToCardInclude.placeOrderInclude.tvCardName.text =
                "(*" + cardNumber.substring(
                    cardNumber.length - 4, cardNumber.length
                ) + ") " + (if (cardName.equals("null", true)) "" else cardName)
        }
        this.cardNumber = cardNumber
        this.cardName = if (cardName.equals("null", true)) "" else cardName?:""
        // May enable place order now that a payment label is set.
        enablePlaceOrderIfSelected()
    }

    /**
     * Builds a one-line order from productData: channel "APP", one product, no instructions, and
     * the basket id or "" when there is no basket. The card choice then picks the payment path.
     */
    private fun submitOrder() {
        val initiateTransactionRequestModel = InitiateTrasactionRequestModel()
        initiateTransactionRequestModel.basketId = basket?.response?.basketId ?: ""
        val lineItem = LineItems()
        lineItem.productId = productData?.id.toString()
        lineItem.categoryId = (productData?.categoryId.toString())
        // Uses the first small image. toString turns a missing URL into the text "null".
        lineItem.productImage = (productData?.images?.small?.get(0)?.url.toString())
        lineItem.productName = (productData?.name)
        initiateTransactionRequestModel.lineItems.add(lineItem)
        initiateTransactionRequestModel.omniChannel = "APP"
        initiateTransactionRequestModel.noOfProducts = 1
        initiateTransactionRequestModel.orderInstructions = ""
        // profileData holds the profile JSON. userId must be present, or the !! throws.
        val profileData =
            Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
        var phone = profileData.userId!!
        // Longer numbers keep their last 10 characters. For example, "919876543210" (12
        // characters) becomes "9876543210", while a 10-character number is kept as is.
        if (phone.length > 10) {
            phone = phone.substring(phone.length - 10)
        }
        // The product's itemGrandTotal, as text, is the amount, in INR. The email, the trimmed
        // phone number and the stored device token go with it.
        val createSessionRequest = CreateSessionRequest(
            null,
            productData?.itemGrandTotal.toString(),
            "INR",
            profileData.emailId,
            phone,
            AppPreferences.prefModel.deviceToken,
            null,
            null
        )
        // No saved card means another card or the default option was chosen, so an internet
        // payment session is started. Its CREATE_SESSION success opens the payment flow.
        if (selectedCard == null) {
            viewModel.callInitiateTransactionInternet(
                initiateTransactionRequestModel, createSessionRequest
            )
        } else {
            // A missing total or balance counts as 0.0. Example: total 500.0 and balance 300.0 is
            // short. A card with a type other than "EGIFT" then goes to the reload screen with a
            // partial payment request. An "EGIFT" card, or one with no type, gets an
            // insufficient-balance snackbar. With balance 600.0, the card is charged directly.
            if ((productData?.itemGrandTotal ?: 0.0) > (selectedCard?.balance ?: 0.0)) {
                if (selectedCard?.cardType != null && selectedCard?.cardType != ("EGIFT")) {
                    showLoading(false)
                    val redeemRequest = MsrRedeemRequest().apply {
                        cardOid = selectedCard?.cardOid
                        txnAmount = productData?.itemGrandTotal
                    }
                    val partialPaymentRequest = PartialPaymentRequest().apply {
                        initiateTrasactionRequestModel = initiateTransactionRequestModel
                        msrRedeemRequest = redeemRequest
                        longCardNumber = selectedCard?.longCardNumber
                        cardOid = selectedCard?.cardOid
                    }
                    val bundle = Bundle().apply {
                        putParcelableArrayList(
                            "MSR_CARDS_DATA",
                            if (::msrResponse.isInitialized) msrResponse else arrayListOf()
                        )
                        putInt("CLICK_POSITION", findCardIndex(selectedCard))
                        putParcelable("PAYMENT_DATA", partialPaymentRequest)
                    }
                    // Navigates only when the card is in the loaded list, and any exception from
                    // navigating is dropped.
                    if (findCardIndex(selectedCard) != -1) {
                        try {
                            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.findNavController()
                                .navigate(
                                    R.id.action_merchandiseSelectStoreFragment_to_reloadCardFragment,
                                    bundle
                                )
                        } catch (_: Exception) {
                        }
                    }
                } else {
                    showLoading(false)
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = getString(R.string.insufficient_balance)
                    )
                }
            } else {
                val redeemRequest = MsrRedeemRequest().apply {
                    cardOid = selectedCard?.cardOid
                    txnAmount = (productData?.itemGrandTotal)
                }
                // Pays the whole amount from the saved card, passing its long number and cardOid
                // with the "MSR" mode.
                viewModel.initiateTransactionWithInternet(
                    initiateTransactionRequestModel, selectedCard?.longCardNumber,
                    selectedCard?.cardOid, "MSR"
                )
            }
        }
    }

    /**
     * Linear search by cardOid. Returns -1 for a null card, for a card list that has not loaded,
     * or for a card that is not in the list.
     */
    private fun findCardIndex(selectedCard: CardDetails?): Int {
        if (selectedCard == null || !::msrResponse.isInitialized) return -1

        for (c in 0 until msrResponse.size) {
            val msrCard = msrResponse[c]
            if (msrCard.cardOid == selectedCard.cardOid) {
                return c
            }
        }
        return -1
    }

    // Drops the results left by the pay-with screen. The chosen card is replaced when a new result arrives.
    private fun readSavedStateValues() {
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<CardDetails>("MSR_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<SavedCards>("OTHER_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("DEFAULT_OPTION")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("SOURCE")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>("REFRESH_CARDS")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("IS_LOGIN")
    }

    private fun observeNavigationResults() {
        // A saved card was picked: it replaces any other card, its index is found if the list has
        // loaded, and its label and short number are shown.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CardDetails>("MSR_CARDS_DATA")
            ?.observe(viewLifecycleOwner) {
                if (it != null) {
                    selectedCard = it
                    selectedOtherCard = null
                    if (::msrResponse.isInitialized) selectedPosition = findCardIndex(selectedCard)
                    showSelectedPayment(
                        getCardLabel(it),
                        selectedCard?.shortCardNumber.toString()
                    )
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SavedCards>("OTHER_CARDS_DATA")
            ?.observe(viewLifecycleOwner) {
                // Another card was picked: the saved card and its index are cleared, and its name
                // and full number are shown. toString gives "null" if the number is missing.
                if (it != null) {
                    selectedOtherCard = it
                    selectedCard = null
                    selectedPosition = -1
                    showSelectedPayment(selectedOtherCard?.nameOnCard, selectedOtherCard?.cardNumber.toString())
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("DEFAULT_OPTION")
            ?.observe(viewLifecycleOwner) {
                // The default option clears both card choices and shows the other payment methods
                // label, with no card number.
                if (it != null) {
                    selectedCard = null
                    selectedOtherCard = null
                    showSelectedPayment(
                        getString(R.string.other_payment_methods),
                        ""
                    )
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SOURCE")
            ?.observe(viewLifecycleOwner) {
                if (it != null) {
                    screenName = it
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("REFRESH_CARDS")
            ?.observe(viewLifecycleOwner) {
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>("REFRESH_CARDS")
                viewModel.callCardApisInternet()
                shouldRefreshCards = true
            }
    }

    private fun setupStoreList() {
        // The adapter gets a copy, so its updates never change storeList. Passing the fragment as
        // the callback routes store taps to onCallBack.
        val list = ArrayList(storeList)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.itemsList.layoutManager = layoutManager
        storeListAdapter = StoreListAdapter(
            list, requireActivity(),
            this
        )
        binding.itemsList.adapter = storeListAdapter
    }

    private fun setupSearchWatcher() {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text hides the clear icon and restores the full list. Any other text is
            // searched by the view model, whose result comes back on toastEvents as
            // SEARCHED_CITY_LIST or NO_SEARCHED_DATA.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                if (input.isEmpty()) {
                    binding.iconView.visibility = View.GONE
                    val list = ArrayList<MerchandiseStoreResponse>()
                    list.addAll(storeList)
                    storeListAdapter.updateStores(list)
                    if (storeList.isNotEmpty()) {
                        showEmptyState(false)
                    }
                } else {
                    binding.iconView.visibility = View.VISIBLE
                    viewModel.searchStoresByName(input, storeList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun bindPaymentSummary() {
        // Asks for the saved cards, whose MSR_CARD success fills msrResponse. It then shows the
        // place-order footer with the product total, so productData must be set here or the !!
        // throws.
        viewModel.callCardApisInternet()
        binding.addToCardInclude.contentLayout.visibility = View.GONE
        binding.addToCardInclude.placeOrderInclude.contentLayout.visibility = View.VISIBLE
        binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.text =
            getString(R.string.make_payment)
        binding.addToCardInclude.labelSix.text =
            AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
        bindProductPrice(productData!!)
    }
    private fun enablePlaceOrderIfSelected() {
        // Turns the button on only when a store is chosen and the payment label differs from the
        // select-payment-mode prompt. Nothing here turns it off again.
        if (::selectedStore.isInitialized && !binding.addToCardInclude.placeOrderInclude.tvCardName.text
                .equals(TSBApplication.mainAppContext.getString(R.string.select_payment_mode))
        ) {
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.isEnabled = true
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder
                .setBackgroundResource(R.drawable.white_btn_bg)
        }
    }

    private fun bindProductPrice(product: ProductItems) {
        // The view model binds the product with its basePrice, which must be non-null.
        viewModel.bindProduct(
            product,
            TSBApplication.mainAppContext,
            product.basePrice!!
        )
        binding.addToCardInclude.labelFive.text = product.name
        binding.addToCardInclude.labelOne.text =
            getString(R.string.rupees_symbol)
    }

    override fun onCallBack(data: CommonDataModel?) {
        // Store selection callback
        selectedStore = data?.any as MerchandiseStoreResponse
        // Posted so the adapter redraws after the current event, showing the newly tapped store.
        binding.itemsList.post {
            storeListAdapter.notifyDataSetChanged()
        }
        enablePlaceOrderIfSelected()
    }

    private fun navigateBack() {
        // Ignored while loading is shown. Otherwise the keyboard is hidden before leaving.
        if (isBackEnabled) {
            AppUtils.hideKeyboard(requireActivity())
            findNavController().navigateUp()
        }
    }

    private fun observeStoreList() {
        viewModel.toastEvents.observe(viewLifecycleOwner) {
            val response = viewModel.toastEvents.value
            if (response != null) {
                when (response.action) {
                    // Search result: a non-empty list is shown. An empty list, like
                    // NO_SEARCHED_DATA, clears the adapter and shows the empty state.
                    UiEvent.SEARCHED_CITY_LIST -> {
                        filteredStoreList = response.data as MutableList<MerchandiseStoreResponse>
                        if (!filteredStoreList.isNullOrEmpty()) {
                            storeListAdapter.updateStores(filteredStoreList)
                            showEmptyState(false)
                        } else {
                            storeListAdapter.updateStores(emptyList())
                            showEmptyState(true)
                        }
                    }

                    UiEvent.NO_SEARCHED_DATA -> {
                        storeListAdapter.updateStores(emptyList())
                        showEmptyState(true)
                    }

                    UiEvent.SHOW_PROGRESS -> {
                        // data is a Boolean that turns loading on or off.
                        showLoading(response.data as Boolean)
                    }

                    UiEvent.HIDE_SHIMMER -> {
                        // Sets loading from data and also shows the default error message.
                        showLoading(response.data as Boolean)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = TSBApplication.mainAppContext.getString(R.string.default_error)
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setupBackKeyListener() {
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            handleKeyEvent(keyCode, event)
        }
    }

    private fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Acting only on ACTION_UP handles one back press once. Returning true consumes it, and
        // other keys pass on.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack()
            return true
        }
        return false
    }

    private fun showEmptyState(shouldShow: Boolean) {
        // The empty state hides the list and spinner and shows the error block, whose primary
        // button goes back.
        if (shouldShow) {
            viewModel.spinnerVisibility.value = View.GONE
            binding.itemsList.visibility = View.GONE
            viewModel.cartMessageVisibility.value = View.VISIBLE
            ViewUtils.show(binding.commonErrorInclude.secondaryText)
            binding.commonErrorInclude.titleText.setText(
                TSBApplication.mainAppContext.getString(R.string.no_store_found)
            )
            binding.commonErrorInclude.subtitleText.setText(
                TSBApplication.mainAppContext.getString(R.string.please_choose_another_city)
            )
            binding.commonErrorInclude.primaryText.setText(
                TSBApplication.mainAppContext.getString(R.string.choose_another_city)
            )
            binding.commonErrorInclude.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.common_error_img
                )
            )
            binding.commonErrorInclude.primaryText.setOnClickListener {
                navigateBack()
            }
        } else {
            viewModel.cartMessageVisibility.value = View.GONE
            // The spinner stays hidden while the keyboard is open. onKeyboardClose brings it back.
            if (!isKeyboardOpen) viewModel.spinnerVisibility.value = View.VISIBLE
            binding.itemsList.visibility = View.VISIBLE
        }
    }

    private fun showLoading(shouldShow: Boolean) {
        // While loading, back navigation and store taps in the adapter are both turned off, and
        // the place-order button is swapped for its shimmer.
        isBackEnabled = shouldShow.not()
        storeListAdapter.selectionEnabled = isBackEnabled
        if (shouldShow) {
            binding.addToCardInclude.shimmerTop.visibility = View.VISIBLE
            binding.addToCardInclude.labelFour.visibility = View.INVISIBLE
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrderShimmer.visibility = View.VISIBLE
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.visibility = View.GONE
        } else {
            binding.addToCardInclude.shimmerTop.visibility = View.INVISIBLE
            binding.addToCardInclude.labelFour.visibility = View.VISIBLE
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrderShimmer.visibility = View.GONE
            binding.addToCardInclude.placeOrderInclude.tvPlaceOrder.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is scoped to the fragment and outlives its views. Clearing the values
        // stops a new observer from acting on an old result.
        viewModel.toastEventsLive.value = null
        viewModel.toastEvents.value = null
        (activity as HomeActivity).removeLayoutListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same reset for each destroyed view, so a reused binding's new observers start from null.
        viewModel.toastEventsLive.value = null
        viewModel.toastEvents.value = null
        (activity as HomeActivity).removeLayoutListener()
    }

    override fun onResume() {
        super.onResume()
        // Closes the bottom navigation and registers for keyboard events. A host activity of the
        // wrong type makes the cast throw, and that exception is dropped.
        try {
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
            (activity as HomeActivity).registerKeyboardListener(this)
        } catch (_: Exception) {
        }
    }

    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        // Hides the spinner while the keyboard is up.
        viewModel.spinnerVisibility.value = View.GONE
    }

    override fun onKeyboardClose() {
        isKeyboardOpen = false
        // Shows the spinner again only when the empty-state message is hidden.
        if (viewModel.cartMessageVisibility.value == View.GONE) {
            viewModel.spinnerVisibility.value = View.VISIBLE
        }
    }
}
