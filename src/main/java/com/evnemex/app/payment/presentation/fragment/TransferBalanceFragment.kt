/*
 * Lets the user move balance from another stored card onto the card the screen was opened for,
 * with the result confirmed through ReloadSnackbar. newInstance packs the card list, the opened
 * card's position, a source tag, the payment request and two flags into arguments, which onCreate
 * reads back. setupViews then builds the list of other cards and four amount shortcuts and starts
 * observing PaymentViewModel. Typed or shortcut amounts go through amountLiveData and
 * balanceLiveData into viewModel validation, whose uiEvents toggle the snackbar button and, on the
 * snackbar-button path, trigger callTransferBalance. responseLiveData then reports the outcome as
 * a success dialog or an error snackbar, and onOkay decides where to navigate.
 */
package com.evnemex.app.payment.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ReloadSnackbarCallback
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.snackbar.ReloadSnackbar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment
import com.evnemex.app.payment.presentation.adapter.PayAmountAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.rewards.presentation.adapter.SpinnerDropdownAdapter
import model.filter.CardAmountModel
import ui.spinner.SpinnerDataModel
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.request.TransferBalanceRequestModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.payment.PartialPaymentRequest
import app.databinding.PaymentContentBinding
import app.dialog.SingleButtonDialog
import analytics.AnalyticsLogger
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Hosts the transfer screen and answers callbacks from the card dropdown, view clicks, the success
 * dialog and the reload snackbar. ReloadSnackbar is pointed at this fragment again in setupViews,
 * onResume and onSnackbarButtonClick, so the fragment shown last receives the button presses.
 */
