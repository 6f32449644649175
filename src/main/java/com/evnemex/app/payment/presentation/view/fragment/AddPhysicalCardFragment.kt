/*
 * Lets the user link a physical card, either by typing its number and security code or by having
 * both filled in from gift data fetched with a giftee code argument, and optionally add a top-up
 * amount. Input reaches PaymentViewModel's LiveData through data binding. The view model answers
 * on two streams: uiEvents carries validation and button state and is handled in
 * observeCardStatus, while responseLiveData carries API results and is handled in
 * observePaymentState. A Continue tap runs local length checks and then amount validation; a
 * SUCCESS event sends the add-card request, and its success dialog either returns to the previous
 * screen or chains reload, create-session and navigation into the payment flow. The fields
 * fromGiftCard, giftCardDetails, cardNumber and source carry state between these steps.
 */
package com.evnemex.app.payment.presentation.view.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.SeparatorInputFilter
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.payment.presentation.adapter.PayAmountAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.api.model.ProfileData
import app.base.BlankFragment
import app.card.model.GiftCardDetails
import app.card.model.GifteeDataResponse
import app.card.model.ReloadBalanceResponse
import app.card.model.ReloadOrderResponse
import app.card.request.PhysicalCardRequestModel
import app.card.request.ReloadInitiateRequestModel
import app.checkout.CreateSessionRequest
import app.converters.AppPreferences
import app.databinding.FragmentAddPhysicalCardBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.dialog.SingleButtonDialog
import app.model2.CreateSessionResponseModel
import model.filter.CardAmountModel
import javax.inject.Inject

/**
 * Acts as click listener for the back image and Continue, as focus listener so the two card fields
 * are validated when they lose focus, and as callback for the buttons of the success dialogs it
 * shows.
 */
class AddPhysicalCardFragment : BlankFragment(), View.OnClickListener, View.OnFocusChangeListener, SingleBtnDialogCallback {
    /**
     * Set in onCreateView before onViewCreated calls initViews, so every method reached from
     * initViews or later can use it without a check.
     */
    private lateinit var binding: FragmentAddPhysicalCardBinding
    private lateinit var viewModel: PaymentViewModel
    private var hideBottomNavigation: HideBottomNavigation? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Assigned only when a GIFTEE_DATA response holds at least one entry, in the same step that
     * sets fromGiftCard, so any read guarded by fromGiftCard finds it initialised.
     */
    private lateinit var giftCardDetails: GiftCardDetails
    private var fromGiftCard = false
    /**
     * Shared with PayAmountAdapter; selection flags are changed in place on these objects and the
     * adapter is told to redraw.
     */
    private val amountOptions: ArrayList<CardAmountModel> = arrayListOf()

    /**
     * Copied from the SOURCE argument; the value "SCAN_CARD" adds one extra back-stack pop in
     * navigateBackWithResult.
     */
    private var source = ""
    /**
     * Raw card number from the CARD_NUMBER argument; when non-empty it is sent as-is in the add
     * request, in place of the formatted field value.
     */
    private var cardNumber = ""

