/*
 * Lets the user pick a payment card or the online option and hands the choice back to the previous
 * screen through the SavedStateHandle of the previous back-stack entry: a card goes under
 * "MSR_CARDS_DATA" and the online option under "DEFAULT_OPTION". onCreate reads cart, price,
 * product and subscription data from the arguments. onCreateView injects the fragment and builds
 * the binding and PaymentViewModel. onViewCreated registers listeners and observers, and only then
 * calls loadPaymentData, so the first response is never missed. Row visibility lives in LiveData
 * fields on the view model that the layout binds to. A rotating tip footer, read from app
 * preferences, is shown unless it was closed earlier the same day.
 */
package com.evnemex.app.payment.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.card.model.SavedCardResponseModel
import app.converters.AppPreferences
import app.databinding.PaymentBinding3
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model.StarryContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.view.adapter.StarbuckCardAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.model3.EventCartSessionResponseModel
import app.model3.InitiateRegisterResponseModel
import java.util.Calendar
import javax.inject.Inject
import app.model2.BasketResponse
import model.ProductItems

/**
 * Implements View.OnClickListener so that one onClick handles all four views registered in
 * setClickListeners.
 */
class PayWithFragment : BlankFragment(), View.OnClickListener {

    /**
     * Created in onCreateView, scoped to the fragment rather than its view.
     */
    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: PaymentBinding3
    /**
     * Assigned only in showCards, so reading it before the first card response throws; the try in
     * onClick absorbs that, and the other-cards tap then does nothing.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    /**
     * Stays null if the activity does not implement the callback, because the cast failure in
     * initViews is caught.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    private lateinit var starbuckCardAdapter: StarbuckCardAdapter
    /**
     * Its channel picks which payment-mode flags drive row visibility, and it is passed on to the
     * adapter and to the other-card list.
     */
    var cartProductData: BasketResponse? = null
    private var eventCartProductData: EventCartSessionResponseModel? = null
    private var priceData: InitiateRegisterResponseModel? = null
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * productData and isSubscription only decide which analytics call trackPaymentOption makes;
     * getBoolean yields false when the key is absent.
     */
    private var productData: ProductItems? = null
    private var isSubscription: Boolean? = false

    /**
     * The trigger value is ignored: any value posted under "REFRESH_CARDS" puts back the same
     * loading state as onViewCreated and reloads the cards.
     */
    private fun onRefreshCardsRequested(data: Any?) {
        viewModel.cardListVisibility.value = VISIBLE
        viewModel.shimmerVisibility.value = VISIBLE
        viewModel.deliveryVisibility.value = GONE
        viewModel.loadPaymentData()
    }

