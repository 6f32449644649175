/*
 * Shows the cart for one event, filling its name, date, duration, description, price, discount,
 * tax and total from the EVENT_DATA and INITIATE_REGISTER arguments in initViews. A free event is
 * registered straight through viewModel.registerEvent. A paid event goes through handlePayment,
 * which either starts an online session or redeems or reloads the stored card chosen on the
 * pay-with screen. Results come back on two LiveData streams, uiState and eventRedeemLiveData;
 * handleEventResponse routes the second by the Resource's error tag, while card choices come back
 * through this back stack entry's savedStateHandle. The handlers share selectedMsrCard,
 * msrResponse, currentItemPosition, initiateRegisterResponseModel and backEnabled, and initViews
 * must run before any of them because it sets eventContent.
 */
package com.evnemex.app.events.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.data.model.request.EventRegisterRequest
import com.evnemex.app.events.presentation.adapter.UpcomingEventTagsAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import app.card.model.SavedCardResponseModel
import app.card.model.MsrCardListResponseModel
import app.checkout.CreateSessionRequest
import app.checkout.MsrRedeemRequest
import app.converters.PrefModel
import app.converters.AppPreferences
import app.model2.BasketItemResponseModel
import app.model2.Item
import app.model2.CreateSessionResponseModel
import zd.EventContent
import app.model3.InitiateRegisterResponseModel
import app.model3.EventCartSessionResponseModel
import app.api.model.ProfileData
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.payment.PartialPaymentRequest
import app.security2.CryptoUtils
import app.databinding.EventsDetailBinding2
import app.di.DaggerViewModelFactory
import com.evnemex.app.R
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the click listener for the back icon and three footer views, and as the callback target
 * of the purchased dialog that the EVENT_LIST branch opens.
 */
class EventCartFragment : BlankFragment(), View.OnClickListener, EventPurchasedDialogFragment.EventConfirmationCallback {

    private lateinit var binding: EventsDetailBinding2
    private lateinit var viewModel: EventViewModel


    private lateinit var eventContent: EventContent


    private var cartProductData: EventCartSessionResponseModel? = null

    /**
     * Stored card picked on the pay-with screen; while it is null, handlePayment takes the online
     * session path. The MSR_CARDS_DATA result sets it, and the OTHER_CARDS_DATA and DEFAULT_OPTION
     * results clear it.
     */
    private var selectedMsrCard: CardDetails? = null
    private var selectedOtherCard: SavedCards? = null
    /**
     * Last card list from an MSR_CARD response; indexOfMsrCard and the reload bundle check
     * isInitialized before reading it, because it stays unset until that response arrives.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    private lateinit var selectedCardName: ArrayList<SavedCards>

    /**
     * Set by the REFRESH_CARDS result so that the next MSR_CARD response re-reads the selected
     * card's balance and may retry handlePayment; that response clears it again.
     */
    private var shouldRefreshCards: Boolean = false

    private var cartSummary: BasketItemResponseModel? = null
    private var refreshMenu: Boolean = false
    private var isNetworkAvailable: Boolean = true
    private var isFreeEvent: Boolean = false
    /**
     * Comes from the INITIATE_REGISTER argument for paid events or from the EVENT_REGISTER
     * response; handlePayment, onConfirmClicked and the CREATE_SESSION and EVENT_LIST branches
     * read it, so it must be set before they run.
     */
    private lateinit var initiateRegisterResponseModel: InitiateRegisterResponseModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, shared by all views routed
     * through onClick.
     */
    private var lastClickTime: Long = 0

    /**
     * Index of selectedMsrCard inside msrResponse, or -1 when another card is chosen or the card
     * is not in the loaded list; it is passed to the pay-with screen as CURRENT_ITEM.
     */
    private var currentItemPosition: Int = -1

    /**
     * False while a payment request is in flight, so onClick ignores the back icon;
     * showLoadingState(false), onResume and the FAIL branch turn it on again.
     */
    private var backEnabled = true

    private var source: String = ""
    private var cardName: String = ""
    private var cardNumber: String = ""
    private var paymentLabel: String = ""

    /**
     * Called from the purchased dialog; it opens the user's events list and marks
     * VIEW_EVENT_DETAIL as the source.
     */
    override fun onCloseClicked() {
        val bundle = Bundle()

        bundle.putString("SOURCE","VIEW_EVENT_DETAIL")

        findNavController().navigate(R.id.action_evenCartFragment_to_myEventsFragment,bundle)
    }