class TransferBalanceFragment : BlankFragment(),
    SpinnerDropdownAdapter.DropdownSelectionListener, View.OnClickListener,
    SingleBtnDialogCallback, ReloadSnackbarCallback,
    SnackbarButtonCallback {

    private lateinit var binding: PaymentContentBinding
    private lateinit var viewModel: PaymentViewModel

    private var spinnerAdapter: SpinnerDropdownAdapter? = null
    /**
     * All cards passed in. The entry at clickPosition is sent as the first card id of the transfer
     * request and is left out of cardItems.
     */
    private var msrCards: ArrayList<CardDetails>? = null
    /**
     * Dropdown rows for the other cards. onDropdownItemSelected leaves at most one row with
     * isSelected set, and that row supplies the second card id of the request.
     */
    private val cardItems = ArrayList<SpinnerDataModel>()
    private var amountItems = ArrayList<CardAmountModel>()
    /**
     * Index into msrCards of the card the screen opened for, read from arguments in onCreate and
     * also passed on when onOkay navigates.
     */
    private var clickPosition = 0
    private var isKeyboardOpen = false
    private var isAmountEnabled = true
    private var source = ""
    private var paymentObject = PartialPaymentRequest()

    /**
     * Upper bound passed to validation. It starts at 1 and only grows: updateMaxAmount raises it
     * to the rounded shortfall when that is larger.
     */
    private var maxTransferAmount = "1".toDouble()
    /**
     * Balance of the dropdown card chosen in updateSelectedCard. While it is null, validation uses
     * 20000 as the limit, and a shortcut tap changes nothing because the entered amount would have
     * to be below 0.0.
     */
    private var totalCardBalance: Double? = null
    private var isProcessing = false
    /**
     * Decides whether setupViews shows the info text and icon. It defaults to true when the
     * argument is absent.
     */
    private var showNote = true
    /**
     * Kept so that registerBackCallback can remove the previous callback before adding a new one
     * on each onResume, leaving one callback registered at a time.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Filled by appComponent.inject in onCreateView, just before the ViewModelProvider call that
     * needs it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    protected fun getLayoutId(): Int {
        return R.layout.fragment_reload_trans_balance
    }

    @SuppressLint
    protected fun setupViews() {
        setClickListeners()
        setupCardList()
        if (showNote) {
            ViewUtils.show(binding.layoutTransferBalance.tvInfoText)
            ViewUtils.show(binding.layoutTransferBalance.ivInfoIcon)
        } else {
            ViewUtils.hide(binding.layoutTransferBalance.tvInfoText)
            ViewUtils.hide(binding.layoutTransferBalance.ivInfoIcon)
        }
        // Observer for ui events
        if (viewModel.uiEvents.hasObservers().equals(true))
            viewModel.uiEvents.removeObservers(this)
        else
            observeStatus()

        if (viewModel.responseLiveData.hasObservers().equals(true))
            viewModel.responseLiveData.removeObservers(this)
        else
            observeTransferResult()

        // Initial amount & register fragment for snackbar callback
        showConfirmation("", "")
        showBalance("0.00")
        ReloadSnackbar.setCallback(this)

        // Every amount change re-runs validation. A non-empty typed amount is validated, resets
        // the shortcut value in balanceLiveData to "0.00" and clears every shortcut selection, so
        // a typed amount and a shortcut are never both active.
        viewModel.amountLiveData.observe(viewLifecycleOwner) { amount ->
            submitTransfer()

            if (!TextUtils.isEmpty(amount)) {
                validateTransferAmount(true)
                showBalance(amount)
            } else {
                ReloadSnackbar.setPlaceOrderEnabled(false)
                showBalance("0.00")
            }
            if (amount.isNotEmpty()) {
                viewModel.balanceLiveData.value = "0.00"
                for (i in amountItems.indices) {
                    amountItems[i].isSelected = false
                }
            }
            // Refreshes the shortcut row so that cleared selections are redrawn.
            binding.layoutTransferBalance.rvAmounts.adapter?.notifyDataSetChanged()
        }

        // The balance panel stays hidden until updateSelectedCard shows it for a chosen card.
        binding.layoutTransferBalance.layoutBalance.container.visibility = View.GONE
        setupAmountShortcuts()
        updateMaxAmount()
    }

    /**
     * Called from each onResume. The added callback is bound to this fragment's lifecycle and pops
     * the back stack only while ReloadSnackbar is not loading, so back presses do nothing during
     * loading. Any exception from requireActivity, the dispatcher or navigation is caught and
     * ignored.
     */
    private fun registerBackCallback() {
        try {
            backCallback?.remove()
            backCallback = requireActivity().onBackPressedDispatcher.addCallback(
                this,
                true
            ) {
                if (!ReloadSnackbar.isLoading) {
                    ReloadSnackbar.dismissDelayed()
                    CustomSnackBar.dismiss()
                    try {
                        findNavController().popBackStack()
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reacts to viewModel uiEvents. The selected card row and selected shortcut are looked up
     * fresh for each event.
     */
    private fun observeStatus() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { uiEvent ->
            val selectedCard = cardItems.find { it.isSelected }
            val selectedAmount = amountItems.find { it.isSelected }

            when (uiEvent.action) {
                // The button is enabled when a card row is chosen and either the event data, read
                // as a Boolean, is true or a shortcut is selected. With no card chosen the first
                // test stops early, so the data is not read at all.
                UiEvent.CONTINUE_BTN_ENABLE -> {
                    when {
                        selectedCard != null && uiEvent.data as Boolean ->
                            ReloadSnackbar.setPlaceOrderEnabled(true)
                        selectedCard != null && selectedAmount != null ->
                            ReloadSnackbar.setPlaceOrderEnabled(true)
                        else -> ReloadSnackbar.setPlaceOrderEnabled(false)
                    }
                }


                // Null data counts as not loading.
                UiEvent.SHOW_PROGRESS -> {
                    setSnackbarLoading(uiEvent.data != null && uiEvent.data as Boolean)
                }

                UiEvent.SUCCESS -> {
                    // isProcessing is true after validateTransferAmount(true) from an amount change and false
                    // after validateTransferAmount(false) from the snackbar button. Only the second path lets
                    // a SUCCESS event start the transfer.
                    if (!isProcessing) {
                        setupCardsBlock()
                    }
                }

                // Shows the viewModel's message under the amount field. Because show is true,
                // showAmountError also disables the snackbar button.
                UiEvent.ERROR_CARD_AMOUNT -> {
                    showAmountError(
                        binding.layoutTransferBalance.amountErrorView.tvError,
                        viewModel.errorIconLiveData,
                        viewModel.errorVisibilityLiveData,
                        uiEvent.data.toString(),
                        true
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds the transfer request from the card at clickPosition, the chosen dropdown card and
     * getEnteredAmount. If no dropdown row is selected, nothing is sent. Example: clickPosition 0,
     * dropdown card B and a typed 300 send card 0's id, B's id and "300".
     */
    private fun setupCardsBlock() {
        val selectedSpinnerItem = cardItems.find { it.isSelected }
        selectedSpinnerItem?.let {
            val selectedCard = msrCards!![clickPosition]
            val cardOid = selectedCard.cardOid!!
            val spinnerCardOid = it.cardOid!!
            val amount = getEnteredAmount() ?: ""
            viewModel.callTransferBalance(
                TransferBalanceRequestModel(
                    cardOid,
                    spinnerCardOid,
                    amount
                )
            )
        }
    }

    /**
     * On SUCCESS the dialog appears only when the response's error field equals TANSFER_BALANCE
     * and the host's nav fragment still holds child fragments. On FAIL or FAIL_400 the response
     * data is shown in a snackbar and logged. Both branches clear the loading state first.
     */
    private fun observeTransferResult() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    setSnackbarLoading(false)
                    //Success
                    if (it.error == UiEvent.TANSFER_BALANCE) {
                        if ((activity as HomeActivity).navHostFragment
                                .childFragmentManager.fragments.isNotEmpty()
                        )
                            showSuccessDialog()
                    }
                }

                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    setSnackbarLoading(false)
                    CustomSnackBar.showSnackBar(
                        this,
                        binding.root,
                        null,
                        it.data.toString(),
                        null,
                        null,
                        false
                    )
                    AnalyticsLogger.logEvent("transfer", 1018, "transfer", it.data.toString())
                }
                else -> Unit
            }
        }
    }

    /**
     * The typed amount wins. When it is empty, the shortcut value in balanceLiveData is used,
     * which may be null or "0.00". Example: empty typed text and a balanceLiveData of "1000"
     * return "1000".
     */
    private fun getEnteredAmount(): String? {
        return if (!TextUtils.isEmpty(viewModel.amountLiveData.value)) {
            viewModel.amountLiveData.value
        } else {
            viewModel.balanceLiveData.value
        }
    }

    @SuppressLint
    private fun updateSelectedCard() {
        val selectedCard = cardItems.find { it.isSelected }!!

        val value = if (!TextUtils.isEmpty(selectedCard.title)) {
            getString(R.string.users_card, selectedCard.title)
        } else {
            getString(R.string.user_card_number, selectedCard.cardNumber.toString())
        }
        showConfirmation(value, getString(R.string.transfer_balance_from))
        binding.layoutTransferBalance.layoutBalance.container.visibility = View.VISIBLE
        binding.layoutTransferBalance.layoutBalance.imgClose.visibility = View.VISIBLE
        val tempCard = msrCards?.find { it.cardOid == selectedCard.cardOid }
        // If no card has a matching cardOid, totalCardBalance stays null and the panel shows 0.00.
        totalCardBalance = tempCard?.balance
        binding.layoutTransferBalance.layoutBalance.tvErrorDescription.text =
            getString(R.string.rupees_symbol)
                .plus(AppUtils.formatTwoDecimals(totalCardBalance ?: 0.0))
        if (!selectedCard.title.isNullOrEmpty()) {
            binding.layoutTransferBalance.layoutBalance.tvErrorTitle.text =
                getString(
                    R.string.current_balance_in_users_card,
                    selectedCard.title ?: ""
                )
        } else {
            binding.layoutTransferBalance.layoutBalance.tvErrorTitle.text =
                getString(
                    R.string.current_balance_in_users_card_number,
                    selectedCard.cardNumber ?: ""
                )
        }
    }

    /*
    * Display title and info in the reload snackbar
    * */
    private fun showConfirmation(title: String, info: String) {
        // The confirm string is passed as the snackbar placeholder, and the card name is not shown
        // as a separate field.
        val placeHolder = TSBApplication.appContext.getString(R.string.confirm)
        ReloadSnackbar.bindCardDetails(title, info, shouldShowCardName = false, placeHolder)
    }

    /*
    * Spinner data should not include primary/selected card
    * */
    private fun setupCardList() {
        cardItems.clear()
        for (card in msrCards!!) {
            try {
                // Cards are compared by equality with the entry at clickPosition, so any card
                // equal to it is also left out. A negative clickPosition skips every card, and an
                // out-of-range one throws on each card; both leave cardItems empty.
                if (clickPosition >= 0 && msrCards!![clickPosition] != card) {
                    val model = SpinnerDataModel()
                    model.title = getCardLabel(card)
                    model.isSelected = false
                    model.cardOid = card.cardOid
                    model.cardNumber = card.shortCardNumber
                    cardItems.add(model)
                }
            } catch (ignored: Exception) {
            }
        }
        binding.layoutTransferBalance.rvCards.layoutManager =
            LinearLayoutManager(TSBApplication.context)

        spinnerAdapter = SpinnerDropdownAdapter(cardItems, this)
        binding.layoutTransferBalance.rvCards.adapter = spinnerAdapter
    }

    /**
     * Uses the first non-empty value among cardName, personalizedName and cardTitle. With none of
     * them set it returns an empty string, and the dropdown and updateSelectedCard then fall back
     * to the card number.
     */
    private fun getCardLabel(card: CardDetails): String = when {
        !card.cardName.isNullOrEmpty() -> card.cardName!!

        !card.personalizedName.isNullOrEmpty() -> card.personalizedName!!

        !card.cardTitle.isNullOrEmpty() -> card.cardTitle!!

        else -> ""
    }

    /**
     * Any exception from ReloadSnackbar.setLoading is ignored, so result handling continues.
     */
    private fun setSnackbarLoading(isLoading: Boolean) {
        try {
            ReloadSnackbar.setLoading(isLoading)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The snackbar button state is the inverse of show: an error disables it and clearing the
     * error enables it. The drawable and visibility go through the viewModel LiveData, while the
     * message is set on textView directly.
     */
    private fun showAmountError(textView: TextView, icon: MutableLiveData<Drawable>,
                                visibility: MutableLiveData<Int>, message: String, show: Boolean) {
        ReloadSnackbar.setPlaceOrderEnabled(!show)
        if (show) {
            visibility.value = View.VISIBLE
            icon.value =  ContextCompat.getDrawable(TSBApplication.context,
                R.drawable.edittext_bottom_error_line)
            textView.text = message
        } else {
            visibility.value = View.GONE
            icon.value = ContextCompat.getDrawable(TSBApplication.context,
                R.drawable.edittext_bottom_line)
            textView.text = ""
        }
    }

    /**
     * Non-cancelable, so only the OK button closes it, which leads to onOkay.
     * UiEvent.PHYSICAL_CARD is passed as the dialog's action.
     */
    private fun showSuccessDialog() {
        val txtTitle = getString(R.string.balance_transferred_successfully)
        val txtCta = getString(R.string.ok)
        val dialog = SingleButtonDialog(
            txtTitle, txtCta, this,
            requireActivity(), UiEvent.PHYSICAL_CARD, false
        )
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun showBalance(amount: String) {
        ReloadSnackbar.setAmount(AppUtils.formatTwoDecimals(amount.toDouble()))
    }

    /**
     * Opens the keyboard only when the is_keyboard_open argument asked for it. It runs on each
     * onResume.
     */
    private fun showKeyboardIfNeeded() {
        if (isKeyboardOpen) {
            ViewUtils.showKeyboard(
                binding.layoutTransferBalance.etAmount,
                requireActivity()
            )
        }
    }

    /**
     * Runs only when there are cards, a long card number on the payment request and a non-negative
     * position. The shortfall is the order total minus the opened card's balance, rounded to a
     * whole number with RoundingMode.UP, which rounds away from zero. Example: total 1234.40 and
     * balance 1000.00 give 234.40, formatted "235" and prefilled as 235; a difference of -50.2
     * becomes -51. The result also raises maxTransferAmount when it is larger.
     */
    private fun updateMaxAmount() {
        if (msrCards != null && paymentObject.longCardNumber != null && clickPosition >= 0) {
            val orderTotal = paymentObject.msrRedeemRequest.txnAmount!!
            val balance = msrCards!![clickPosition].balance!!
            val otherCardsBalance = orderTotal - balance.toDouble()
            val df = DecimalFormat("#")
            df.roundingMode = RoundingMode.UP
            val amount = df.format(otherCardsBalance)

            val transferAmount = amount.toDouble().roundToInt()

            viewModel.amountLiveData.value = transferAmount.toString()

            if (amount.toDouble() > maxTransferAmount) {
                maxTransferAmount = amount.toDouble()
            }
        }
    }

    /**
     * isProcessing is set before the call so the SUCCESS branch in observeStatus can tell which
     * path ran. The limit argument is maxTransferAmount, or "1" when it is not above 1. The chosen
     * card's balance is passed, or "20000" when none is chosen, along with the opened card's
     * balance. Example: a maxTransferAmount of 235.0 is sent as "235.0".
     */
    private fun validateTransferAmount(show: Boolean) {
        isProcessing = show
        val balance = msrCards!![clickPosition].balance!!
        viewModel.validateTransferAmount(
            getEnteredAmount() ?: "",
            if (maxTransferAmount > "1".toDouble())
                maxTransferAmount.toString()
            else "1",
            (totalCardBalance ?: "20000").toString(),
            balance.toString()
        )
    }

    /**
     * Builds four shortcuts of 500 times i for i from 1 to 4, giving 500, 1000, 1500 and 2000, in
     * a horizontal list. Each click passes the tapped view to onAmountShortcutClick.
     */
    private fun setupAmountShortcuts() {
        amountItems.clear()
        for (i in 1..4) {
            val model = CardAmountModel()
            val amount = 500 * i
            model.amount = amount.toString()
            model.isSelected = false
            amountItems.add(model)
        }
        binding.layoutTransferBalance.rvAmounts.layoutManager =
                LinearLayoutManager(TSBApplication.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PayAmountAdapter(amountItems) { view ->
            onAmountShortcutClick(
                view
            )
        }
        binding.layoutTransferBalance.rvAmounts.adapter = adapter
    }

    /**
     * The view's tag is parsed as an integer and added to any typed whole number. Example: typed
     * 300 plus the 500 shortcut gives 800. The new text is applied only while the currently
     * entered amount is below the chosen card's balance: with a balance of 1000, an entered 300
     * passes and an entered 1000 does not.
     */
    private fun onAmountShortcutClick(view: View) {
        val data = view.tag.toString()
        val userEnteredValue = if (!TextUtils.isEmpty(binding.layoutTransferBalance.etAmount.text)) {
            binding.layoutTransferBalance.etAmount.text.toString()
                .toInt() + data.toInt()
        } else {
            data.toInt()
        }

        val enteredAmount = getEnteredAmount()?.toDouble() ?: 0.0
        if (enteredAmount < (totalCardBalance ?: 0.0)) {
            binding.layoutTransferBalance.etAmount.setText(userEnteredValue.toString())
            AppUtils.focusAndMoveCursorToEnd(binding.layoutTransferBalance.etAmount)
            // The combined text is also stored in balanceLiveData, which getEnteredAmount falls
            // back to when the typed amount is empty.
            viewModel.balanceLiveData.setValue(binding.layoutTransferBalance.etAmount.text.toString())
            isAmountEnabled = false
            showBalance(viewModel.balanceLiveData.value ?: "0.00")
        }
    }

    /**
     * Sends no transfer. It passes the selected card label and the amount field to
     * viewModel.validateCardNameAndFields, whose uiEvents drive the snackbar button.
     */
    private fun submitTransfer() {
        val cardName: String = binding.layoutTransferBalance.tvSelectedCard.getText().toString()
        val fields = arrayOf<EditText>(binding.layoutTransferBalance.etAmount)
        viewModel.validateCardNameAndFields(cardName, fields)
    }

    protected override fun setClickListeners() {
        binding.layoutTransferBalance.spinnerContainer.setOnClickListener(this)
        binding.layoutTransferBalance.layoutBalance.imgClose.setOnClickListener(this)
    }

    /**
     * The dropdown container toggles the card list and turns the arrow 180 degrees while the list
     * is open. The close icon hides only the balance panel and leaves the selection in place.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.layoutTransferBalance.spinnerContainer.id -> {
                val spinnerRecyclerView  = binding.layoutTransferBalance.llSpinnerDropDown
                if (spinnerRecyclerView.visibility == View.VISIBLE) {
                    spinnerRecyclerView.visibility = View.GONE
                    binding.layoutTransferBalance.ivDropDownArrow.rotation = 0f
                } else {
                    spinnerRecyclerView.visibility = View.VISIBLE
                    binding.layoutTransferBalance.ivDropDownArrow.rotation = 180f
                }
            }

            binding.layoutTransferBalance.layoutBalance.imgClose.id -> {
                binding.layoutTransferBalance.layoutBalance.container.visibility = View.GONE
            }
        }
    }

    @SuppressLint
    override fun onDropdownItemSelected(selection: Int) {
        showAmountError(binding.layoutTransferBalance.amountErrorView.tvError,viewModel.errorIconLiveData,viewModel.errorVisibilityLiveData, "", false)

        for (i in cardItems.indices) cardItems[i].isSelected = false
        val item = cardItems[selection]
        binding.layoutTransferBalance.tvSelectedCard.setText(
            if (!TextUtils.isEmpty(item.title)) item.title else item.cardNumber.toString())

        cardItems[selection].isSelected = true
        spinnerAdapter?.notifyDataSetChanged()
        binding.layoutTransferBalance
            .llSpinnerDropDown.visibility = View.GONE
        binding.layoutTransferBalance.ivDropDownArrow.rotation = 0f

        submitTransfer()
        updateSelectedCard()
    }


    /**
     * The argument keys must match the ones onCreate reads. PAYMENT_DATA must be present, since
     * onCreate asserts it is not null.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            cards: ArrayList<CardDetails>?, position: Int, source: String,
            paymentObject: PartialPaymentRequest, isKeyboardOpen: Boolean = false, showNote: Boolean = true
        ): TransferBalanceFragment {
            val fragment = TransferBalanceFragment()
            val args = Bundle()
            args.putInt("CLICK_POSITION", position)
            args.putParcelableArrayList("MSR_CARDS_DATA", cards)
            args.putString("SOURCE", source)
            args.putParcelable("PAYMENT_DATA", paymentObject)
            args.putBoolean("is_keyboard_open", isKeyboardOpen)
            args.putBoolean("show_note", showNote)
            fragment.arguments = args
            return fragment
        }
    }

    // Other fragment lifecycle overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay, including null msrCards and an empty payment
        // request. A missing SOURCE string becomes the text "null" through toString, so it never
        // matches the source check in onOkay.
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            msrCards = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
            source = requireArguments().getString("SOURCE").toString()
            paymentObject = requireArguments().getParcelable("PAYMENT_DATA")!!
            isKeyboardOpen = requireArguments().getBoolean("is_keyboard_open", false)
            showNote = requireArguments().getBoolean("show_note", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Injection has to come before the ViewModelProvider call, which uses the injected
        // factory. The ViewModel is scoped to this fragment.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Restores the snackbar each time the fragment resumes: card text from the selected row, or
     * empty text; the entered amount; the callback target; a fresh validation; the keyboard; and a
     * new back callback.
     */
    override fun onResume() {
        super.onResume()
        if (cardItems.find { it.isSelected } != null) updateSelectedCard()
        else showConfirmation("", "")

        showBalance(getEnteredAmount() ?: "0.00")
        ReloadSnackbar.setCallback(this)
        submitTransfer()
        showKeyboardIfNeeded()
        registerBackCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Finds the first PayFragment, ReloadCardFragment or NewLoadCardFragment among the host's nav
     * fragments and asks it to restore its own snackbar, returning early if there is none. If this
     * fragment is visible, it then repeats the onResume snackbar refresh so its own card and
     * amount reappear. Any exception, including from the HomeActivity cast, is ignored.
     */
    override fun onSnackbarButtonClick() {
        try {
            val fragment: Fragment = (activity as HomeActivity).navHostFragment
                .childFragmentManager.fragments.firstOrNull {it is PayFragment
                        || it is ReloadCardFragment || it is NewLoadCardFragment } ?: return
            when (fragment) {
                is PayFragment -> (fragment as PayFragment).showReloadSnackbar()
                is ReloadCardFragment -> (fragment as ReloadCardFragment).setupSnackbarHost()
                is NewLoadCardFragment -> (fragment as NewLoadCardFragment).showSnackbarAndHideNavigation()
                else -> Unit
            }

            if (isVisible) {
                if (cardItems.find { it.isSelected } != null)
                    updateSelectedCard()
                else showConfirmation("", "")

                showBalance(getEnteredAmount() ?: "0.00")
                ReloadSnackbar.setCallback(this)
                submitTransfer()
            }
        } catch (ignored: java.lang.Exception) {}
    }

    /**
     * From the physical card screen it navigates to payFragment with the load_card marker and the
     * same position. Otherwise it puts REFRESH_CARDS into the previous back-stack entry's saved
     * state, so the screen below can react to it, and pops back.
     */
    override fun onOkay(action: UiEvent) {
        if (source == "PHYSICAL_CARD_SCREEN") {
            val bundle = Bundle()
            bundle.putString(getString(R.string.from), getString(R.string.load_card))
            bundle.putInt("CLICK_POSITION", clickPosition)
            (activity as HomeActivity).navController.navigate(R.id.payFragment, bundle)
        } else {
            val navBackStackEntry =
                findNavController().previousBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            savedStateHandle?.set("REFRESH_CARDS", "")
            findNavController().popBackStack()
        }
    }

    override fun onCancel(action: UiEvent) {}
    /**
     * The only caller of validateTransferAmount(false). It logs the cart event first, then
     * validates, so a SUCCESS event from this validation leads to setupCardsBlock and the transfer
     * call.
     */
    override fun onPlaceOrderClick() {
        CartEventTracker.logCartEvent(
            AnalyticsEvent.reload_msr_card_click,
            AnalyticsEvent.payment_method.toString(),
            TransferBalanceFragment::class.simpleName,
            ""
        )
        validateTransferAmount(false)
    }
}
