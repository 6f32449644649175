/*
 * Runs one online payment: it passes the session payload from its arguments to the HyperServices
 * SDK, then acts on the result events that reach onPaymentEvent. For charged or in-progress
 * results it waits on two paths at once, a Firestore snapshot listener on the order document and a
 * 120-second CountDownTimer, and either path calls onOtherStatus to ask the view model for the
 * order's state. The answer arrives through responseLiveData, where observePaymentState picks
 * success or failure, while the source argument picks the destination screen, analytics call or
 * dialog. isPolling, orderListener, timeoutTimer and loaderDialog are shared between these paths
 * and are torn down through removeOrderListener, stopTimeoutTimer and releaseScreenLock at each
 * outcome and in onDestroy. Calls must run in order: onCreate reads arguments, onCreateView
 * injects and builds the view model, and onViewCreated starts the SDK and registers the observers.
 */
package com.evnemex.app.payment.presentation.fragment

import analytics.AnalyticsTracker
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment.AlertDialogCallback
import com.evnemex.app.core.common.callbacks.PaymentCallBacks
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.presentation.fragment.EventPurchasedDialogFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.data.remote.PaymentTimeoutResponseModel
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.rewards.presentation.fragment.SingleButtonDialogFragment
import app.converters.AppPreferences
import app.security2.CryptoUtils
import app.databinding.FragmentPaymentFlowBinding
import app.di.DaggerViewModelFactory
import app.dialog.PaymentPendingDialogFragment
import app.dialog.SingleButtonDialog
import zd.EventContent
import app.selection.CardSelection
import `in`.juspay.services.HyperServices
import analytics.AnalyticsLogger
import app.model.PromotionDataModel
import order.OrderStatusRequest
import app.model2.CartProductItem
import app.model2.CreateSessionResponseModel
import org.json.JSONObject
import app.payment.PartialPaymentRequest
import payment.request.PaymentRequest
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import java.util.Calendar
import javax.inject.Inject

/**
 * Implements the dialog callback interfaces and Firestore's EventListener so that it can pass
 * itself as the listener to every dialog it shows and to addSnapshotListener.
 */