    /**
     * Besides the colours, this toggles isEnabled, so a disabled Continue ignores taps until the
     * view model sends CONTINUE_BTN_ENABLE with true.
     */
    private fun setContinueButtonState(view: TextView, enabled: Boolean) {
        if (enabled) {
            view.isEnabled = true
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_100_primary
                )
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.common_button_background_black
            )
        } else {
            view.isEnabled = false
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                )
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.in_active_button_background
            )
        }
    }

    /**
     * A chip-selected amount wins over the typed one; a null or empty selectedAmount falls through
     * to amountInput, which can itself be null. Callers use the result both to pick the dialog and
     * as the reload amount.
     */
    private fun getSelectedAmountValue(): String? {
        return if (!TextUtils.isEmpty(viewModel.selectedAmount.value))
            viewModel.selectedAmount.value
        else
            viewModel.amountInput.value
    }

    /**
     * Runs last in initViews, after observePaymentState has captured its earlier value. Because of
     * that order, the giftee response that this call triggers is not mistaken for one held from an
     * earlier view.
     */
    private fun readArguments() {
        if (arguments != null) {
            val containsGifteeCode = requireArguments().containsKey("GIFTEE_KEY_CODE")
            if (containsGifteeCode) {
                val gifteeKeyCode = requireArguments().getString("GIFTEE_KEY_CODE")
                if (gifteeKeyCode != null) {
                    // The result comes back as a GIFTEE_DATA response, which fills and locks both
                    // fields.
                    viewModel.getGifteeData(gifteeKeyCode)
                }
            }

            val containsCardNumber = requireArguments().containsKey("CARD_NUMBER")
            if (containsCardNumber) {
                // A card number passed in fixes the card: it is shown formatted, and the field is
                // disabled and made unfocusable so it cannot be edited.
                cardNumber = requireArguments().getString("CARD_NUMBER", "")
                if(cardNumber.isNotEmpty()) {
                    viewModel.cardNumber.value = AppUtils.formatCardNumber(cardNumber)
                    binding.etCardNumber.isEnabled = false
                    binding.etCardNumber.isFocusable = false
                    binding.etCardNumber.isFocusableInTouchMode = false
                }
            }

            val containsSource = requireArguments().containsKey("SOURCE")
            if (containsSource) {
                source = requireArguments().getString("SOURCE", "")
            }
        }
    }

    /**
     * The root view only receives key events while it holds focus, hence focusableInTouchMode and
     * requestFocus. Acting on ACTION_UP alone handles one back press once; the matching
     * ACTION_DOWN returns false.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    navigateBack()
                    return true
                }
                return false
            }
        })
    }

    // Cleared for one text change after an amount chip writes into the amount field
    private var updateAllowed = true
    /**
     * Runs for every text change of the amount: a typed change clears the amount error line and
     * deselects every chip, while the change caused by a chip tap is skipped once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetAmountSelection(s: String) {
        if (updateAllowed) {
            viewModel.amountErrorTextVisibility.value = View.GONE
            viewModel.amountBottomLine.value = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.edittext_bottom_line
            )
            // Flags are cleared on the list shared with the adapter, so the redraw below shows no
            // chip selected.
            for (card in amountOptions) {
                card.isSelected = false
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            updateAllowed = true
        }
    }

    /**
     * Each action expects its own payload type: SHOW_PROGRESS and CONTINUE_BTN_ENABLE cast data to
     * Boolean, and the other actions use its string form.
     */
    private fun observeCardStatus() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { state ->
            when (state.action) {
                UiEvent.SHOW_PROGRESS -> {
                    updateProgressVisibility(state.data as Boolean)
                }

                UiEvent.CONTINUE_BTN_ENABLE -> {
                    setContinueButtonState(binding.tvContinue, state.data as Boolean)
                }

                // Typing in the amount drops any chip selection, reapplies validation to the
                // security code and card number fields, and hides the amount error (with isShow
                // false the text argument is cleared rather than shown).
                UiEvent.ON_TEXT_CHANGES -> {
                    resetAmountSelection(state.data.toString())
                    applyInputMasks()
                    applyErrorState(binding.tvAmountErrorView.tvError, viewModel.amountErrorBackground, viewModel.amountErrorTextVisibility, state.data.toString(), false)
                }

                UiEvent.ERROR_CARD_AMOUNT -> {
                    applyErrorState(binding.tvAmountErrorView.tvError, viewModel.amountErrorBackground, viewModel.amountErrorTextVisibility, state.data.toString(), true)
                }

                UiEvent.SUCCESS -> {
                    // In the gift path the real cscCode is sent, because the field shows only a
                    // masked copy; the card number has its spaces removed.
                    if (fromGiftCard) {
                        viewModel.addPhysicalCard(PhysicalCardRequestModel(AppUtils.removeSpaces(giftCardDetails.cardNumber ?: ""), giftCardDetails.cscCode.toString(), viewModel.gifteeName.value ?: ""))
                    } else {
                        // A card number from the arguments is already raw; otherwise the formatted
                        // field value has its spaces stripped, e.g. "1234 5678 9012 34" becomes
                        // "12345678901234".
                        val cardNo = if(cardNumber.isNotEmpty()) {
                            cardNumber
                        } else {
                            AppUtils.removeSpaces(viewModel.cardNumber.value ?: "")
                        }
                        viewModel.addPhysicalCard(PhysicalCardRequestModel(cardNo, viewModel.cvv.value ?: "", viewModel.gifteeName.value ?: ""))
                    }
                }

                UiEvent.CARD_NUMBER_VALIDATION -> {
                    val errorMessage = getString(R.string.enter_valid_card_number)
                    // A non-empty payload means the number failed, and the error is shown; an
                    // empty one hides it.
                    showCardNumberError(state.data.toString().isNotEmpty(), errorMessage)
                }

                UiEvent.CARD_CODE_VALIDATION -> {
                    // The payload doubles as the message, so an empty payload both hides the
                    // footer error and clears its text.
                    showAmountError(state.data.toString().isNotEmpty(), state.data.toString())
                }
                else -> {}
            }
        }
    }


    private fun observePaymentState() {
        // A response held before this view observes was handled by an earlier view (back from the
        // payment flow it would open the flow again); only later ones are handled.
        val earlier = viewModel.responseLiveData.value
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            // Responses are handled once the view is at least STARTED, which is when LiveData
            // delivers a pending value on return.
            if (it !== earlier && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // The error field of a SUCCESS response names which call it answers, and each one
                // leads to the next step of the chain.
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        updateProgressVisibility(false)
                        if(it.error == UiEvent.PHYSICAL_CARD) {
                            // Without an amount the flow ends here: a Close dialog whose result
                            // PHYSICAL_CARD sends the user back. With an amount, a Continue dialog
                            // returns PHYSICAL_CARD_WITH_PG, and onOkay then starts the reload.
                            if(TextUtils.isEmpty(getSelectedAmountValue())) {
                                SingleButtonDialog(
                                    getString(R.string.physical_card_added_successfully),
                                    getString(
                                        R.string.close
                                    ), this, requireActivity(), UiEvent.PHYSICAL_CARD, false
                                ).also { dialog ->
                                    dialog.setCancelable(false)
                                    dialog.window
                                        ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.show()
                                }
                            } else {
                                SingleButtonDialog(
                                    getString(R.string.physical_card_added_successfully),
                                    getString(
                                        R.string.continue_text
                                    ), this, requireActivity(), UiEvent.PHYSICAL_CARD_WITH_PG
                                ).also { dialog ->
                                    dialog.setCancelable(false)
                                    dialog.window
                                        ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.show()
                                }
                            }
                        } else if(it.error == UiEvent.RELOAD_INITIATE) {
                            // The profile is read from JSON kept in preferences; the email and the
                            // trimmed mobile go into the payment session.
                            val profile = Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
                            var mobile = profile.mobileNumber ?: ""
                            // A number longer than 10 characters keeps its last 10, e.g.
                            // "919876543210" becomes "9876543210".
                            if (mobile.length > 10) mobile = mobile.substring(mobile.length - 10, mobile.length)
                            val reloadInitiateResponse = it.data as ReloadBalanceResponse
                            // Only the first entry of the response list is read, for its order id.
                            val reloadBalance = reloadInitiateResponse.response[0] as ReloadOrderResponse
                            val orderId = reloadBalance.getOrderID()
                            // Falls back to "0.00" only when both amount sources are null.
                            val amount = getSelectedAmountValue() ?: "0.00"
                            val emailId = profile.emailId
                            val pgReturnUrl = AppPreferences.prefModel.pgReturnUrl
                            // Currency is fixed to "INR". The reply arrives as a CREATE_SESSION
                            // response, handled just below.
                            val model = CreateSessionRequest(orderId, amount, "INR", emailId, mobile, pgReturnUrl, null, "ONLINE")
                            viewModel.callCreateSession(model, "Create Session API Failure For Reload Card")
                        } else {
                            if (it.error == UiEvent.CREATE_SESSION) {
                                // The keyboard is hidden before leaving the screen. The session
                                // model travels as the PAYLOAD parcel, and SOURCE tells the
                                // payment flow which screen opened it.
                                AppUtils.hideKeyboard(requireActivity())
                                val bundle = Bundle()
                                val model = it.data as CreateSessionResponseModel
                                bundle.putParcelable("PAYLOAD", model)
                                bundle.putString("SOURCE", "PHYSICAL_CARD_SCREEN")
                                binding.root.findNavController()
                                    .navigate(
                                        R.id.action_addPhysicalCardFragment_to_paymentFlowFragment,
                                        bundle
                                    )
                            } else {
                                if(it.error == UiEvent.GIFTEE_DATA) {
                                    val giftCards = it.data as GifteeDataResponse
                                    val response = giftCards.response
                                    // Every level of the response is null-checked, so a missing
                                    // part simply leaves the fields as they are.
                                    response?.let { giftResponse ->
                                        val cardDetailsResponse = giftResponse.details
                                        cardDetailsResponse?.let { details ->
                                            val giftDetails = details.giftCardDetails
                                            giftDetails?.let {
                                                if (giftDetails.isNotEmpty()) {
                                                    // Only the first gift card entry is used.
                                                    giftCardDetails = giftDetails[0]
                                                    viewModel.cardNumber.value =giftCardDetails.cardNumber?.let { it1 ->
                                                        AppUtils.formatCardNumber(it1)
                                                    }
                                                    // The field shows the code masked; SUCCESS later
                                                    // reads the real one from giftCardDetails.
                                                    viewModel.cvv.value = AppUtils.maskAllChars(giftCardDetails.cscCode.toString())
                                                    viewModel.gifteeName.value = giftCardDetails.gifteeName
                                                    binding.etCardNumber.isEnabled = false
                                                    binding.etSecurityCode.isEnabled = false
                                                    // From here on, SUCCESS builds the request from
                                                    // giftCardDetails, and back navigation goes to
                                                    // payFragment instead of popping.
                                                    fromGiftCard = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Both failure kinds stop the shimmer so Continue is usable again, then show
                    // the payload's string form in a snackbar.
                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        updateProgressVisibility(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun navigateBack() {
        AppUtils.hideKeyboard(requireActivity())
        // After a gift card flow, the stored gifteeKeyUrl is cleared and written back. The app
        // then navigates to payFragment with REFRESH_CARDS set, rather than popping to whatever
        // screen opened this one.
        if(fromGiftCard) {
            val preferences = AppPreferences
            val model = preferences.prefModel
            model.gifteeKeyUrl = null
            preferences.applyPrefModel(model)
            val bundle = Bundle()
            bundle.putBoolean("REFRESH_CARDS", true)
            bundle.putString("SOURCE", "PHYSICAL_CARD_SCREEN")
            this.findNavController().navigate(
                R.id.payFragment, bundle
            )
        } else {
            this.findNavController().popBackStack()
        }
    }

    /**
     * Rebuilds the four chips for 500, 1000, 1500 and 2000. A tap adds the tag the adapter passes
     * to the typed amount: an empty field counts as 0, so "500" followed by the 1000 chip gives
     * "1500".
     */
    private fun setupAmountList() {
        amountOptions.clear()
        for (i in 1..4) {
            val model = CardAmountModel()
            model.amount = (i * 500).toString()
            model.isSelected = false
            amountOptions.add(model)
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.mainAppContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PayAmountAdapter(amountOptions) {
            var amount = 0
            if (!TextUtils.isEmpty(binding.etAmount.text)) {
                amount = binding.etAmount.text.toString().toInt()
            }
            amount += it.tag.toString().toInt()
            binding.etAmount.setText(amount.toString())
            AppUtils.focusAndMoveCursorToEnd(binding.etAmount)
            // The amount is also pushed straight into amountInput, so getSelectedAmountValue sees
            // the new total.
            viewModel.amountInput.value = binding.etAmount.text.toString()
            updateAllowed = false
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * The result is stored on the entry that will be shown after the pops, so that screen can
     * read it on return. Nothing happens once the fragment is detached.
     */
    private fun <T> navigateBackWithResult(from: Fragment, key: String, data: T) {
        if (from.isAdded) {
            // For SCAN_CARD, this fragment is popped first, so the previous entry read below and
            // the pop in navigateBack are each taken one step further back.
            if (source == "SCAN_CARD") {
                from.findNavController().popBackStack()
            }
            NavHostFragment.findNavController(from).previousBackStackEntry?.savedStateHandle?.set(
                key,
                data
            )
            // Navigation follows the same gift-card or plain-pop rule as the back button.
            navigateBack()
        }
    }

    private fun setTitle() {
        binding.progressIndicator.titleText.text = getString(R.string.add_card)
    }

    protected override fun getLayout(): Int = R.layout.fragment_add_physical_card

    /**
     * INVISIBLE keeps Continue's space in the layout while the shimmer covers it.
     */
    private fun updateProgressVisibility(isShow: Boolean) {
        if(isShow) {
            binding.tvContinue.visibility = View.INVISIBLE
            binding.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.tvContinue.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Drives the footer error used for the security code: the message is written even when hiding,
     * while visibility, underline and text colour go through view-model LiveData bound in the
     * layout.
     */
    private fun showAmountError(isShow: Boolean, errorMessage: String?) {
        binding.includedFooter.tvError.text = errorMessage
        if(isShow) {
            viewModel.amountErrorVisibility.value = View.VISIBLE
            viewModel.amountUnderline.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
            viewModel.amountTextColor.value = R.color.ui_kit_error_red
        } else {
            viewModel.amountErrorVisibility.value = View.GONE
            viewModel.amountUnderline.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_white_line)
            viewModel.amountTextColor.value = R.color.whites_white_100_primary
        }
    }

    /**
     * Same pattern as showAmountError, for the card number error in the section above the field.
     */
    private fun showCardNumberError(isShow: Boolean, errorMessage: String?) {
        binding.includedSection.tvError.text = errorMessage
        if(isShow) {
            viewModel.cardNumberErrorVisibility.value = View.VISIBLE
            viewModel.cardNumberUnderline.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
            viewModel.cardNumberTextColor.value = R.color.ui_kit_error_red
        } else {
            viewModel.cardNumberErrorVisibility.value = View.GONE
            viewModel.cardNumberUnderline.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_white_line)
            viewModel.cardNumberTextColor.value = R.color.whites_white_100_primary
        }
    }

    /**
     * Used for the amount field: it receives the LiveData to update, and hiding also blanks the
     * error text.
     */
    private fun applyErrorState(view: TextView, bg: MutableLiveData<Drawable?>, textVisibility: MutableLiveData<Int>, text: String?, isShow: Boolean) {
        if (isShow) {
            textVisibility.value = View.VISIBLE
            bg.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
            view.text = text
        } else {
            textVisibility.value = View.GONE
            bg.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line)
            view.text = ""
        }
    }

    /**
     * Both fields are passed on every amount change, so their state is refreshed whichever field
     * was edited.
     */
    private fun applyInputMasks() {
        val editTextList = arrayOf(binding.etSecurityCode, binding.etCardNumber)
        viewModel.validateInputFields(editTextList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters: chips and listeners first, then observers, then the card filter, and
     * readArguments last. When an observer is already attached to a stream, that branch removes
     * observers owned by this fragment and registers none.
     */
    protected override fun initViews() {
        setupBackKeyListener()
        setTitle()
        setClickListeners()
        setupAmountList()
        if(viewModel.uiEvents.hasObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeCardStatus()
        }
        if(viewModel.responseLiveData.hasObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else {
            observePaymentState()
        }
        // The limit of 17 fits 14 digits plus separators at indexes 4, 9 and 14, e.g. "1234 5678
        // 9012 34". Fourteen digits is also the minimum the Continue check accepts.
        binding.etCardNumber.filters = arrayOf(
            InputFilter.LengthFilter(17),
            SeparatorInputFilter(17, intArrayOf(4, 9, 14), separator)
        )
        readArguments()
    }

    protected override fun setClickListeners() {
        binding.progressIndicator.backImage.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)
        binding.etCardNumber.onFocusChangeListener = this
        binding.etSecurityCode.onFocusChangeListener = this
    }

    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.PHYSICAL_CARD_WITH_PG -> {
                // The card number comes from the field with spaces removed. The reply arrives as a
                // RELOAD_INITIATE response.
                val cardNo = AppUtils.removeSpaces(viewModel.cardNumber.value ?: "")
                val model = ReloadInitiateRequestModel(loadAmount = getSelectedAmountValue() ?: "", cardNumber = cardNo)
                viewModel.callReloadInitiate(model)
            }

            UiEvent.PHYSICAL_CARD -> {
                // Stores REFRESH_CARDS so the returning screen can reload its card list.
                navigateBackWithResult(this, "REFRESH_CARDS", true)
            }

            else -> {}
        }
    }

    /**
     * Cancelling either dialog ends the flow the same way as Close, without starting a reload.
     */
    override fun onCancel(status: UiEvent) {
        navigateBackWithResult(this, "REFRESH_CARDS", true)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            binding.progressIndicator.backImage.id -> navigateBack()
            binding.tvContinue.id -> {
                DigitalCardEventTracker.logDigitalCardEvent(
                    AnalyticsEvent.add_card_continue_click, AnalyticsEvent.add_physical_card,
                    AddPhysicalCardFragment::class.simpleName, "", ""
                )
                // Local checks run in order, and only the first failure is shown: fewer than 14
                // digits, then a code shorter than 4. Only when both pass is the amount handed to
                // the view model with bounds "200" and "20000"; a missing amount is passed as an
                // empty string.
                if (AppUtils.removeSpaces(viewModel.cardNumber.value ?: "").length < 14) {
                    showCardNumberError(true, getString(R.string.enter_valid_card_number))
                } else if (AppUtils.removeSpaces(viewModel.cvv.value ?: "").length < 4) {
                    showAmountError(true, getString(R.string.enter_valid_code))
                } else {
                    viewModel.validateAmount(getSelectedAmountValue() ?: "", "200", "20000")
                }
            }
        }
    }

    /**
     * A property initialiser, so it is already set when initViews builds the card number filter,
     * even though it is declared later.
     */
    private val separator = ' '

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come first, because the factory is needed on the next lines to build the
        // view model.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Scoped to this fragment, so its LiveData values outlive the view, which is why
        // observePaymentState ignores a value held from before.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        // Lets the bound layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.add_physical_card,
            AddPhysicalCardFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Validation runs only when a field loses focus, on the value with spaces removed.
     */
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        when (view?.id) {
            binding.etCardNumber.id -> {
                if (!isFocused) {
                    viewModel.validateCardNumber(
                        AppUtils.removeSpaces(
                            viewModel.cardNumber.value ?: ""
                        )
                    )
                }
            }

            binding.etSecurityCode.id -> {
                if (!isFocused) {
                    viewModel.validateCode(AppUtils.removeSpaces(viewModel.cvv.value ?: ""))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A host activity that is not HideBottomNavigation makes the cast throw; the exception
            // is swallowed, so the bottom navigation is simply left as it is.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
        } catch (e: Exception) {
        }
    }
}