    /**
     * Only the two events below are handled and every other action is dropped. For SHOW_SHIMMER, a
     * true payload shows both list and shimmer, while false or null hides both.
     */
    private fun observeNetworkState() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.NO_INTERNET_CONNECTION -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = event.data.toString()
                    )
                }

                UiEvent.SHOW_SHIMMER -> {
                    if (event.data != null && event.data as Boolean) {
                        viewModel.cardListVisibility.value = VISIBLE
                        viewModel.shimmerVisibility.value = VISIBLE
                    } else {
                        viewModel.cardListVisibility.value = GONE
                        viewModel.shimmerVisibility.value = GONE
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Routes card responses. A non-null failure of any status shows its payload text in a
     * snackbar. A successful MsrCardListResponseModel always reaches showCards, and the SOURCE
     * argument decides how the delivery and pickup rows are set.
     */
    private fun observeCardData() {
        viewModel.responseLiveData.observe(viewLifecycleOwner){ data ->
            if (data != null) {
                when (data.status) {
                    UiEvent.SUCCESS -> {
                        if (data.data is SavedCardResponseModel) {
                            (data.data as SavedCardResponseModel).response.cards.isEmpty()
                        } else if (data.data is MsrCardListResponseModel) {
                            // For example, SOURCE "CART_SCREEN" with channel "mop-delivery" uses
                            // the cart's delivery modes, and any other channel uses its pickup
                            // modes. Without such a SOURCE, both rows are shown.
                            if(arguments?.getString("SOURCE") != null && arguments?.getString("SOURCE")?.contains("CART_SCREEN") == true){
                                if (cartProductData?.channel == "mop-delivery"){
                                    updateSubscriptionVisibility()
                                    showCards(data.data as MsrCardListResponseModel)
                                }else{
                                    updateDeliveryVisibility()
                                    showCards(data.data as MsrCardListResponseModel)
                                }
                            } else{
                                showCards(data.data as MsrCardListResponseModel)
                                viewModel.deliveryVisibility.value = VISIBLE
                                viewModel.pickupVisibility.value = VISIBLE
                            }
                        }
                    }

                    UiEvent.FAIL_400 -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root, message = data.data.toString(),
                            activity = activity
                        )
                    }

                    else -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root, message = data.data.toString(),
                            activity = activity
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the cart's pickupPaymentModes onto the rows: msrEnabled sets deliveryVisibility and
     * pgEnabled sets pickupVisibility. For example, msr true and pg false shows delivery and hides
     * pickup. If either flag or the cart is null, no branch matches and both rows keep their
     * earlier values.
     */
    private fun updateDeliveryVisibility() {
        if (cartProductData?.pickupPaymentModes?.msrEnabled == true && cartProductData?.pickupPaymentModes?.pgEnabled == true) {
            viewModel.deliveryVisibility.value = VISIBLE
            viewModel.pickupVisibility.value =VISIBLE
        } else if (cartProductData?.pickupPaymentModes?.msrEnabled == true && cartProductData?.pickupPaymentModes?.pgEnabled == false) {
            viewModel.deliveryVisibility.value = VISIBLE
            viewModel.pickupVisibility.value =GONE
        } else if(cartProductData?.pickupPaymentModes?.msrEnabled == false && cartProductData?.pickupPaymentModes?.pgEnabled == true ){
            viewModel.deliveryVisibility.value = GONE
            viewModel.pickupVisibility.value =VISIBLE
        }else if (cartProductData?.pickupPaymentModes?.msrEnabled == false && cartProductData?.pickupPaymentModes?.pgEnabled == false) {
            viewModel.deliveryVisibility.value = GONE
            viewModel.pickupVisibility.value =GONE
        }
    }

    /**
     * Subscription purchases report against productData and everything else against the cart, each
     * tagged with this class name.
     */
    private fun trackPaymentOption(paymentMode: String) {
        if (isSubscription == true) {
            EcommerceAnalytics.trackProductPaymentInfo(productData, paymentMode, PayWithFragment::class.simpleName)
        } else {
            EcommerceAnalytics.trackAddPaymentInfo(cartProductData, paymentMode, PayWithFragment::class.simpleName)
        }
    }

    /**
     * Shows at most the first two cards, so a list of one shows one and an empty list shows none.
     * The card at CURRENT_ITEM is flagged as selected on the shared objects, so the flag also
     * travels with the full list passed on later. For example, CURRENT_ITEM 3 of 5 cards selects a
     * card that is not shown here.
     */
    private fun setupCardList(list: ArrayList<CardDetails>) {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rVwStarbuckCards.layoutManager = layoutManager

        val filteredList = ArrayList<CardDetails>()

        if (arguments != null && requireArguments().containsKey("CURRENT_ITEM")) {
            val currentItem = requireArguments().getInt("CURRENT_ITEM")

            if (currentItem >= 0 && currentItem < list.size) {
                list[currentItem].isSelected = true
            }
        }

        // Only the first two cards are listed here
        filteredList.addAll(list.take(2))

        starbuckCardAdapter = StarbuckCardAdapter(
            filteredList,
            cartProductData,
            priceData,
            object : StarbuckCardAdapter.OnItemClickListener {
            // Analytics is skipped when the card has no type; the result is still returned.
            override fun onCardClick(data: CardDetails) {
                data.cardType?.let { trackPaymentOption(it) }
                // The chosen card is stored on the caller's entry under "MSR_CARDS_DATA" before
                // navigateUp removes this screen.
                this@PayWithFragment.findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("MSR_CARDS_DATA", data)
                this@PayWithFragment.findNavController().navigateUp()
            }

            // Sends the full list together with the adapter position. The shown rows are the first
            // two of that list, so the position names the same card in both.
            override fun onReloadClick(clickedPosition: Int) {
                val bundle = Bundle().apply {
                    putParcelableArrayList("MSR_CARDS_DATA", list)
                    putInt("CLICK_POSITION", clickedPosition)
                }
                try {
                    // Any navigation exception, such as an action that is not valid from the
                    // current destination, is ignored.
                    binding.rVwStarbuckCards.findNavController().navigate(R.id.action_payWithFragment_to_reloadCardFragment, bundle)
                } catch (_: Exception) {}
            }
        })
        binding.rVwStarbuckCards.adapter = starbuckCardAdapter
    }


    /**
     * Fills the tip footer only when lastPickedStarrytipGroup2 is 0 and the footer was not closed
     * earlier today. Every other path, including any parse or preference error caught below, hides
     * it.
     */
    private fun showNextPaymentCard() {
        try {
            val savedTimeForGroup1 = Calendar.getInstance()
            savedTimeForGroup1.timeInMillis = AppPreferences.prefModel.starryTipCloseForDayGroup1

            if (AppPreferences.prefModel.lastPickedStarrytipGroup2 == 0) {
                if (!AppUtils.isSameDay(Calendar.getInstance(), savedTimeForGroup1)) {
                    var filteredContent: StarryContent? = null

                    val starryTipContentJson = AppPreferences.prefModel.starryTipContent
                    // Parsed as a raw map, the values come back as Gson's generic maps rather than
                    // StarryContent, so the "Pay" entry is written back to JSON and parsed again
                    // with a typed token.
                    val contentMap: MutableMap<String, List<StarryContent>> =
                        Gson().fromJson(starryTipContentJson, LinkedHashMap::class.java) as MutableMap<String, List<StarryContent>>

                    val itemListType = object : TypeToken<java.util.ArrayList<StarryContent>>() {}.type
                    val itemList: java.util.ArrayList<StarryContent> =
                        Gson().fromJson(Gson().toJson(contentMap["Pay"]), itemListType)

                    val countJson = AppPreferences.prefModel.starryTipContentCount
                    val contentCount: MutableMap<String, String> =
                        Gson().fromJson(countJson, LinkedHashMap::class.java) as MutableMap<String, String>

                    // Show the tip at the saved position and advance it, wrapping back to the first one
                    val counter = contentCount["Pay"]?.toInt()
                    // For example, with three tips and a saved count of 1, tip 1 is shown and the
                    // count becomes "2"; at count 2 it wraps to "0". If the count is missing, past
                    // the end or out of its date range, tip 0 is used when it is in range. A count
                    // that is not a number or an empty list throws and lands in the catch.
                    if (counter != null && counter < itemList.size &&
                        AppUtils.isDateInRange(itemList[counter].starryTipStartDate ?: "", itemList[counter].starryTipEndDate ?: "")
                    ) {
                        filteredContent = itemList[counter]
                        if (counter == (itemList.size - 1)) {
                            contentCount["Pay"] = "0"
                        } else {
                            contentCount["Pay"] = counter.plus(1).toString()
                        }
                    } else if (AppUtils.isDateInRange(itemList[0].starryTipStartDate ?: "", itemList[0].starryTipEndDate ?: "")) {
                        filteredContent = itemList[0]
                        contentCount["Pay"] = "0"
                    }

                    // The count map is written back on every pass, unchanged when no tip matched.
                    val c = AppPreferences.prefModel
                    c.starryTipContentCount = Gson().toJson(contentCount)
                    AppPreferences.applyPrefModel(c)

                    if (filteredContent != null) {
                        // An empty name leaves the layout's own subtitle text in place.
                        if (!filteredContent.starryTipName.isNullOrEmpty()) {
                            binding.footerBar.subtitleText.text = filteredContent.starryTipName
                        }
                        binding.footerBar.titleText.text = AppUtils.fromHtml(filteredContent.starryTipContent)
                        binding.footerBar.container.visibility = VISIBLE
                    } else {
                        binding.footerBar.container.visibility = GONE
                    }
                } else {
                    binding.footerBar.container.visibility = GONE
                }
            } else {
                binding.footerBar.container.visibility = GONE
            }
        } catch (e: Exception) {
            binding.footerBar.container.visibility = GONE
        }
    }


    /**
     * Must run after the view exists, because both observers are bound to viewLifecycleOwner.
     */
    fun observeNavigationResults() {
        try {
            // Listen for card selection results from the other-card list
            val navController = findNavController()
            // A card picked on the other-card list (on this screen's entry) is copied onto the
            // caller's entry and this screen is then popped, so the pick reaches the same key as a direct tap.
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<CardDetails>("MSR_CARDS_DATA")?.observe(viewLifecycleOwner) { cardDetail ->
                    if (cardDetail != null) {
                        // The pick is cleared from this entry before navigating up, so the
                        // observer does not hand the same card back again.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("MSR_CARDS_DATA", cardDetail)
                        clearSavedResults()
                        findNavController().navigateUp()
                    }
                }

            // Listen for refresh events
            findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Any>("REFRESH_CARDS")?.observe(viewLifecycleOwner) { refreshTrigger ->
                onRefreshCardsRequested(refreshTrigger)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Observers are registered here, before onViewCreated starts the load, so the first response
     * and events reach them.
     */
    protected override fun initViews() {
        try {
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (_: Exception) {}
        setClickListeners()
        observeCardData()
        observeNetworkState()
        setSourceCardListing()
        binding.headerBar.cardIcon.setImageResource(R.drawable.credit_card_icon)
        // The header row represents paying with another debit card online; tapping it returns
        // "DEFAULT_OPTION".
        binding.headerBar.title.text = TSBApplication.mainAppContext.getString(R.string.pay_using_other_debit_cards)
        showNextPaymentCard()
    }


    /**
     * For example, 5 cards show two rows plus the text "you have 3 other cards". With two or
     * fewer, youHaveVisibility is left as it was. The full list is kept for the other-cards
     * screen.
     */
    fun showCards(cardData: MsrCardListResponseModel) {
        setupCardList(cardData.msrResponse!!)
        if (cardData.msrResponse!!.size > 2) {
            viewModel.youHaveVisibility.value =VISIBLE
            viewModel.youHaveText.value = TSBApplication.mainAppContext.getString(R.string.you_have) + " " + (cardData.msrResponse!!.size - 2) + " " + TSBApplication.mainAppContext.getString(R.string.other_cards)
        }
        msrResponse = cardData.msrResponse!!
    }

    protected override fun setClickListeners() {
        binding.imgBack.setOnClickListener(this)
        binding.clNavigateOtherCard.setOnClickListener(this)
        binding.headerBar.root.setOnClickListener(this)
        binding.footerBar.badge.setOnClickListener(this)
    }

    /**
     * Writes to this screen's own entry, which any screen opened from here has as its previous
     * entry.
     */
    fun setSourceCardListing() {
        findNavController().currentBackStackEntry?.savedStateHandle?.set("SOURCE", "CARD_LISTING")
    }

    /**
     * Dispatches by view id among the four views registered in setClickListeners.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            binding.imgBack.id -> binding.imgBack.findNavController().navigateUp()
            binding.clNavigateOtherCard.id -> {
                try {
                    val bundle = Bundle().apply {
                        // Forwards the full card list, the cart and the selected index. getInt
                        // gives 0 when CURRENT_ITEM is missing but arguments exist.
                        putParcelableArrayList("SAVED_CARDS", msrResponse)
                        putParcelable("CART_PRODUCT_DATA", cartProductData)
                        if (arguments != null) {
                            putInt("CURRENT_ITEM", requireArguments().getInt("CURRENT_ITEM"))
                        }
                    }
                    binding.clNavigateOtherCard.findNavController().navigate(R.id.action_payWithFragment_to_otherCardListFragment, bundle)
                } catch (e: java.lang.Exception) {}
            }

            // Reports the "ONLINE" choice, leaves "DEFAULT_OPTION" on the caller's entry, then
            // returns to it.
            binding.headerBar.root.id -> {
                trackPaymentOption("ONLINE")
                findNavController().previousBackStackEntry?.savedStateHandle?.set("DEFAULT_OPTION", "DEFAULT_OPTION")
                findNavController().navigateUp()
            }

            // Stores the close time, so showNextPaymentCard keeps the footer hidden for the rest
            // of that calendar day.
            binding.footerBar.badge.id -> {
                binding.footerBar.container.visibility = GONE
                val c = AppPreferences.prefModel
                c.starryTipCloseForDayGroup1 = Calendar.getInstance().timeInMillis
                AppPreferences.applyPrefModel(c)
            }
        }
    }

    /**
     * Missing keys leave the fields null; only isSubscription falls back to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            cartProductData = arguments?.getParcelable("CART_PRODUCT_DATA")
            eventCartProductData = arguments?.getParcelable("EVENT_CART_PRODUCT_DATA")
            priceData = arguments?.getParcelable("price")
            productData = arguments?.getParcelable("PRODUCT_DATA")
            isSubscription = arguments?.getBoolean("IS_SUBSCRIPTION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must come before daggerViewModelFactory is used two lines below.
        TSBApplication.appContext.appComponent
            .inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container,
            false
        )
        // Scoped to the fragment, so the same view model and its LiveData survive when this view
        // is rebuilt after a pushed screen is popped.
        viewModel= ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation stays hidden after returning from the
        // reload or other-card screens.
        hideBottomNavigation?.onClose()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A logging failure is ignored so that it cannot stop the screen from setting up.
            ScreenViewLogger.logScreenView(AnalyticsEvent.payment_method, PayWithFragment::class.simpleName)
        }catch (e:Exception)
        {

        }
        initViews()
        // Observed once per view, so results posted while another screen was on top are picked up
        // on return.
        observeNavigationResults()
        // Starts in a loading state with the delivery row hidden until a response sets it;
        // onRefreshCardsRequested repeats this same sequence.
        viewModel.cardListVisibility.value = VISIBLE
        viewModel.shimmerVisibility.value = VISIBLE
        viewModel.deliveryVisibility.value = GONE
        viewModel.loadPaymentData()

    }

    /**
     * Removes the consumed card pick from this entry and the refresh trigger from the caller's
     * entry, so neither is delivered again when observers reattach.
     */
    fun clearSavedResults() {
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<CardDetails>("MSR_CARDS_DATA")
        findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>("REFRESH_CARDS")
    }

    /**
     * Same mapping as updateDeliveryVisibility but driven by the cart's deliveryPaymentModes; used
     * when the channel is "mop-delivery".
     */
    private fun updateSubscriptionVisibility() {
        if (cartProductData?.deliveryPaymentModes?.msrEnabled == true && cartProductData?.deliveryPaymentModes?.pgEnabled == true) {
            viewModel.deliveryVisibility.value = VISIBLE
            viewModel.pickupVisibility.value =VISIBLE
        } else if (cartProductData?.deliveryPaymentModes?.msrEnabled == true && cartProductData?.deliveryPaymentModes?.pgEnabled == false) {
            viewModel.deliveryVisibility.value = VISIBLE
            viewModel.pickupVisibility.value =GONE
        } else if(cartProductData?.deliveryPaymentModes?.msrEnabled == false && cartProductData?.deliveryPaymentModes?.pgEnabled == true ){
            viewModel.deliveryVisibility.value = GONE
            viewModel.pickupVisibility.value =VISIBLE
        }else if (cartProductData?.deliveryPaymentModes?.msrEnabled == false && cartProductData?.deliveryPaymentModes?.pgEnabled == false) {
            viewModel.deliveryVisibility.value = GONE
            viewModel.pickupVisibility.value =GONE
        }
    }

    /**
     * Used by onCreateView when inflating the binding.
     */
    protected override fun getLayout(): Int {
        return R.layout.fragment_pay_with
    }

    companion object {
    }

}