class PaymentFlowFragment : BlankFragment(), AlertDialogCallback, PaymentCallBacks,
    SingleBtnDialogCallback, EventPurchasedDialogFragment.EventConfirmationCallback,
    EventListener<DocumentSnapshot> {

    /**
     * Filled by the inject call in onCreateView, which must run before the ViewModelProvider call
     * that uses this factory.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private lateinit var binding: FragmentPaymentFlowBinding
    /**
     * Kept so showPaymentFailedDialog can dismiss a dialog that is still showing before it builds
     * a new one, which keeps at most one failure dialog on screen.
     */
    private var failureDialog: SingleButtonDialog? = null
    /**
     * Set by showLoader and reused, so repeated in-progress results do not stack loaders;
     * releaseScreenLock dismisses it and pops its back stack entry.
     */
    private var loaderDialog: PaymentPendingDialogFragment? = null
    private lateinit var viewModel: PaymentViewModel
    private var cardName = ""
    private var cardNumber = ""
    /**
     * Chooses routing and analytics throughout the fragment. Because each argument is read with
     * getString(...).toString(), a missing SOURCE becomes the text "null", not "", and the
     * backpressed branch tests for that text.
     */
    private var source = ""
    /**
     * Nullable session result from the PAYLOAD argument; its txnId, orderId and orderID feed
     * navigation, Firestore lookups, status requests and analytics. Every read goes through safe
     * calls, so a missing model gives null, or "null" after toString.
     */
    private var createSessionResponseModel: CreateSessionResponseModel? = null
    private var paymentMethod = ""
    private var paymentData: PartialPaymentRequest? = null
    private var storeId = ""
    private var tax = ""
    /**
     * Read from CLICK_POSITION and passed on unchanged to the pay screen in navigateToPayFragment.
     */
    private var clickPosition: Int = 0
    private var eventId = ""
    /**
     * Assigned only when the EVENT_DATA argument is present; showEventPurchasedDialog reads it, so
     * the event-cart flow relies on that argument.
     */
    private lateinit var eventContent: EventContent

    private val firestore = FirebaseFirestore.getInstance()
    private var orderListener: ListenerRegistration? = null
    /**
     * True from startTimeoutTimer until stopTimeoutTimer or the timer's onFinish runs. While true,
     * a repeated "charged" event does not restart the wait, and observePaymentState ignores
     * answers that are not COMPLETED.
     */
    private var isPolling = false
    /**
     * Set on the first COMPLETED answer for a reloaded card, so a second answer (from Firestore
     * and the timer both firing) does not call navigateUp again.
     */
    private var isRefreshRequested = false
    /**
     * 120,000 ms, which is 120 seconds, matching the "Pending After 120sec" text in the analytics
     * events logged once the wait runs out.
     */
    private val timeoutMillis = 120_000L
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Filled from the cart database just before placeOrder and sent as CART_PRODUCT_DATA when
     * navigating to order tracking.
     */
    val cartProducts = arrayListOf<CartProductItem>()

    /**
     * Removes any earlier registration first, so calling this again for a later in-progress status
     * leaves one listener on the order, not several. The document id is the session orderId; when
     * that chain is null its toString gives "null". Passing the activity ties the registration to
     * the activity's lifecycle, and Firestore detaches it when the activity stops.
     */
    private fun listenForOrderUpdates() {
        removeOrderListener()
        orderListener = firestore.collection("orders")
            .document(createSessionResponseModel?.response?.sdkPayload?.payload?.orderId.toString()).addSnapshotListener(
                requireActivity(), this
            )
    }

    /**
     * Sends the order id together with a commit label from onOtherStatus. observePaymentState
     * later matches viewModel.getCommitErrorMessage against these same labels to choose the
     * analytics event.
     */
    private fun sendCommitFailureStatus(orderId: String, status: String) {
        viewModel.getMsrCardOrderStatus(
            OrderStatusRequest(orderId),
            status,
        )
    }

    /**
     * Used for sources that are not card sources; it asks for the order details by order id
     * without a label.
     */
    private fun sendPaymentStatus(orderId: String) {
        viewModel.getOrderDetails(
            OrderStatusRequest(orderId)
        )
    }

    /**
     * A null message falls back to the event name. Any exception from the logger is swallowed, so
     * analytics cannot interrupt the failure handling that follows. It is called for every source,
     * not only events.
     */
    private fun logEventPurchaseFailure(message: String?) {
        try {
            AnalyticsLogger.logEvent(
                "event_purchase_failed",
                1030,
                "Event Purchase PG Failed",
                message ?: "event_purchase_failed"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The root view has to be focusable in touch mode and must hold focus, or setOnKeyListener
     * never receives the hardware back key.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            handleBackKey(keyCode, event)
        }
    }

    /**
     * Every argument read sits in one try. An exception stops the reads that come after it, and
     * those fields keep their defaults. For example, if reading PAYLOAD throws, cardName, source
     * and the rest stay "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            try {
                clickPosition = it.getInt("CLICK_POSITION")
                createSessionResponseModel = it.getParcelable("PAYLOAD")
                cardName = it.getString("CARD_NAME").toString()
                cardNumber = it.getString("CARD_NUMBER").toString()
                source = it.getString("SOURCE").toString()
                paymentData = it.getParcelable("PAYMENT_DATA")
                paymentMethod = it.getString("Payment Method").toString()
                storeId = it.getString("storeId").toString()
                tax = it.getDouble("Tax").toString()
                // The parcelable is checked first because eventContent is lateinit and is set only
                // when event data was passed.
                if (arguments?.getParcelable<EventContent>("EVENT_DATA") != null) {
                    eventContent = arguments?.getParcelable("EVENT_DATA") ?: EventContent()
                }
                // Uses the two-argument getString, so a missing EVENT_ID gives "" here, unlike the
                // "null" text the fields above get.
                eventId = it.getString("EVENT_ID", "")
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Injection has to come before the ViewModelProvider call below, which uses
        // daggerViewModelFactory.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(
            inflater, getLayout(), container, false
        )
        viewModel =
            ViewModelProvider(this@PaymentFlowFragment, daggerViewModelFactory).get(PaymentViewModel::class.java)
        // Ties LiveData bindings in the layout to the view's lifecycle rather than the fragment's,
        // so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.payment_method, PaymentFlowFragment::class.simpleName
        )
        return binding.root
    }

    /**
     * Runs on the CLEAR_CART UI event. It empties the stored cart, clears the home cart flag and
     * the remembered cart store, then opens order tracking with the txnId as orderId and with the
     * cartProducts that were collected before placeOrder. A navigation exception is swallowed.
     */
    fun navigateToOrderTracking() {
        DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
        TSBApplication.getHomeActivity().setHasCartItems(false)
        val user = AppPreferences.prefModel
        AppPreferences.savePrefModel(user.apply {
            previousCartStoreID = ""
        })
        val bundle = Bundle().apply {
            (activity as HomeActivity).hideLoader()
            putString("orderId", createSessionResponseModel?.response?.txnId)
            putParcelableArrayList("CART_PRODUCT_DATA", cartProducts)
            putString(getString(R.string.from), getString(R.string.param_cart))
            putString("Payment Method", paymentMethod)
        }
        try {
            findNavController().navigate(R.id.action_paymentFragment_to_orderTrackingFragment, bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the timer, detaches the Firestore listener and removes the loader, so that none of
     * them can call back into this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimeoutTimer()
        removeOrderListener()
        releaseScreenLock()
    }

    override fun getLayout(): Int = R.layout.fragment_payment_flow


    /**
     * The exception argument is ignored, and so are missing documents. An update counts only when
     * both orderId and orderStatus exist and orderId equals the session's orderId. Whatever
     * orderStatus holds, a match calls onOtherStatus, so the view model is asked for the real
     * status on every change to that document.
     */
    override fun onEvent(
        snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?
    ) {
        if (snapshot != null && snapshot.exists()) {
            val data = snapshot.data
            data?.let {
                val orderId = data["orderId"] as String?
                val orderStatus = data["orderStatus"] as String?

                if (orderStatus != null && orderId != null) {
                    if (orderId == createSessionResponseModel?.response?.sdkPayload?.payload?.orderId.toString()) {
                        onOtherStatus()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless showLoader created a loader. It clears the keep-screen-on flag that
     * onPaymentEvent set, but only while the fragment is attached, and then dismisses the dialog
     * with state loss allowed.
     */
    private fun releaseScreenLock() {
        loaderDialog?.let {
            if (activity != null && isAdded) {
                val activity = requireActivity()
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            it.dismissAllowingStateLoss()
            // Dismissing does not pop the entry showLoader put on the back stack (the next back would do nothing)
            @Suppress("DEPRECATION") it.takeUnless { d -> d.isStateSaved }?.fragmentManager?.popBackStack(it.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Only ACTION_UP is acted on, so one press navigates once. A handled back press is consumed;
     * returning false leaves other events unconsumed, so other handlers still receive them.
     */
    private fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // PHYSICAL_CARD_SCREEN and DIGITAL_CARD_SCREEN have fixed destinations, and any other
            // source just goes up one step.
            if (source == "PHYSICAL_CARD_SCREEN") {
                navigateToPayFragment()
            } else if (source == "DIGITAL_CARD_SCREEN") {
                try {
                    findNavController()
                        .navigate(R.id.action_paymentFragment_to_buyDigitalFragment)
                } catch (e: Exception) {
                }
            } else {
                findNavController().navigateUp()
            }
            return true
        }
        return false
    }

    /**
     * Handles the SDK's "backpressed" result and every responseLiveData status other than FAIL and
     * SUCCESS. It hides both loaders, then routes by source. Here ECARD_SCREEN goes to the e-card
     * confirmation, while navigateOnFailure sends it to the gift screen.
     */
    private fun navigateByPaymentSource() {
        binding.loaderView.root.visibility = View.GONE
        if (isAdded && activity != null) {
            (activity as HomeActivity).hideLoader()
        }
        when (source) {
            "PHYSICAL_CARD_SCREEN" -> navigateToPayFragment()
            "RELOAD_CARD_SCREEN" -> {
                // The previous entry gets the REFRESH_CARDS key only when there is a card oid. The
                // empty value is just a signal for that screen to reload its cards.
                paymentData?.cardOid?.let {
                    val navBackStackEntry = findNavController().previousBackStackEntry
                    navBackStackEntry?.savedStateHandle?.set("REFRESH_CARDS", "")
                }
                findNavController().navigateUp()
            }

            "DIGITAL_CARD_SCREEN" -> {
                try {
                    findNavController().navigate(R.id.action_paymentFragment_to_buyDigitalFragment)
                } catch (e: Exception) {
                }
            }

            "ECARD_SCREEN" -> {
                navigateToECardConfirmation()
            }

            "MENU_CUSTOMIZATION", "CONTINUE_AS_GUEST", "EVENT_CART_SCREEN" -> {
                findNavController().navigateUp()
            }

            else -> {
                try {
                    findNavController().navigate(R.id.action_paymentFragment_to_cartfragment)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Called from the failure dialog's OK button, which can come after the fragment has left its
     * host; isAdded guards every step. Routing matches navigateByPaymentSource except that
     * ECARD_SCREEN goes to the gift screen and that navigation is not wrapped in try.
     */
    private fun navigateOnFailure(orderId: String = "") {
        if (isAdded) {
            binding.loaderView.root.visibility = View.GONE
            (activity as? HomeActivity)?.hideLoader()
            when (source) {
                "PHYSICAL_CARD_SCREEN" -> {
                    navigateToPayFragment()
                }

                "RELOAD_CARD_SCREEN" -> {
                    paymentData?.cardOid?.let {
                        val navBackStackEntry = findNavController().previousBackStackEntry
                        navBackStackEntry?.savedStateHandle?.set("REFRESH_CARDS", "")
                    }
                    findNavController().navigateUp()
                }

                "ECARD_SCREEN" -> {
                    findNavController().navigate(R.id.action_paymentFragment_to_giftFragment)
                }

                "DIGITAL_CARD_SCREEN" -> {
                    try {
                        findNavController().navigate(R.id.action_paymentFragment_to_buyDigitalFragment)
                    } catch (e: Exception) {
                    }
                }

                "MENU_CUSTOMIZATION", "CONTINUE_AS_GUEST", "EVENT_CART_SCREEN" -> {
                    findNavController().navigateUp()
                }

                else -> {
                    try {
                        findNavController().navigate(R.id.action_paymentFragment_to_cartfragment)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    /**
     * Listens to the view model's UI events: no connection shows a snackbar with the event data as
     * text, CLEAR_CART moves on to order tracking, and all other actions are ignored.
     */
    private fun observeBlockingStatus() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.NO_INTERNET_CONNECTION -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = event.data.toString()
                    )
                }

                UiEvent.CLEAR_CART -> {
                    navigateToOrderTracking()
                }

                else -> {}
            }
        }
    }

    /**
     * Runs from onViewCreated. It starts the SDK with the session payload, registers this fragment
     * as the activity's PaymentCallBacks, the interface whose onPaymentEvent handles the results,
     * and then sets up the back key and both observers.
     */
    protected fun setupViews() {
        startHyperPayment((activity as HomeActivity).getHyperServices())
        (activity as HomeActivity).setPaymentCallBacks(this)
        setupBackKeyListener()
        observePaymentState()
        observeBlockingStatus()

    }

    /**
     * Only "process_result" and "hide_loader" events are handled, and other event names do
     * nothing. For process_result the error flag splits the branches, and the status inside
     * payload picks the case in each one.
     */
    override fun onPaymentEvent(data: JSONObject) {
        when (data.optString("event")) {
            "process_result" -> {
                val error = data.optBoolean("error")
                val payload = data.optJSONObject("payload")
                val status = payload.optString("status")
                if (!error) {
                    when (status) {
                        "charged" -> {
                            // Event purchases do not wait on Firestore. The view model is told
                            // about the success right away, and the outcome is handled in
                            // observePaymentState.
                            if (source == "EVENT_CART_SCREEN") {
                                binding.progressView.root.visibility = View.VISIBLE
                                viewModel.updateEventPaymentStatus(
                                    PaymentRequest(
                                        createSessionResponseModel?.response?.txnId ?: "",
                                        "ONLINE",
                                        "PaymentSuccess",
                                        null, eventId
                                    )
                                )
                            } else if (!isPolling) {
                                startTimeoutTimer()
                                listenForOrderUpdates()
                                if (isAdded) {
                                    val activity = requireActivity()
                                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    showLoader(requireActivity())
                                }
                            }
                        }

                        "cod_initiated" -> {}
                        else -> {
                            // Any other status without the error flag, apart from "charged" and
                            // "cod_initiated", is shown as a failed payment.
                            showPaymentFailedDialog(getString(R.string.payment_failed_error))
                        }
                    }
                } else {
                    data.optString("errorCode")
                    val errorMessage = data.optString("errorMessage")
                    when (status) {
                        "backpressed" -> {
                            // ECARD_SCREEN and a missing source, which reads as the text "null",
                            // only navigate up. Every other source goes through
                            // navigateByPaymentSource.
                            if (source != "ECARD_SCREEN" && source != "null") navigateByPaymentSource()
                            else findNavController().navigateUp()
                        }

                        "user_aborted" -> {
                            showPaymentFailedDialog(getString(R.string.payment_failed_error))
                            logPaymentStatus(errorMessage)
                            logEventPurchaseFailure(errorMessage)
                        }

                        // Payment still in progress: wait for the order status
                        "started", "vbv_successful", "authorizing", "pending_vbv" -> {
                            // This branch has no isPolling check, and startTimeoutTimer cancels
                            // the previous timer. Each in-progress status therefore restarts the
                            // full 120 seconds: "authorizing" at 0 s and "pending_vbv" at 30 s
                            // make the wait end at 150 s.
                            startTimeoutTimer()
                            listenForOrderUpdates()
                            if (isAdded) {
                                val activity = requireActivity()
                                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                showLoader(requireActivity())
                            }
                        }

                        "authorization_failed", "authentication_failed", "api_failure" -> {
                            // The Firestore listener and the loader are removed before anything
                            // else, so a late document change cannot start a status request after
                            // this failure.
                            removeOrderListener()
                            releaseScreenLock()
                            when {
                                // Event purchases report PaymentFailed to the view model instead
                                // of showing a dialog here.
                                source == "EVENT_CART_SCREEN" -> {
                                    binding.progressView.root.visibility = View.VISIBLE
                                    viewModel.updateEventPaymentStatus(
                                        PaymentRequest(
                                            createSessionResponseModel?.response?.txnId ?: "",
                                            "ONLINE",
                                            "PaymentFailed",
                                            null, eventId
                                        )
                                    )
                                }

                                else -> {
                                    showPaymentFailedDialog(getString(R.string.payment_failed_error))
                                    logPaymentStatus(errorMessage)
                                }
                            }
                            // Logged for every source in this branch, including the event cart.
                            logEventPurchaseFailure(errorMessage)
                        }
                    }
                }
            }

            "hide_loader" -> {
                AppUtils.dismissDialog()
                binding.loaderView.root.visibility = View.GONE
            }
        }
    }

    /**
     * Sets and saves the eventsDataRefresh preference before it shows the dialog. The dialog
     * receives the decrypted session orderID, or the decryption of "" when that is missing. It
     * cannot be cancelled, so the user leaves through onCloseClicked or onConfirmClicked.
     */
    private fun showEventPurchasedDialog() {
        val user = AppPreferences.prefModel
        user.eventsDataRefresh = true
        AppPreferences.savePrefModel(user)
        val event = EventPurchasedDialogFragment(
            eventContent,
            CryptoUtils.decrypt(createSessionResponseModel?.response?.orderID ?: ""),
            this
        ).apply { isCancelable = false }
        event.show(childFragmentManager, "")
    }

    /**
     * FAIL tears everything down and shows the data as the message. SUCCESS is split by the
     * resource.error tag into PAYMENT_TIMEOUT, MSR_CARD_ORDER_STATUS and the rest, and any other
     * status navigates by source. Both tagged cases cast data to PaymentTimeoutResponseModel.
     */
    private fun observePaymentState() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { state ->
            state?.let { resource ->
                when (resource.status) {
                    UiEvent.FAIL -> {
                        removeOrderListener()
                        stopTimeoutTimer()
                        releaseScreenLock()
                        try {
                            // If turning the data into text throws, the generic payment-failed
                            // message is shown instead.
                            showPaymentFailedDialog((resource.data.toString()))
                        } catch (e: Exception) {
                            showPaymentFailedDialog(getString(R.string.payment_failed_error))
                        }
                    }

                    UiEvent.SUCCESS -> {
                        if (resource.error == UiEvent.PAYMENT_TIMEOUT) {
                            val response = (resource.data as PaymentTimeoutResponseModel)
                            when (response.data.status) {
                                "COMPLETED" -> {
                                    (activity as HomeActivity).hideLoader()
                                    removeOrderListener()
                                    stopTimeoutTimer()
                                    releaseScreenLock()
                                    // A completed order moves on by source. MENU_CUSTOMIZATION
                                    // goes to the e-card confirmation, the event cart gets the
                                    // purchased dialog, and every other source reads the cart and
                                    // places the order.
                                    when (source) {
                                        "MENU_CUSTOMIZATION" -> {
                                            navigateToECardConfirmation()
                                        }
                                        "EVENT_CART_SCREEN" -> {
                                            showEventPurchasedDialog()
                                        }
                                        else -> {
                                            // The cart items are copied before placeOrder, so
                                            // navigateToOrderTracking can still send them after it
                                            // deletes the stored cart.
                                            cartProducts.addAll(
                                                DatabaseHolder.getDatabase()?.cartProductItemDao()?.listAllCartItems() ?: emptyList()
                                            )
                                            viewModel.placeOrder()
                                        }
                                    }
                                }

                                else -> {
                                    // An answer that is not COMPLETED while the timer is running
                                    // is ignored, and waiting goes on. An answer after the timer
                                    // has finished is final, since onFinish clears isPolling
                                    // first. For example, "PENDING" from a Firestore update at 30
                                    // s is ignored, but the same status after the 120 s timer
                                    // fires shows the failure dialog.
                                    if (!isPolling) {
                                        try {
                                            val json = Gson().toJson(resource.data)
                                            AnalyticsLogger.logEvent(
                                                "place_order",
                                                1013,
                                                "Commit API Returns Pending After 120sec",
                                                json,
                                            )
                                        } catch (e: Exception) {
                                        }
                                        removeOrderListener()
                                        releaseScreenLock()
                                        showPaymentFailedDialog(getString(R.string.payment_failed_error))
                                        logPaymentStatus(response.data.status)
                                    }
                                }
                            }
                        } else if (resource.error == UiEvent.MSR_CARD_ORDER_STATUS) {
                            val response = (resource.data as PaymentTimeoutResponseModel)
                            when (response.data.status) {
                                "COMPLETED" -> {
                                    (activity as HomeActivity).hideLoader()
                                    removeOrderListener()
                                    stopTimeoutTimer()
                                    releaseScreenLock()
                                    // Digital card purchases log a thank-you-page event and a
                                    // purchase event. The purchase event carries the decrypted
                                    // orderID, the card type argument and the payload amount.
                                    if (source == "DIGITAL_CARD_SCREEN") {
                                        DigitalCardEventTracker.logDigitalCardEvent(
                                            AnalyticsEvent.digital_card_thank_you_page,
                                            AnalyticsEvent.purchase_successful,
                                            PaymentFlowFragment::class.simpleName, "", "",
                                        )
                                        val txnID = CryptoUtils.decrypt(createSessionResponseModel?.response?.orderID)
                                        val cardType = requireArguments().getString("DIGITAL_OR_MSR_GIFT_CARD")
                                        AnalyticsTracker.trackDigitalCardPurchase(
                                            txnID,
                                            cardType,
                                            createSessionResponseModel?.response?.sdkPayload?.payload?.amount?.toDouble()
                                        )
                                    }
                                    // After the analytics, each card source gets its own way out:
                                    // the pay screen, a success dialog, the e-card confirmation or
                                    // a return to the card list.
                                    if (source == "PHYSICAL_CARD_SCREEN") {
                                        navigateToPayFragment()
                                        AnalyticsTracker.trackLoadCard(
                                            createSessionResponseModel?.response?.sdkPayload?.payload?.amount?.toDouble(),
                                            requireArguments().getString("CARD_TYPE")
                                        )
                                    } else if (source == "DIGITAL_CARD_SCREEN") {
                                        SingleButtonDialogFragment(
                                            getString(R.string.physical_card_added_successfully),
                                            getString(R.string.continue_text),
                                            this
                                        ).show(childFragmentManager, "")
                                    } else if (source == "ECARD_SCREEN") {
                                        navigateToECardConfirmation()
                                    } else if (source == "RELOAD_CARD_SCREEN" && !isRefreshRequested) {
                                        isRefreshRequested = true
                                        paymentData?.cardOid?.let {
                                            val navBackStackEntry =
                                                findNavController().previousBackStackEntry
                                            navBackStackEntry?.savedStateHandle?.set(
                                                "REFRESH_CARDS", ""
                                            )
                                        }
                                        findNavController().navigateUp()
                                    }
                                }

                                else -> {
                                    // Same rule as the order path: pending answers count only
                                    // after the wait has finished. The saved commit label chooses
                                    // which analytics event records the timeout.
                                    if (!isPolling) {
                                        try {
                                            val errorMessage = viewModel.getCommitErrorMessage()
                                            when (errorMessage) {
                                                "Commit API Failure For MSR Card",
                                                "Commit API Failure For Gift Card" -> {
                                                    val json = Gson().toJson(resource.data)
                                                    AnalyticsLogger.logEvent(
                                                        "gift_card_purchase",
                                                        1019,
                                                        "Commit API Returns Pending After 120sec",
                                                        json,
                                                    )
                                                }

                                                "Commit API Failure For Reload Card" -> {
                                                    val json = Gson().toJson(resource.data)
                                                    AnalyticsLogger.logEvent(
                                                        "reload_card",
                                                        1017,
                                                        "Commit API Returns Pending After 120sec",
                                                        json,
                                                    )
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                        removeOrderListener()
                                        releaseScreenLock()
                                        showPaymentFailedDialog(getString(R.string.payment_failed_error))
                                    }
                                }
                            }
                        } else {
                            // The remaining SUCCESS results matter only for the event cart, where
                            // the purchase is treated as confirmed.
                            if (source == "EVENT_CART_SCREEN") {
                                showEventPurchasedDialog()
                            }
                        }
                    }

                    else -> {
                        removeOrderListener()
                        releaseScreenLock()
                        navigateByPaymentSource()
                    }
                }
            }
        }
    }

    /**
     * Card sources report "PG" as the method with an empty channel; all other sources report the
     * stored ordering channel and paymentMethod. The tax text is parsed back, so an absent Tax
     * argument logs 0.0.
     */
    private fun logPaymentStatus(message: String) {
        if (source == "PHYSICAL_CARD_SCREEN" || source == "RELOAD_CARD_SCREEN" ||
            source == "ECARD_SCREEN" || source == "DIGITAL_CARD_SCREEN"
        ) {
            AnalyticsTracker.trackPaymentFailed(
                createSessionResponseModel?.response?.txnId,
                storeId,
                "",
                Calendar.getInstance().time,
                "PG",
                createSessionResponseModel?.response?.sdkPayload?.payload?.amount,
                tax.toDouble(),
                message
            )
        } else {
            AnalyticsTracker.trackPaymentFailed(
                createSessionResponseModel?.response?.txnId,
                storeId,
                AppPreferences.prefModel.orderingChannel,
                Calendar.getInstance().time,
                paymentMethod,
                createSessionResponseModel?.response?.sdkPayload?.payload?.amount,
                tax.toDouble(),
                message
            )
        }
    }


    /**
     * MENU_CUSTOMIZATION forwards product and promotion data. Every other source forwards the
     * selected card, which must be present because the !! throws outside the try. Both kinds send
     * the txnId as order_id.
     */
    private fun navigateToECardConfirmation() {
        val bundle = Bundle().apply {
            putString("SOURCE", source)
            if (source == "MENU_CUSTOMIZATION") {
                putParcelable("PRODUCT_DATA", arguments?.getParcelable<Parcelable>("PRODUCT_DATA"))
                putString("promotionId", requireArguments().getString("promotionId"))
                putParcelable(
                    "PROMOTION_DATA",
                    arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")
                )
            } else {
                putParcelable(
                    UiConstants.selectedCardDataKey,
                    arguments?.getParcelable<CardSelection>(UiConstants.selectedCardDataKey)!!
                )
            }
            putString("order_id", createSessionResponseModel?.response?.txnId.toString())
        }
        try {
            findNavController().navigate(
                R.id.action_paymentFragment_to_eCardConfirmationFragment, bundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Navigates only when the activity's nav host has child fragments. It uses the activity's nav
     * controller and passes the click position so the pay screen can restore it.
     */
    private fun navigateToPayFragment() {
        val activity = activity as? HomeActivity
        val topFragment: Fragment? = activity?.getNavHostFragment()
        val hasBackStack =
            topFragment?.childFragmentManager?.fragments?.isNotEmpty() == true
        if (hasBackStack) {
            val bundle = Bundle().apply {
                putString(getString(R.string.from), getString(R.string.load_card))
                putInt("CLICK_POSITION", clickPosition)
            }
            try {
                (activity as HomeActivity).getNavController()
                    .navigate(R.id.action_paymentFragment_to_payFragment, bundle)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Copies the client, merchant and customer fields into their sdk-prefixed fields and fixes the
     * environment to "prod". It then serializes the payload with Gson and hands the JSON to
     * process. An empty JSON object starts nothing.
     */
    private fun startHyperPayment(mHyperServices: HyperServices) {
        val sdkPayload = createSessionResponseModel?.response?.sdkPayload
        sdkPayload?.payload?.let {
            it.sdkClientId = it.clientId
            it.sdkMerchantId = it.merchantId
            it.sdkCustomerId = it.customerId
            it.sdkCustomerPhone = it.customerPhone
            it.environment = "prod"
        }
        val payLoad = Gson().toJson(sdkPayload)
        val payLoadJson = JSONObject(payLoad)
        if (payLoadJson.length() != 0) {
            var loadHypersdk = mHyperServices
            // If the instance passed in is not initialised, the activity's current instance is
            // fetched and used instead.
            if (loadHypersdk.isInitialised().not()) {
                (activity as HomeActivity).hideLoader()
                loadHypersdk = (activity as HomeActivity).getHyperServices()
            }
            loadHypersdk.process(payLoadJson)
        }
    }

    private fun removeOrderListener() {
        orderListener?.remove()
    }

    /**
     * Any dialog still showing is dismissed first. The PAYMENT_FAILED status given here comes back
     * to onOkay, which sends the user on through navigateOnFailure. The dialog cannot be cancelled
     * and has a transparent background.
     */
    private fun showPaymentFailedDialog(message: String) {
        if (failureDialog != null && failureDialog!!.isShowing) {
            failureDialog?.dismiss()
        }
        failureDialog = SingleButtonDialog(
            message,
            getString(R.string.ok),
            this,
            requireActivity(),
            UiEvent.PAYMENT_FAILED,
            false
        )
        failureDialog?.setCancelable(false)
        failureDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        failureDialog?.show()
    }

    private fun showLoader(activity: Activity) {
        // Returns early while a loader is visible, so repeated in-progress statuses keep a single
        // loader.
        loaderDialog?.let { if (it.isVisible) return }
        loaderDialog = PaymentPendingDialogFragment().apply { isCancelable = false }
        val ft = (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
        ft.add(loaderDialog!!, "")
        // The back stack name is the dialog's class name, which releaseScreenLock pops inclusively
        // to remove this entry.
        ft.addToBackStack(loaderDialog!!.javaClass.name)
        ft.commit()
    }


    override fun onCancel(status: UiEvent) {}

    override fun onCancel() {}

    /**
     * PAYMENT_FAILED comes from the failure dialog and runs the failure routing. ADD_DIGITAL_CARD
     * opens the pay screen with a card refresh request, and other statuses do nothing.
     */
    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.ADD_DIGITAL_CARD -> {
                val bundle = Bundle().apply {
                    putBoolean("REFRESH_CARDS", true)
                    putString("SOURCE", "DIGITAL_CARD_SCREEN")
                }
                try {
                    (activity as HomeActivity).getNavController()
                        .navigate(R.id.action_paymentFragment_to_payFragment, bundle)
                } catch (e: Exception) {
                }
            }
            UiEvent.PAYMENT_FAILED -> navigateOnFailure()
            else -> {}
        }
    }

    /**
     * Pops the back stack up to and including the upcoming event details screen, then opens My
     * Events with single-top on, so pressing back does not return to this purchase.
     */
    override fun onCloseClicked() {
        val bundle = Bundle()
        bundle.putString("SOURCE", "VIEW_EVENT_DETAIL")
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.upcomingEventDetailsFragment, true).setLaunchSingleTop(true).build()
        findNavController().navigate(
            R.id.action_paymentFragment_to_myEventsFragment, bundle, navOptions
        )
    }

    /**
     * Opens the event details with the transaction id and removes the upcoming event details entry
     * from the back stack.
     */
    override fun onConfirmClicked() {
        val bundle = Bundle()
        bundle.putString("SOURCE", "VIEW_EVENT_DETAIL")
        bundle.putString("TXN_ID", createSessionResponseModel?.response?.txnId.toString())
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.upcomingEventDetailsFragment, true).build()
        findNavController().navigate(
            R.id.action_paymentFragment_to_eventDetailsFragment, bundle, navOptions
        )
    }

    /**
     * Routes the same way as navigateByPaymentSource, except that there is no ECARD_SCREEN case,
     * so an e-card source falls through to the cart screen.
     */
    override fun onConfirm() {
        if (source == "PHYSICAL_CARD_SCREEN") {
            navigateToPayFragment()
        } else if (source == "RELOAD_CARD_SCREEN") {
            paymentData?.cardOid?.let {
                val navBackStackEntry = findNavController().previousBackStackEntry
                navBackStackEntry?.savedStateHandle?.set("REFRESH_CARDS", "")
            }
            findNavController().navigateUp()
        } else if (source == "DIGITAL_CARD_SCREEN") {
            try {
                findNavController().navigate(R.id.action_paymentFragment_to_buyDigitalFragment)
            } catch (e: Exception) {
            }
        } else if (source == "MENU_CUSTOMIZATION" || source == "CONTINUE_AS_GUEST" || source == "EVENT_CART_SCREEN") {
            findNavController().navigateUp()
        } else {
            try {
                findNavController().navigate(R.id.action_paymentFragment_to_cartfragment)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * setupViews runs here, not in onCreateView, because the back key listener needs the created
     * view and the observers need viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Cancels any running timer first, so only one countdown is live at a time. The one-second
     * ticks do nothing. When the time runs out, isPolling is cleared before onOtherStatus so that
     * its answer is treated as final.
     */
    private fun startTimeoutTimer() {
        isPolling = true
        timeoutTimer?.cancel()
        timeoutTimer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                isPolling = false
                removeOrderListener()
                onOtherStatus()
            }
        }.start()
    }

    /**
     * Clears isPolling and cancels the timer. The reference is kept, and a later start cancels it
     * again, which does no harm.
     */
    private fun stopTimeoutTimer() {
        isPolling = false
        timeoutTimer?.cancel()
    }

    /**
     * Card sources report a commit label through getMsrCardOrderStatus; all other sources fetch the order
     * details instead. PHYSICAL_CARD_SCREEN and DIGITAL_CARD_SCREEN fall to the MSR label. This
     * runs both from a Firestore update and from timer expiry, so it can run more than once per
     * payment.
     */
    fun onOtherStatus() {
        val txnId: String?
        val errorCode: String = when (source) {
            "ECARD_SCREEN" -> {
                "Commit API Failure For Gift Card"
            }

            "RELOAD_CARD_SCREEN" -> {
                "Commit API Failure For Reload Card"
            }

            else -> {
                "Commit API Failure For MSR Card"
            }
        }
        // For example, RELOAD_CARD_SCREEN sends its txnId with "Commit API Failure For Reload
        // Card", while EVENT_CART_SCREEN or MENU_CUSTOMIZATION only request the order details. A
        // null txnId is sent as the text "null".
        if (source == "PHYSICAL_CARD_SCREEN" || source == "RELOAD_CARD_SCREEN" ||
            source == "ECARD_SCREEN" || source == "DIGITAL_CARD_SCREEN"
        ) {
            txnId = createSessionResponseModel?.response?.txnId
            sendCommitFailureStatus(
                txnId.toString(),
                errorCode
            )
        } else {
            txnId = createSessionResponseModel?.response?.txnId
            sendPaymentStatus(txnId.toString())
        }
    }
}
