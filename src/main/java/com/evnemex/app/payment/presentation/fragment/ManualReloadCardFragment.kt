/*
 * Lets the user type or build up an amount to reload one of the stored cards, checks it against a
 * minimum and a per-card ceiling, and then hands off to the payment flow. onCreate reads the card
 * list, the chosen card index and a partial-payment request from the arguments. onCreateView
 * injects and builds PaymentViewModel, and initViews sets up the amount chips, the two LiveData
 * observers and the shared ReloadSnackbar. Amount edits go to the view model, whose UiEvents come
 * back through observeBalance; a place-order click validates with msrSelected false, so a later
 * SUCCESS event starts the reload-initiate call. observeReloadResult turns the initiate response
 * into a create-session request and, once the session response arrives, navigates to
 * paymentFlowFragment.
 */
package com.evnemex.app.payment.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.checkout.CreateSessionRequest
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ReloadSnackbarCallback
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.snackbar.ReloadSnackbar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.model2.CreateSessionResponseModel
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment
import app.card.model.CardDetails
import app.card.model.ReloadBalanceResponse
import com.evnemex.app.payment.presentation.adapter.PayAmountAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.databinding.PaymentSearchBinding
import app.di.DaggerViewModelFactory
import model.filter.CardAmountModel
import app.payment.PartialPaymentRequest
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.card.request.ReloadInitiateRequestModel
import app.domain.state.UiEvent
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class ManualReloadCardFragment : BlankFragment(), ReloadSnackbarCallback, SnackbarButtonCallback {

    private lateinit var binding: PaymentSearchBinding
    /**
     * Cards passed in through MSR_CARDS_DATA; clickPosition indexes into this list to choose the
     * card whose balance and cardOid are used.
     */
    private var msrCards: ArrayList<CardDetails>? = null
    private var clickPosition = 0
    private lateinit var viewModel: PaymentViewModel
    private var source: String? = null
    private var isKeyboardOpen = false
    private var backPressCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set by submitCardReload: true when validation comes from typing, false when it comes from
     * the place-order click. A SUCCESS UiEvent starts the reload only while this is false.
     */
    private var msrSelected = false

    private var paymentAmounts: ArrayList<CardAmountModel> = ArrayList()
    /**
     * When false, the next updateAmount call skips resetting the amount and chip selection once,
     * then sets this back to true.
     */
    private var shouldResetAmount: Boolean = true
    private var paymentObject: PartialPaymentRequest =
        PartialPaymentRequest()

    /**
     * Lower bound for validation, starting at 200. updateMaxAmount raises it to the rounded-up
     * amount still owed when that amount is higher.
     */
    private var minReloadAmount = 200.toDouble()
    private var showNote: Boolean = true

    /**
     * Layout inflated through DataBindingUtil in onCreateView.
     */
    protected open fun getLayoutId(): Int {
        return R.layout.fragment_load_card_manual
    }

    private fun getAmountText(): String? {
        // The typed text wins; amountLiveData is only the fallback when the field is empty, so
        // callers may still get null.
        return if (!TextUtils.isEmpty(binding.etAmount.text.toString())) {
            binding.etAmount.text.toString()
        } else {
            viewModel.amountLiveData.value
        }
    }

    /**
     * to do nothing on back press till snackbar is loading
     */
    private fun registerBackPressCallback() {
        try {
            // Runs on every onResume, so any earlier callback is removed first and callbacks never
            // pile up on the dispatcher.
            backPressCallback?.remove()
            backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                // While the snackbar shows its loading state, back presses are swallowed and
                // nothing happens.
                if (!ReloadSnackbar.isLoading) {
                    ReloadSnackbar.dismissDelayed()
                    try {
                        this@ManualReloadCardFragment.findNavController().navigateUp()
                    } catch (ex: Exception) {
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    @SuppressLint
    private fun updateAmount(amount: String) {
        // For example, after a chip tap has set the flag to false, this branch is skipped once and
        // the chip selection survives the next text-change event.
        if (shouldResetAmount) {
            viewModel.amountLiveData.value = "0.00"
            for (item in paymentAmounts) {
                item.isSelected = false
            }
            binding.resultsList.adapter?.notifyDataSetChanged()

        } else {
            shouldResetAmount = true
        }

        // Non-empty input is validated as typed input (fromManual true), so a SUCCESS that follows
        // does not start a reload.
        if (!TextUtils.isEmpty(amount)) {
            submitCardReload(true)
            showBalance(amount)
        } else {
            showBalance("0.00")
        }
    }

    private fun observeBalance() {
        viewModel.uiEvents.observe(viewLifecycleOwner, { event ->

            when (event.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // The event data is cast to Boolean and decides whether the snackbar shows its
                    // loading state.
                    setSnackbarProgress(event.data as Boolean)

                }

                UiEvent.CONTINUE_BTN_ENABLE -> {
                    ReloadSnackbar.setPlaceOrderEnabled((event.data as Boolean))
                    // Any selected chip forces the button on, whatever the event data said.
                    val amount =
                        paymentAmounts.stream().filter { it.isSelected }.findAny().orElse(null)
                    if (amount != null) {
                        ReloadSnackbar.setPlaceOrderEnabled(true)
                    }
                }

                UiEvent.ON_TEXT_CHANGES -> {

                    // The error is cleared before updateAmount, so the view model's validation can
                    // set a new error state afterwards.
                    clearAmountInput()
                    showAmountErrorState(
                        binding.tvAmountErrorView.tvError,
                        viewModel.errorIconLiveData,
                        viewModel.errorVisibilityLiveData,
                        event.data.toString(),
                        false
                    )
                    updateAmount(event.data.toString())


                }

                UiEvent.ERROR_CARD_AMOUNT -> {
                    showAmountErrorState(
                        binding.tvAmountErrorView.tvError,
                        viewModel.errorIconLiveData,
                        viewModel.errorVisibilityLiveData,
                        event.data.toString(),
                        true
                    )

                }

                UiEvent.SUCCESS -> {

                    // Only a validation started by onPlaceOrderClick (msrSelected false) gets this
                    // far.
                    if (!msrSelected) {
                        // With no cards the cardOid becomes an empty string. A clickPosition that
                        // is out of range for a non-empty list would throw here.
                        val cardOId = msrCards?.let {
                            if (it.isNotEmpty()) {
                                it[clickPosition].cardOid
                            } else {
                                ""
                            }
                        } ?: ""

                        val amount = getAmountText() ?: ""
                        viewModel.callReloadInitiate(
                            ReloadInitiateRequestModel(amount, cardOId)
                        )
                    }
                }

                else -> {
                }
            }

        })

    }

    private fun observeReloadResult() {
        viewModel.responseLiveData.observe(viewLifecycleOwner, { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                when (response.status) {
                    UiEvent.SUCCESS -> {
                        setSnackbarProgress(false)
                        // The success status is split by the value carried in response.error:
                        // RELOAD_INITIATE leads to a create-session call, and CREATE_SESSION leads
                        // to navigation.
                        if (response.error == UiEvent.RELOAD_INITIATE) {
                            ReloadSnackbar.dismissDelayed()
                            val gson = Gson()
                            val appPreferences = AppPreferences
                            // The profile is stored as a JSON string in preferences and parsed
                            // here for the user id and email.
                            val profileData = gson.fromJson(
                                appPreferences.prefModel.profileData,
                                ProfileData::class.java
                            )
                            var userId: String? = ""
                            if (profileData != null) {
                                try {
                                    // Priority: the profile's mobile number, then the stored login
                                    // id. A missing profile, or both values null, leaves userId
                                    // null.
                                    if (profileData.mobileNumber != null) {
                                        userId = profileData.mobileNumber
                                    } else if (appPreferences.prefModel.userLoginId == null) {
                                        userId = null
                                    } else {
                                        val prefUserId = appPreferences.prefModel.userLoginId
                                        if (prefUserId != null) {
                                            userId = prefUserId
                                        }
                                    }
                                } catch (e: Exception) {
                                    val prefUserId = AppPreferences.prefModel.userLoginId
                                    if (prefUserId != null) {
                                        userId = prefUserId
                                    }
                                }
                            } else {
                                userId = null
                            }
                            try {
                                // Values longer than 10 characters keep their last 10
                                // characters.
                                userId = if (userId != null && userId.length > 10) {
                                    userId.substring(userId.length - 10, userId.length)
                                } else {
                                    userId
                                }
                            } catch (e: Exception) {
                            }
                            // Takes the order id from the first entry of the reload response list.
                            val orderID = (response.data as ReloadBalanceResponse).response
                                .get(0).getOrderID()
                            // Uses the current amount text; if there is none, the request is sent
                            // with "0.00".
                            getAmountText()?.let { amount ->
                                val createSessionRequest = CreateSessionRequest(
                                    orderID, amount,
                                    "INR", profileData?.emailId, userId,
                                    AppPreferences.prefModel.pgReturnUrl,
                                    null, "ONLINE"
                                )
                                viewModel.callCreateSession(
                                    createSessionRequest,
                                    "Create Session API Failure For Reload Card"
                                )
                            } ?: kotlin.run {
                                val createSessionRequest = CreateSessionRequest(
                                    orderID, "0.00", "INR", profileData?.emailId, userId,
                                    AppPreferences.prefModel.pgReturnUrl,
                                    null, "ONLINE"
                                )
                                viewModel.callCreateSession(
                                    createSessionRequest,
                                    "Create Session API Failure For Reload Card"
                                )
                            }


                        } else if (response.error == UiEvent.CREATE_SESSION) {
                            AppUtils.hideKeyboard(requireActivity())
                            val args = Bundle()
                            args.putParcelable(
                                "PAYLOAD",
                                response.data as CreateSessionResponseModel
                            )
                            args.putString(
                                "SOURCE",
                                source ?: "PHYSICAL_CARD_SCREEN"
                            )
                            args.putString(
                                "CARD_TYPE", if (msrCards != null) {
                                    // The card type comes from the card at clickPosition. If there
                                    // are no cards, null is passed.
                                    msrCards!![clickPosition]?.cardType
                                } else null
                            )
                            args.putParcelable(
                                "PAYMENT_DATA",
                                paymentObject
                            )
                            args.putInt(
                                "CLICK_POSITION",
                                clickPosition
                            )
                            (activity as HomeActivity).getNavController().navigate(
                                R.id.paymentFlowFragment,
                                args
                            )
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        setSnackbarProgress(false)
                        // The failure payload is shown as text in a snackbar anchored to this
                        // fragment's root.
                        CustomSnackBar.showSnackBar(
                            this,
                            binding.root,
                            message = response.data.toString()
                        )
                    }

                    else -> {

                    }
                }
            }
        })
    }

    private fun showKeyboard() {
        // The keyboard is only opened when the caller asked for it through the is_keyboard_open
        // argument.
        if (isKeyboardOpen) {
            ViewUtils.showKeyboard(binding.etAmount, requireActivity())
        }
    }

    private fun setupAmountChips() {

        //dummy amounts
        paymentAmounts.clear()
        // Builds four chips with amounts 500, 1000, 1500 and 2000, none of them selected.
        for (item in 0..3) {
            val itemAmount = CardAmountModel()
            itemAmount.amount = (500 * (item + 1)).toString()
            itemAmount.isSelected = false
            paymentAmounts.add(itemAmount)
        }

        binding.resultsList.layoutManager = LinearLayoutManager(
            TSBApplication.getMainAppContext(),
            RecyclerView.HORIZONTAL, false
        )
        binding.resultsList.adapter =
            PayAmountAdapter(paymentAmounts) {
                // Chip taps are ignored once the current amount reaches 20000.
                if ((getAmountText()?.toDouble() ?: 0.0) < 20000.toDouble()) {
                    // Adds the tapped item's tag to the typed integer. For example, "500" plus a
                    // tag of 1000 becomes "1500". An empty field counts as 0.
                    val amount =
                        if (!TextUtils.isEmpty(binding.etAmount.text)) Integer.parseInt(
                            binding.etAmount.text.toString()
                        ) else 0
                    binding.etAmount.setText((amount + it.tag.toString().toInt()).toString())
                    AppUtils.focusAndMoveCursorToEnd(binding.etAmount)
                    viewModel.amountLiveData.value = binding.etAmount.text.toString()
                    // Stops the text-change path from resetting the amount that was just set.
                    shouldResetAmount = false
                    clearAmountInput()
                    showBalance(viewModel.amountLiveData.value ?: "0.00")
                }
            }

    }

    private fun setupToolbar() {
        val title = getString(R.string.other_payment_methods)
        val subTitle = TSBApplication.getInstance().getString(R.string.reload_card)
        // ReloadSnackbar is a shared object, so its title, subtitle and callback are rebound to
        // this fragment each time this runs.
        ReloadSnackbar.bindCardDetails(
            title,
            "", true, subTitle
        )
        ReloadSnackbar.setCallback(this)
    }

    private fun setSnackbarProgress(canShow: Boolean) {
        try {
            // Any exception from setLoading is ignored.
            ReloadSnackbar.setLoading(canShow)
        } catch (ex: Exception) {
        }

    }

    private fun showAmountErrorState(
        text: TextView,
        drawable: MutableLiveData<Drawable>,
        visibility: MutableLiveData<Int>,
        error: String,
        showError: Boolean
    ) {
        // Place order is enabled exactly when no error is shown.
        ReloadSnackbar.setPlaceOrderEnabled(!showError)
        if (showError) {
            visibility.value = View.VISIBLE
            drawable.value = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.edittext_bottom_error_line
            )
            text.text = error
        } else {
            visibility.value = View.GONE
            drawable.value = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.edittext_bottom_line
            )
            text.text = ""
        }
    }

    private fun showBalance(balance: String) {
        // The snackbar always shows the amount with two decimals, for example "1500" as "1500.00".
        val formattedBalance = AppUtils.formatTwoDecimals(balance.toDouble())
        ReloadSnackbar.setAmount(formattedBalance)
    }

    private fun updateMaxAmount() {
        try {
            // Runs only when there are cards and the payment object has a long card number. Any
            // exception, such as a null amount or balance, is swallowed.
            if (msrCards != null && paymentObject.longCardNumber != null && clickPosition >= 0) {
                val orderTotal = paymentObject.msrRedeemRequest.txnAmount
                val remainingAmount = orderTotal!!.minus(this.msrCards!![clickPosition].balance!!)
                // The "#" pattern with RoundingMode.UP rounds the remaining amount up to a whole
                // number.
                val df = DecimalFormat("#")
                df.roundingMode = RoundingMode.UP
                val formatAmount = df.format(remainingAmount)

                // Example: an order total of 1250.40 with a card balance of 300 leaves 950.4,
                // which formats as "951". That is at least 200, so the maximum becomes "951" and
                // minReloadAmount becomes 951.0. A remainder of 150.2 gives "151", which is below
                // 200, so the maximum is "200".
                if (formatAmount.toDouble() >= minReloadAmount) {
                    viewModel.maxAmountLiveData.value =
                        formatAmount.toDouble().roundToInt().toString()
                    minReloadAmount = formatAmount.toDouble()

                } else {
                    viewModel.maxAmountLiveData.value =
                        minReloadAmount.roundToInt().toString()
                }
            }

        } catch (e: Exception) {
        }

    }

    private fun submitCardReload(fromManual: Boolean) {
        try {

            // Validation only runs for a clickPosition inside the card list. Otherwise nothing is
            // validated, and no SUCCESS event follows from this call.
            if (clickPosition >= 0 && clickPosition < (msrCards?.size ?: 0)) {
                msrSelected = fromManual
                val cardOIdBalance =
                    msrCards!![clickPosition].balance!!
                // The ceiling is 20000 minus the card's current balance. For example, a balance of
                // 1500 allows up to 18500.
                val maxAmount =
                    "20000".toDouble() - cardOIdBalance
                // Uses the minimum raised by updateMaxAmount when it is above 200, and 200
                // otherwise.
                if (minReloadAmount > "200".toDouble()) {
                    viewModel.validateAmountFields(
                        getAmountText() ?: "",
                        minReloadAmount.toString(),
                        maxAmount.toString(),
                        cardOIdBalance.toString()
                    )
                } else {
                    viewModel.validateAmountFields(
                        getAmountText() ?: "",
                        "200",
                        maxAmount.toString(),
                        cardOIdBalance.toString()
                    )
                }
            }
        } catch (e: Exception) {

        }

    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            cards: ArrayList<CardDetails>?,
            clickPosition: Int,
            source: String,
            paymentObject: PartialPaymentRequest, isKeyboardOpen: Boolean = false,
            showNote: Boolean = true
        ): ManualReloadCardFragment {
            // The argument keys written here are the ones onCreate reads. PAYMENT_DATA must be
            // non-null, because onCreate unwraps it with !!.
            val fragment = ManualReloadCardFragment()
            val args = Bundle()
            args.putInt("CLICK_POSITION", clickPosition)
            args.putParcelableArrayList("MSR_CARDS_DATA", cards)
            args.putString("SOURCE", source)
            args.putParcelable("PAYMENT_DATA", paymentObject)
            args.putBoolean("is_keyboard_open", isKeyboardOpen)
            args.putBoolean("show_note", showNote)
            fragment.arguments = args
            return fragment
        }
    }

    private fun clearAmountInput() {
        // Hands the amount field to the view model's validateInputFields.
        viewModel.validateInputFields(binding.etAmount)
    }

    /** called in onViewCreated
     */
    protected override fun initViews() {
        // Chips are built before the observers are attached, and updateMaxAmount runs last, after
        // the arguments from onCreate are in place.
        setupAmountChips()
        initExtraViews()
        if (showNote) {
            ViewUtils.show(binding.tvInfoText)
            ViewUtils.show(binding.ivInfoIcon)
        } else {
            ViewUtils.hide(binding.tvInfoText)
            ViewUtils.hide(binding.ivInfoIcon)
        }


        // An observer is only attached when none is active. If observers are active they are
        // removed and no new one is added in this call.
        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeBalance()
        }
        if (viewModel.responseLiveData.hasActiveObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else {
            observeReloadResult()
        }
        setupToolbar()
        updateMaxAmount()
    }

    protected open fun initExtraViews() {

    }

    //region Override Methods
    override fun onPlaceOrderClick() {
        // Logs the reload click as an analytics cart event before validating.
        CartEventTracker.logCartEvent(
            AnalyticsEvent.reload_msr_card_click,
            AnalyticsEvent.payment_method.toString(), ManualReloadCardFragment::class.simpleName, ""
        )
        // Validates with fromManual false, so a SUCCESS UiEvent leads to callReloadInitiate.
        submitCardReload(false)
    }

    override fun onSnackbarButtonClick() {
        try {
            if ((activity as HomeActivity).getNavHostFragment().childFragmentManager.fragments.isNotEmpty()) {
                // Looks among the nav host's child fragments for one of the three reload-capable
                // screens and takes any match.
                val ov: Fragment? = (activity as HomeActivity).getNavHostFragment()
                    .childFragmentManager.fragments
                    .stream().filter { item ->
                        (item is PayFragment || item is ReloadCardFragment || item is NewLoadCardFragment)
                    }
                    .findAny().orElse(null)
                ov.let {
                    if (it != null && (it is PayFragment || it is ReloadCardFragment || it is NewLoadCardFragment)
                    ) {
                        // Each screen type is asked to bring back its own snackbar or host,
                        // through a different method per type.
                        if (it is PayFragment) it.showReloadSnackbar() else if (it is ReloadCardFragment) it.setupSnackbarHost() else if (it is NewLoadCardFragment) it.showSnackbarAndHideNavigation()
                        // This fragment only takes the snackbar back while it is visible.
                        if (isVisible) {
                            setupToolbar()
                            showBalance(getAmountText() ?: "0.00")
                            ReloadSnackbar.setCallback(this)
                            clearAmountInput()
                        }
                    }

                }
            }
        } catch (ex: Exception) {
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            msrCards = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
            source = requireArguments().getString("SOURCE").toString()
            // Throws if PAYMENT_DATA is missing from a non-null argument bundle.
            paymentObject = requireArguments().getParcelable("PAYMENT_DATA")!!
            isKeyboardOpen = requireArguments().getBoolean("is_keyboard_open", false)
            showNote = requireArguments().getBoolean("show_note", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before ViewModelProvider, because daggerViewModelFactory is
        // lateinit.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        viewModel = ViewModelProvider(this, daggerViewModelFactory)
            .get(PaymentViewModel::class.java)
        binding.viewModel = viewModel
        // Data binding observes the view model's LiveData with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the shared snackbar to this fragment on every resume, because another screen may
        // have taken it over.
        setupToolbar()
        showBalance(getAmountText() ?: "0.00")
        ReloadSnackbar.setCallback(this)
        clearAmountInput()
        // Re-runs the amount logic on the current field text, so the snackbar amount and
        // validation match what is on screen.
        updateAmount(binding.etAmount.text.toString())
        showKeyboard()
        registerBackPressCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


}