    override fun getLayout(): Int = R.layout.fragment_event_cart

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fragment kept on the back stack gets onCreateView again when the user returns, so the
        // existing binding is reused, and injection and ViewModel lookup happen only once per
        // fragment instance.
        if (::binding.isInitialized) {
            return binding.root
        } else {
            // Injection has to come first because the factory field read on the next line is
            // filled by it.
            TSBApplication.instance.appComponent.inject(this)

            viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
                EventViewModel::class.java
            )
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = this
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its current value to every new observer, so both values are cleared here;
        // otherwise the next view would act again on the last Resource, for example by navigating
        // once more.
        viewModel.eventRedeemLiveData().value = null
        viewModel.uiState.value = null
    }

    /**
     * Returning from the payment or reload screen brings back the place-order button and the back
     * icon, which handlePayment may have swapped for the shimmer or disabled.
     */
    override fun onResume() {
        super.onResume()
        backEnabled = true
        binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
        binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
        hideBottomNavigation?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeSavedStateResults()

        // observeUiEvents is called only when uiState has no observers at all; if it has some,
        // this pass calls removeObservers for the fragment owner and registers nothing. The next
        // line does the same for eventRedeemLiveData.
        if (viewModel.uiState.hasObservers()) viewModel.uiState.removeObservers(this) else observeUiEvents()
        if (viewModel.eventRedeemLiveData().hasObservers()) viewModel.eventRedeemLiveData().removeObservers(this) else observeEventState()

        // The REFRESH_CARDS result handler calls the same method again.
        viewModel.checkCardApisWithInternet()
    }

    override fun onClick(view: View?) {
        // Taps less than 1500 ms after the last accepted tap are dropped without moving
        // lastClickTime. With an accepted tap at 10,000 ms, a tap at 11,200 ms is ignored (1,200 <
        // 1500), and one at 11,600 ms goes through (1,600).
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        when (view!!.id) {
            binding.relatedCard.backImage.id -> {
                if (backEnabled) handleBackPress()
            }

            binding.footerSection.tvFreePlaceOrder.id -> {
                // Free events skip the payment path completely; the request only carries the event
                // id as a string.
                val request = EventRegisterRequest(eventContent.eventId.toString())
                viewModel.registerEvent(request)
            }

            binding.footerSection.clPayWith.id -> {
                readSavedStateValues()
                val bundle = Bundle()
                // The current card index lets the pay-with screen find the card already chosen;
                // initiateRegisterResponseModel must be set here, because it is passed under the
                // key "price".
                bundle.putParcelable("EVENT_CART_PRODUCT_DATA", cartProductData?.ExposeResponse)
                bundle.putInt("CURRENT_ITEM", currentItemPosition)
                bundle.putParcelable("price", initiateRegisterResponseModel)
                // A failed navigation is swallowed, so the tap then does nothing.
                try {
                    binding.root.findNavController().navigate(R.id.action_eventCartFragment_to_payWithFragment, bundle)
                } catch (_: Exception) {
                }
            }

            binding.footerSection.tvPlaceOrder.id -> {
                // The analytics event is logged before the payment starts, whichever path
                // handlePayment then takes.
                CartEventTracker.logCartEvent(
                    AnalyticsEvent.your_cart_place_order_click,
                    "cart",
                    EventCartFragment::class.simpleName,
                    ""
                )
                handlePayment()
            }
        }
    }

    override fun setClickListeners() {

        binding.relatedCard.backImage.setOnClickListener(this)

        binding.footerSection.clPayWith.setOnClickListener(this)

        binding.footerSection.tvPlaceOrder.setOnClickListener(this)

        binding.footerSection.tvFreePlaceOrder.setOnClickListener(this)


    }

    override fun onConfirmClicked() {
        val bundle = Bundle()
        // The transaction id from the register response goes through CryptoUtils.decrypt before it
        // is handed to the details screen.
        val txnId = CryptoUtils.decrypt(initiateRegisterResponseModel.response?.txnId)
        bundle.putString("TXN_ID", txnId)

        // IS_FROM_ACCOUNT is passed on only when this fragment got it as true; otherwise the key
        // is left out.
        if (arguments != null && requireArguments().getBoolean("IS_FROM_ACCOUNT")) {
            bundle.putBoolean("IS_FROM_ACCOUNT", true)
        }

        findNavController().navigate(R.id.action_evenCartFragment_to_eventDetailsFragment,bundle)
    }

    /**
     * Requires arguments with EVENT_DATA, and for paid events INITIATE_REGISTER; both are read
     * with !!, and with no arguments at all, eventContent stays unset and the next access to it
     * throws.
     */
    override fun initViews() {
        setupToolbar()
        // This runs after setupToolbar, so it replaces the back icon's lambda listener with
        // onClick, which checks the debounce and backEnabled.
        setClickListeners()
        setBillLabels()

        arguments?.let {
            eventContent = it.getParcelable("EVENT_DATA")!!

            // getBoolean gives false for a missing key, so an event counts as paid unless
            // IS_FREE_EVENT is true.
            isFreeEvent = it.getBoolean("IS_FREE_EVENT")?:false
            if(!isFreeEvent)
                initiateRegisterResponseModel =
                    it.getParcelable<InitiateRegisterResponseModel>("INITIATE_REGISTER")!!
            else{
                // Free events show only the free register button and hide the paid footer content.
                binding.footerSection.tvFreePlaceOrder.visibility = View.VISIBLE
                binding.footerSection.contentLayout.visibility = View.GONE
            }

        }

        binding.ratingText.text = eventContent.eventName

        binding.ctaText.text = getString(R.string.event_no_1,eventContent.eventId.toString() )



        // Set up the RecyclerView
        val flexboxLayoutManager = FlexboxLayoutManager(TSBApplication.appContext)

        // Set the direction to LEFT_TO_RIGHT for tags to flow from left to right
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW) // Horizontal layout direction
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START) // Align tags to the start (left side)


        binding.relatedList.layoutManager =flexboxLayoutManager

        val upcomingEventTagsAdapter = UpcomingEventTagsAdapter(eventContent.tagsList)
        binding.relatedList.adapter = upcomingEventTagsAdapter

        // Both date lines need a date and a start time; the date is parsed as yyyy-MM-dd in the
        // English locale. shareText gets the full weekday and month, descriptionText the short
        // weekday, and both format in the device's default locale.
        if(!eventContent.eventDate.isNullOrEmpty() && !eventContent.eventStartTime.isNullOrEmpty()){
            val strdatePattern = "yyyy-MM-dd"

            val simpleDateFormat = SimpleDateFormat(strdatePattern, Locale.ENGLISH)
            val convertedDate = simpleDateFormat.parse(eventContent.eventDate)
            val sdf = SimpleDateFormat("EEEE, dd MMMM")


            binding.shareText.text = "${sdf.format(convertedDate)} at ${AppUtils.formatTimeForLocale(eventContent.eventStartTime?:"",
                TSBApplication.appContext)}"



            // Online attendance shows locationText and backIcon; the same check is made again
            // further down, outside the date block, so it applies even when the date is missing.
            if(eventContent.attendOnline == true){
                binding.locationText.visibility = View.VISIBLE
                binding.backIcon.visibility = View.VISIBLE
            }else{
                binding.locationText.visibility = View.GONE
                binding.backIcon.visibility = View.GONE
            }

            val convertedDate1 = simpleDateFormat.parse(eventContent.eventDate)
            val sdf1 = SimpleDateFormat("EE, dd MMMM")

            binding.descriptionText.text = "${sdf1.format(convertedDate1)} | ${AppUtils.formatTimeForLocale(eventContent.eventStartTime?:"",
                TSBApplication.appContext)}"
        }
        try{
            // A duration that cannot be converted leaves capacityText unchanged, because the
            // exception is swallowed.
            binding.capacityText.text = formatDuration(eventContent.duration?.toInt() ?: 0)
        }catch (_: Exception){}

        binding.organizerText.text = AppUtils.fromHtml(eventContent.eventDescription)?.trim()


        // The profile is parsed from the JSON stored in preferences; ProfileMatchFilter keeps
        // pricing entries for the profile's tier or for ALL.
        val profileData = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
        // findAny returns one matching entry, and which one is not fixed when several match; it
        // gives null when nothing matches or there are no pricing entries.
        val pricing = eventContent.eventPricing?.stream()?.filter(ProfileMatchFilter(profileData))?.findAny()?.orElse(null)

        // A positive price fills both the price line and the subtotal; a missing, zero or negative
        // price shows a 0.00 subtotal and the free label.
        if (pricing?.eventPrice != null && pricing.eventPrice > 0.0){
            binding.dateText.text = "${TSBApplication.appContext.getString(R.string.rupees_symbol)+ AppUtils.formatTwoDecimals(pricing.eventPrice)}"
            binding.detailSection.tvSubTotal.text = getString(R.string.rupees_symbol)+AppUtils.formatTwoDecimals(pricing.eventPrice)
        }else{
            binding.detailSection.tvSubTotal.text = getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(0.0)
            binding.titleText.text = getString(R.string.free)
        }

        // The header always reports one item, because this cart holds a single event.
        binding.headerTitle
            .text = getString(R.string.item_added,1)

        if(eventContent.attendOnline == true){
            binding.locationText.visibility = View.VISIBLE
            binding.backIcon.visibility = View.VISIBLE
        }else{
            binding.locationText.visibility = View.GONE
            binding.backIcon.visibility = View.GONE
        }

        // Delivery, packing and coupon rows do not apply to an event, so they are hidden.
        binding.detailSection.layoutDeliveryCharge.visibility = View.GONE
        binding.detailSection.layoutPackingCharge.visibility = View.GONE
        binding.detailSection.layoutCoupon.visibility = View.GONE

        // The discount is shown as a negative amount, and as 0.00 when the event has none.
        binding.detailSection.tvDiscount.text =  "-${getString(R.string.rupees_symbol)}${AppUtils.formatTwoDecimals(eventContent.discount?.toDouble()?:0.0)}"

        // CGST is shown as a fixed 0; all tax goes on the SGST line computed below.
        binding.detailSection.tvCgst.text = "${getString(R.string.rupees_symbol)}0"


        // SGST is (price − discount) / 100 × tax. Price 500, discount 100 and tax 18 give 400 /
        // 100 × 18 = 72.00; with no discount, 500 / 100 × 18 = 90.00. A missing pricing entry
        // makes the result null, which is shown as 0.00.
        val sgstRate = if(eventContent.discount==null || eventContent.discount == 0){
            (pricing?.eventPrice)?.div(100) ?.times(eventContent.tax?.toDouble() ?: 0.0)

        }else{
            pricing?.eventPrice?.minus(eventContent.discount!!)?.div(100) ?.times(eventContent.tax?.toDouble() ?: 0.0)
        }
        binding.detailSection.tvSgst.text = "${getString(R.string.rupees_symbol)}${ sgstRate?.let {
            AppUtils.formatTwoDecimals(it) } ?: AppUtils.formatTwoDecimals(0.0)}"



        // The total comes from the register response only when that response exists; a failure
        // while reading it is swallowed, and the total text is then left as set in the layout.
        if (::initiateRegisterResponseModel.isInitialized && initiateRegisterResponseModel.response != null){

            try {
                val payableAmount = initiateRegisterResponseModel.response?.payableAmount.toString()
                val responseAmount: String = CryptoUtils.decrypt(payableAmount)
                binding.detailSection.tvTotal.text = TSBApplication.appContext.getString(R.string.rupees_symbol)+responseAmount
                binding.titleText.text = TSBApplication.appContext.getString(R.string.rupees_symbol)+responseAmount
                // The card balance checks in handlePayment and the MSR_CARD branch compare against
                // this value.
                viewModel.payableAmount().value = ViewUtils.parseAmount(responseAmount)
            }catch (_: Exception){}

            // When the response marks the event as free, the whole payment footer and reviewText
            // are hidden.
            if(initiateRegisterResponseModel.response?.freeEvent == true){
                binding.footerSection.root.visibility = View.GONE
                binding.reviewText.visibility = View.GONE
            }else{
                binding.footerSection.root.visibility = View.VISIBLE
                binding.reviewText.visibility = View.VISIBLE
            }

        }else{
            // Without a register response, which is the free event case, the total shows 0.00.
            binding.detailSection.tvTotal.text = TSBApplication.appContext.getString(R.string.rupees_symbol)+AppUtils.formatTwoDecimals(0.0)
        }
    }


    /**
     * Minutes are padded to two digits. 135 gives "2 hour 15 minutes long", 65 gives "1 hour 05
     * minutes long", and 45 gives "45 minutes  long" with the double space.
     */
    private fun formatDuration(totalMinutes: Int): String {
        var minutes = (totalMinutes%60).toString()
        if(minutes.length == 1){
            minutes = "0$minutes"
        }
        val hours = totalMinutes/60
        return if (hours > 0) {
            "$hours hour $minutes minutes long"
        } else {
            "$minutes minutes  long"
        }
    }

    private fun observeUiEvents() {
        viewModel.uiState.observe(viewLifecycleOwner) {

            // The handler reads uiState.value rather than the delivered value; a null value, like
            // the one onDestroyView sets, is skipped.
            viewModel.uiState.value?.let {

                when (it.action) {
                    UiEvent.SHOW_PROGRESS -> {
                        // Handle showing progress
                        if (it.data != null) {
                            // The data has to be a Boolean, because the cast is unchecked; a
                            // missing value ends loading.
                            showLoadingState(it.data as Boolean)
                        } else {
                            showLoadingState(false)
                        }
                    }

                    UiEvent.ON_TEXT_CHANGES -> {
                        // Text change events save the text as the cart note in stored preferences,
                        // replacing any earlier note.
                        val pref = AppPreferences.prefModel
                        pref.cartNote = it.data.toString()
                        AppPreferences.savePrefModel(pref)
                    }
                    UiEvent.INITIATE_ERROR ->{
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString()
                        )
                    }

                    // The order detail text is kept in paymentLabel; the EVENT_REGISTER branch
                    // overwrites it.
                    UiEvent.ORDER_DETAIL -> {
                        paymentLabel = it.data.toString()
                    }
                    else -> {

                    }
                }
            }
        }
    }


    private fun observeEventState() {
        viewModel.eventRedeemLiveData().observe(viewLifecycleOwner) {
            viewModel.eventRedeemLiveData().value?.let {
                // Null values are skipped, as in observeUiEvents; SUCCESS goes to
                // handleEventResponse, and any other status apart from FAIL only turns the back
                // icon on again.
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        handleEventResponse(it)
                    }

                    UiEvent.FAIL -> {
                        backEnabled = true
                        // The button that comes back matches the mode: the free register button
                        // for free events, and the place-order button otherwise.
                        if (isFreeEvent){
                            binding.footerSection.tvFreePlaceOrderShimmer.visibility = View.GONE
                            binding.footerSection.tvFreePlaceOrder.visibility = View.VISIBLE
                        }else{
                            binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
                            binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
                        }
                        backEnabled = true
                        // A no-internet failure while isNetworkAvailable is true only hides the
                        // full-screen shimmer; any other failure shows its data text in a
                        // snackbar.
                        if (isNetworkAvailable && it.error == UiEvent.NO_INTERNET_CONNECTION){
                            setProgressVisibility(false)

                        }else{
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = it.data.toString()
                            )
                        }


                    }

                    else -> backEnabled = true


                }
            }
        }
    }

    /**
     * Routes a successful Resource by its error tag; only the saved cards case is matched by its
     * data type instead. The first matching branch wins, so a SavedCardResponseModel tagged with
     * one of the tags above it goes to that branch.
     */
    private fun handleEventResponse(resource: Resource) {


        when {

            resource.error == UiEvent.EVENT_REGISTER -> {

                // Stored for handlePayment and onConfirmClicked, which read its encrypted amount
                // and transaction id.
                initiateRegisterResponseModel = (resource.data as InitiateRegisterResponseModel)
                // paymentLabel gets the transaction id as it appears in the response, without
                // decrypt; a null id becomes the text "null".
                paymentLabel = initiateRegisterResponseModel.response?.txnId.toString()
                val bundle = Bundle()
                bundle.putParcelable("INITIATE_REGISTER",initiateRegisterResponseModel)
                bundle.putParcelable("EVENT_DATA",eventContent)
                // A registration the response marks as free is complete at once; it follows the
                // same steps as COMPLETE_REGISTRATION.
                if(initiateRegisterResponseModel.response?.freeEvent == true){
                    markRegistrationComplete()
                    viewModel.fetchEventListWithCheck()
                }

            }

            // The session payload and the card name and number last given to setCardDetails are
            // passed on to the payment flow screen.
            resource.error == UiEvent.CREATE_SESSION -> {
                val bundle = Bundle()
                bundle.putParcelable("PAYLOAD", (resource.data as CreateSessionResponseModel))
                bundle.putString("CARD_NAME", cardName)
                bundle.putString("CARD_NUMBER", cardNumber)
                bundle.putParcelable("EVENT_DATA", eventContent)

                // An event id missing from the register response is sent as an empty string.
                val eventId = initiateRegisterResponseModel.response?.eventId ?: ""
                bundle.putString("EVENT_ID", eventId)
                bundle.putString("SOURCE", "EVENT_CART_SCREEN")
                try {

                    binding.footerSection.tvPlaceOrder.findNavController().navigate(R.id.action_eventCartFragment_to_paymentFlowFragment,bundle)

                }catch (e: Exception){
                    // If navigation fails, the place-order button and the back icon come back so
                    // the user can try again.
                    backEnabled = true
                    binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
                }
            }


            resource.error == UiEvent.COMPLETE_REGISTRATION ->{
                markRegistrationComplete()
                viewModel.fetchEventListWithCheck()
            }

            // The dialog gets the decrypted transaction id and this fragment as its callback, so
            // its buttons lead to onConfirmClicked or onCloseClicked.
            resource.error == UiEvent.EVENT_LIST ->{
                showLoadingState(false)

                val txnId = CryptoUtils.decrypt(initiateRegisterResponseModel.response?.txnId ?: "")
                val dialog = EventPurchasedDialogFragment(eventContent,txnId,this
                    )
                // The dialog cannot be dismissed by the back key or an outside tap; the user has
                // to pick one of its actions.
                dialog.isCancelable = false
                dialog.show(childFragmentManager, "")
            }

            // Other saved cards are kept for the pay-with screen's selection.
            resource.data is SavedCardResponseModel -> {
                selectedCardName = (resource.data as SavedCardResponseModel).response.cards

            }

            // The new list replaces msrResponse, and a null list throws at the !!; the rest acts
            // only when a REFRESH_CARDS result is pending.
            resource.error == UiEvent.MSR_CARD -> {
                val msrCards = (resource.data as MsrCardListResponseModel).msrResponse!!

                msrResponse = msrCards

                // The selected card is looked up again by longCardNumber to pick up its fresh
                // balance and position. The payment is retried when the balance covers the payable
                // amount: with 250 payable, a balance of 300 retries and a balance of 200 does
                // not.
                if (selectedMsrCard != null && shouldRefreshCards == true) {
                    shouldRefreshCards = false
                    msrCards.forEach {
                        if (selectedMsrCard?.longCardNumber == it.longCardNumber) {

                            cardName = it.cardName.toString()
                            selectedMsrCard = it
                            currentItemPosition = indexOfMsrCard(it)
                        }
                    }
                    val amount: Double = viewModel.payableAmount().value ?: 0.0
                    if (amount <= (selectedMsrCard?.balance ?: 0.0)) handlePayment()
                }

                // Reached only when the block above did not run, meaning no card is selected; the
                // balance then counts as 0.0, so handlePayment runs only for a payable amount of 0
                // or less.
                if (shouldRefreshCards == true) {
                    shouldRefreshCards = false

                    msrResponse.forEach {
                        if (selectedMsrCard?.longCardNumber == it.longCardNumber) {

                            cardName = it.cardName.toString()
                            selectedMsrCard = it
                            currentItemPosition = indexOfMsrCard(it)
                        }
                    }

                    val amount: Double = viewModel.payableAmount().value ?: 0.0
                    if (amount <= (selectedMsrCard?.balance ?: 0.0)) handlePayment()
                }
            }


            else -> Unit
        }
    }

    /**
     * Builds a session request from the decrypted transaction id and payable amount, in INR, with
     * ONLINE as the mode. Only selectedMsrCard decides the path: with no card, an online
     * transaction starts, so a chosen other card follows that same path. A card whose balance
     * covers the amount is redeemed, and one that falls short opens the reload screen, unless it
     * is a gift card.
     */
    private fun handlePayment() {
        val gson = Gson()
        val profileData = gson.fromJson(
            AppPreferences.prefModel.profileData,
            ProfileData::class.java
        )
        var mobileNumber = profileData.mobileNumber
        // Numbers longer than 10 characters lose their first two, so a 12-character value keeps
        // its last 10.
        if (mobileNumber != null && mobileNumber.length > 10) {
            mobileNumber = mobileNumber.substring(2, mobileNumber.length) // Drop the first two characters
        }

        val finalBillAmount =  CryptoUtils.decrypt(initiateRegisterResponseModel.response?.payableAmount)

        val payBillId =  CryptoUtils.decrypt(initiateRegisterResponseModel.response?.txnId)


        val createSessionRequest = CreateSessionRequest(payBillId, finalBillAmount, "INR", profileData.emailId, mobileNumber, AppPreferences.prefModel.firstName, null, "ONLINE")

        // The back icon is disabled while the online transaction is being set up;
        // showLoadingState(false) or a failure turns it on again.
        if (selectedMsrCard == null) {

            backEnabled = false

            viewModel.initiateTransaction(null, createSessionRequest)

        } else {
            val amount: Double = viewModel.payableAmount().value ?: 0.0
            // Only a balance strictly below the amount leads to a reload. With 500 payable, a
            // balance of 350 goes here, and a balance of exactly 500 takes the redeem branch.
            if (amount > (selectedMsrCard?.balance ?: 0.0)) {

                // Gift cards of type EGIFT cannot be reloaded, so the user gets a message and the
                // button comes back.
                if (selectedMsrCard?.let { it.cardType } != null && selectedMsrCard?.cardType == "EGIFT") {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = getString(R.string.you_cannot_reload_gift_card)
                    )
                    backEnabled = true
                    binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
                } else {
                    // The redeem request asks for the full payable amount from the selected card
                    // and is wrapped, together with the card's ids, as the reload screen's
                    // PAYMENT_DATA.
                    val msrRedeemRequestModel = MsrRedeemRequest()
                    msrRedeemRequestModel.cardOid = selectedMsrCard?.cardOid
                    msrRedeemRequestModel.txnAmount =
                        viewModel.payableAmount().value

                    val msrRedeemRequest =PartialPaymentRequest()
                    msrRedeemRequest.msrRedeemRequest = msrRedeemRequestModel

                    msrRedeemRequest.cardOid = selectedMsrCard?.cardOid
                    msrRedeemRequest.longCardNumber = selectedMsrCard?.longCardNumber
                    val selectedPosition: Int = indexOfMsrCard(selectedMsrCard)
                    val args = Bundle()



                    // The reload screen always gets a card list, an empty one when no MSR_CARD
                    // response has arrived yet.
                    if (::msrResponse.isInitialized) {
                        args.putParcelableArrayList(
                            "MSR_CARDS_DATA",
                            msrResponse
                        )
                    } else {
                        args.putParcelableArrayList(
                            "MSR_CARDS_DATA",
                            ArrayList<CardDetails>()
                        )
                    }

                    args.putInt("CLICK_POSITION", indexOfMsrCard(selectedMsrCard))
                    args.putParcelable("PAYMENT_DATA", msrRedeemRequest)

                    // The reload screen opens only when the selected card is in the loaded list;
                    // otherwise nothing opens, and the button is restored.
                    if (selectedPosition != -1) {
                        try {
                            binding.footerSection.tvPlaceOrder.findNavController().navigate(R.id.action_evenCartFragment_to_reloadCardFragment, args)
                        }catch (_: Exception){}

                    }

                    binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
                    binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
                }


            } else {

                // The balance covers the amount, so the card is redeemed directly with the card
                // type MSR, and back is blocked until a result arrives.
                backEnabled = false

                val msrPaymentRequest: MsrRedeemRequest = MsrRedeemRequest()
                msrPaymentRequest.cardOid = selectedMsrCard?.cardOid
                msrPaymentRequest.txnAmount = viewModel.payableAmount().value
                viewModel.redeemMsrCard(
                    initiateRegisterResponseModel,
                    selectedMsrCard?.cardOid,
                    selectedMsrCard?.longCardNumber?.toString(),
                    "MSR"
                )
            }
        }
    }

    /**
     * The results are written into the previous entry before popping, so that screen can read
     * REFRESH_MENU and IS_LOGIN when it shows again.
     */
    private fun handleBackPress() {
        setNavResult(this, "REFRESH_MENU", refreshMenu)
        setNavResult(this, "IS_LOGIN", false)
        findNavController().popBackStack()
    }

    /**
     * Writes a value into the previous back stack entry's savedStateHandle; when there is no
     * previous entry, nothing is written.
     */
    private fun <T> setNavResult(fragment: Fragment, key: String, value: T) {
        val navController = NavHostFragment.findNavController(fragment)
        val previousEntry = navController.previousBackStackEntry
        if (previousEntry != null) {
            previousEntry.savedStateHandle[key] = value
        }
    }


    private fun readSavedStateValues() {

        val list = findNavController().currentBackStackEntry?.savedStateHandle?.get<CardDetails>("MSR_CARDS_DATA")
        val list2 = findNavController().currentBackStackEntry?.savedStateHandle?.get<SavedCards>("OTHER_CARDS_DATA")
        val list3 = findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("DEFAULT_OPTION")
        val list4 = findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("SOURCE")
        val list5 = findNavController().currentBackStackEntry?.savedStateHandle?.get<Any>("REFRESH_CARDS")

        val list6 = findNavController().previousBackStackEntry?.savedStateHandle?.get<List<*>>("PRODUCT_QUANTITY_UPDATE")




    }

    private fun observeSavedStateResults() {
        // The pay-with screen writes its results into this entry. getLiveData redelivers the last
        // stored value to each new observer, so these handlers run again each time the view is created.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CardDetails>("MSR_CARDS_DATA")
            ?.observe(viewLifecycleOwner) { list ->
                list?.let { msrCards ->
                    selectedMsrCard = msrCards

                    // The position can only be worked out once a card list has loaded; until then
                    // it keeps its old value.
                    if (::msrResponse.isInitialized) {

                        currentItemPosition = indexOfMsrCard(selectedMsrCard)

                    }



                    // The title falls back through formatCardTitle; setCardDetails shows the last
                    // four characters of the short card number.
                    setCardDetails(formatCardTitle(msrCards), msrCards.shortCardNumber.toString())
                }


            }


        // Choosing another card clears the stored card selection, which sends handlePayment down
        // the online session path.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SavedCards>("OTHER_CARDS_DATA")
            ?.observe(viewLifecycleOwner) { cardList ->
                cardList?.let {
                    selectedOtherCard = it
                    selectedMsrCard = null

                    currentItemPosition = -1


                    setCardDetails(it.cardBrand, selectedOtherCard?.cardNumber.toString())
                }
            }

        // The default option clears both selections; its label is shown as is, because
        // setCardDetails skips the card number format for it.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("DEFAULT_OPTION")
            ?.observe(viewLifecycleOwner) { option ->
                option?.let {

                    selectedMsrCard = null

                    selectedOtherCard = null

                    setCardDetails(getString(R.string.other_payment_methods), "")


                }


            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SOURCE")
            ?.observe(viewLifecycleOwner) { source ->
                source?.let {
                    this.source = it
                }

            }


        // Null is the signal that no refresh is pending; stored values come back whenever the view
        // is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("REFRESH_CARDS")
            ?.observe(viewLifecycleOwner) { refresh ->
                if (refresh == null) return@observe
                // The flag is reset at once, so the next observer does not refresh again on the
                // same signal.
                findNavController().currentBackStackEntry?.savedStateHandle?.set<Any>("REFRESH_CARDS", null)

                viewModel.checkCardApisWithInternet()

                // The next MSR_CARD response uses this flag to re-read the selected card and retry
                // the payment.
                shouldRefreshCards = true
            }


    }


    /**
     * Returns the first non-empty value of cardName, cardTitle and personalizedName, or an empty
     * string when all three are empty.
     */
    private fun formatCardTitle(card: CardDetails): String {
        return when {
            !card.cardName.isNullOrEmpty() -> card.cardName!!
            !card.cardTitle.isNullOrEmpty() -> card.cardTitle!!
            !card.personalizedName.isNullOrEmpty() -> card.personalizedName!!
            else -> ""
        }
    }


    /**
     * Linear search by longCardNumber that returns the first match; it gives -1 for a null card, a
     * list that has not loaded, or no match.
     */
    private fun indexOfMsrCard(msrCard: CardDetails?): Int {
        return if (msrCard != null && ::msrResponse.isInitialized) {

            for (i in msrResponse.indices) {
                if (msrResponse[i].longCardNumber == msrCard.longCardNumber) return i
            }

            -1
        } else {
            -1
        }
    }

    /**
     * Stores the card number and name used by the CREATE_SESSION bundle, then updates the footer
     * label. A null title, or the literal text "null" that a toString of a null value produces,
     * becomes an empty name.
     */
    @SuppressLint
    fun setCardDetails(cardTitle: String?, cardNumber: String) {
        updatePayButtonState()
        this.cardNumber = cardNumber
        cardName = if (cardTitle.equals("null", ignoreCase = true) || cardTitle == null) "" else cardTitle

        if (cardTitle.equals(getString(R.string.other_payment_methods))) {
            binding.footerSection.tvCardName.text = cardTitle
        } else {
            // The label is "*", the last four characters of the number and the name: "12345678"
            // with "Gold" shows "*5678 Gold". Any title other than the other-payment-methods text
            // needs at least four characters in the number, or substring throws.
            binding.footerSection.tvCardName.text = "*${cardNumber.substring(cardNumber.length - 4, cardNumber.length)} $cardName"
        }
        // The second call sees the new label, so the pay button state matches the card just
        // chosen.
        updatePayButtonState()
    }

    // The pay button stays enabled when the basket cannot be read; otherwise every item must be
    // available and every option must have all of its selections made.
    private fun updatePayButtonState() {


        var shouldEnable = false

        try {
            // An unavailable item disables the button. An empty list enables it. Otherwise every
            // selection of every option must be in stock, and the loops stop at the first one that
            // is not.
            if (!basketResponseItems()?.isEmpty()!! && basketResponseItems()?.any { !it.inStock }!!) {
                shouldEnable = false
            } else if (basketResponseItems()?.isEmpty()!!) {
                shouldEnable = true
            } else {
                val items = basketResponseItems()!!
                shouldEnable = true

                try {
                    for (item in items) {
                        for (option in item.options ?: ArrayList()) {
                            shouldEnable = option.selections.all { it.inStock }
                            if (!shouldEnable) break
                        }
                        if (!shouldEnable) break
                    }
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
            shouldEnable = true
        }

        // While the label still reads the select-payment-mode text, compared ignoring case, the
        // button stays disabled whatever the basket holds.
        val country = getString(R.string.select_payment_mode)

        val containMode = (binding.footerSection.tvCardName).text.toString()

        if (containMode.equals(country, ignoreCase = true)|| !shouldEnable) {

            disablePayButton()
            return
        }
        binding.footerSection.tvPlaceOrder.isEnabled = true
        binding.footerSection.tvPlaceOrder.setBackgroundResource(R.drawable.white_btn_bg)
    }



    /**
     * Returns null when there is no cart summary or it has no items; the !! calls above then throw
     * and land in the outer catch.
     */
    private fun basketResponseItems(): List<Item>? {
        val basketResponse = cartSummary
        return basketResponse?.response?.items
    }

    /**
     * Defaults to the place-order button; it changes both the enabled state and the background.
     */
    private fun disablePayButton(button: View = binding.footerSection.tvPlaceOrder) {
        button.isEnabled = false
        button.setBackgroundResource(R.drawable.disable_pay_buttom)
    }


    /**
     * Styles the shared toolbar with the event title, a white background, black text and a black
     * back arrow.
     */
    private fun setupToolbar() {

        binding.relatedCard.titleText.text = getString(R.string.event)


        binding.relatedCard.contentLayout.setBackgroundColor(requireContext().getColor(R.color.whites_white_100_primary))
        binding.relatedCard.titleText.setTextColor(requireContext().getColor(R.color.blacks_black_100))
        binding.relatedCard.backImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.navigation_left_black_icon
            )
        )
        // initViews calls setClickListeners after this, which replaces this listener with onClick.
        binding.relatedCard.backImage.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Swaps the active footer button for its shimmer while loading and swaps it back afterwards;
     * free events use the free register button and paid events use place order.
     */
    private fun showLoadingState(loading : Boolean) {
        if (loading) {
            if (isFreeEvent) {
                // The swap happens only once, even if loading is reported again while the shimmer
                // is already visible.
                if (binding.footerSection.tvFreePlaceOrderShimmer.visibility != View.VISIBLE) {
                    // Show progress
                    binding.footerSection.tvFreePlaceOrderShimmer.visibility = View.VISIBLE
                    // The free button turns INVISIBLE and keeps its space, while the paid button
                    // below turns GONE and gives its space up.
                    binding.footerSection.tvFreePlaceOrder.visibility = View.INVISIBLE
                }
            } else {
                if (binding.footerSection.tvPlaceOrderShimmer.visibility != View.VISIBLE) {
                    // Show progress
                    binding.footerSection.tvPlaceOrderShimmer.visibility = View.VISIBLE
                    binding.footerSection.tvPlaceOrder.visibility = View.GONE
                }
            }
        } else {
            // Ending a load always enables back, whether the request succeeded or not.
            backEnabled = true
            if (isFreeEvent) {
                binding.footerSection.tvFreePlaceOrderShimmer.visibility = View.GONE
                binding.footerSection.tvFreePlaceOrder.visibility = View.VISIBLE
            } else {
                binding.footerSection.tvPlaceOrderShimmer.visibility = View.GONE
                binding.footerSection.tvPlaceOrder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets isHomeRefreshRequired in stored preferences and saves it, so other screens can tell
     * that a registration finished.
     */
    private fun markRegistrationComplete() {
        val preference: PrefModel = AppPreferences.prefModel
        preference.isHomeRefreshRequired = true
        AppPreferences.savePrefModel(preference)
    }

    private fun setBillLabels() {
        binding.priceText.text = getString(R.string.bill_detail_text)
        binding.detailSection.tvSubTotalLabel.text = getString(R.string.sub_total)
        binding.detailSection.tvTotalLabel.text = getString(R.string.total_text)

        binding.detailSection.tvBillHint.visibility = View.GONE

    }

    /**
     * Swaps the full-screen loading shimmer and the scrolling content, so only one of them shows
     * at a time.
     */
    private fun setProgressVisibility(visible: Boolean) {
        if (visible) {
            binding.loadingShimmer.visibility = View.VISIBLE
            binding.contentScroll.visibility = View.GONE
        } else {
            binding.loadingShimmer.visibility = View.GONE
            binding.contentScroll.visibility = View.VISIBLE
        }
    }

}
