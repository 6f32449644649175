/*
 * Shows one saved card's details and lets the user rename it, mark it primary or start removing
 * it. The card and the full card list arrive as fragment arguments, and bindCardDetails fills the
 * views from selectedCard. The update button and the primary checkbox send a
 * CardDefaultRequestModel through the view model. Results come back on responseLiveData: a
 * card-setting result shows a dialog and refetches the cards, and the returned list rebinds the
 * matching card. cardName holds the last bound name and is the baseline for deciding whether the
 * update button is active. onCreateView must inject, inflate and build the view model before
 * onViewCreated runs initViews.
 */
package com.evnemex.app.payment.presentation.view.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.payment.presentation.fragment.CardSettingsDialogFragment
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.databinding.PaymentFormBinding2
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.card.model.SaveCardSettingResponse
import app.card.request.CardDefaultRequestModel
import app.domain.event.Resource
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * One instance handles every tap on its views and both buttons of its error dialog.
 */
class ManageCardFragment :
    BlankFragment(),
    View.OnClickListener,
    SingleBtnDialogCallback {
    /**
     * Assigned in onCreateView; using it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: PaymentViewModel
    /**
     * Comes from the arguments and is replaced after a refresh by the list entry with the same
     * shortCardNumber; the click handlers dereference it with !!, so they expect it to be set.
     */
    private var selectedCard: CardDetails? = null
    /**
     * Used only to count cards when choosing a removal route, and forwarded to the remove-card
     * screen.
     */
    private var cards: ArrayList<CardDetails>? = null
    /**
     * Mirrors the first checkbox; it is sent in save requests and handed back to the previous
     * screen on leaving.
     */
    private var isPrimaryCard = false
    /**
     * Copied from the card's own flag in bindCardDetails; the checkbox handler compares it with
     * isPrimaryCard to decide whether to send a request.
     */
    private var isDefaultCard = false
    private var filteredCards: ArrayList<CardDetails>? = null
    private var dialog: SingleButtonDialog? = null
    /**
     * Set to true only after a successful card-setting save, so that the dialog's OK pops this
     * screen; errors reset it to false.
     */
    var shouldNavigateBack = false
    /**
     * Name last bound from the card; the update button compares the edit text against it to detect
     * a change.
     */
    var cardName = ""
        private set

    @Inject lateinit var viewModelFactory: DaggerViewModelFactory
    private lateinit var binding: PaymentFormBinding2
    private var host: HideBottomNavigation? = null

    /**
     * Runs from onViewCreated, so binding and viewModel already exist and the view is attached.
     */
    override fun initViews() {
        setupToolbar()
        setClickListeners()
        // Reads the same argument keys that this fragment writes when it navigates on to the
        // removal screens.
        arguments?.run {
            cards = getParcelableArrayList("MSR_CARDS_DATA")
            selectedCard = getParcelable(TSBApplication.mainAppContext.getString(R.string.msrCardDetail))
            if (selectedCard != null) {
                bindCardDetails()
            }
        }
        observeSaveResult()
        // When uiEvents.hasObservers() holds, observers owned by this fragment are removed and update-state
        // events are not observed for this view.
        if (viewModel.uiEvents.hasObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeUpdateState()
        }
        // The safe cast only covers a null activity; an activity that does not implement
        // HideBottomNavigation makes this cast throw.
        host = (activity as HideBottomNavigation?)
        host?.onClose()
        setupBackKeyListener()
    }

    /**
     * The view must be focusable and focused, or its key listener receives no key events.
     */
    private fun setupBackKeyListener() {
        view?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event -> handleBackKey(this@ManageCardFragment, keyCode, event) }
        }
    }

    override fun setClickListeners() {
        binding.toolbarEnable.backImage.setOnClickListener(this)
        binding.ivEdugroup1.setOnClickListener(this)
        binding.ivEdugroup2.setOnClickListener(this)
        binding.anchorNav.setOnClickListener(this)
        binding.removeCard.setOnClickListener(this)
        binding.llRemoveCard.setOnClickListener(this)
        binding.tvUpdate.setOnClickListener(this)
    }

    private fun setupToolbar() {
        binding.toolbarEnable.titleText.text = getString(R.string.manage_card)
        binding.toolbarEnable.titleText.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.whites_white_100_primary))
        binding.toolbarEnable.contentLayout.setBackgroundColor(ContextCompat.getColor(TSBApplication.appContext, R.color.greens_house_green))
    }

    /**
     * Only the release of the back key is consumed, so one press navigates once rather than on
     * both down and up; other keys pass through.
     */
    private fun handleBackKey(
        fragment: ManageCardFragment,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.navigateBack()
            return true
        }
        return false
    }

    /**
     * Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed.
     */
    private fun observeSaveResult() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { onCardSetting(it) }
    }

    /**
     * A null resource is ignored. Every branch swaps the shimmer back for the update button.
     * FAIL_400 expects a SaveCardSettingResponse as data; other failures show the data's text, and
     * OK then keeps the user here.
     */
    private fun onCardSetting(data: Resource?) {
        data?.run {
            when (status) {
                UiEvent.SUCCESS -> handleSaveResult(this)
                UiEvent.FAIL_400 -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.shimmerUpdateBtn.visibility = View.GONE
                    val cardSettingResponse = this.data as SaveCardSettingResponse
                    shouldNavigateBack = false
                    showErrorDialog(cardSettingResponse.response)
                }
                else -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.shimmerUpdateBtn.visibility = View.GONE
                    shouldNavigateBack = false
                    showErrorDialog(this.data.toString())
                }
            }
        }
    }

    /**
     * Handles two kinds of success: a card list from fetchMsrCards, or a card-setting result
     * marked by error equal to MSR_CARD_SETTING.
     */
    private fun handleSaveResult(resource: Resource) {
        binding.tvUpdate.visibility = View.VISIBLE
        binding.shimmerUpdateBtn.visibility = View.GONE
        when (resource.data) {
            is MsrCardListResponseModel -> {
                val msrCardListResponseModel = resource.data as MsrCardListResponseModel
                val cardList = msrCardListResponseModel.msrResponse
                // A null or empty list leaves the current card and views as they are.
                if (cardList?.isNotEmpty() == true) {
                    filteredCards = ArrayList()
                    filteredCards!!.addAll(cardList)
                    filteredCards?.run {
                        if (filteredCards!!.isNotEmpty()) {
                            for (i in 0 until filteredCards!!.size) {
                                // Cards match on shortCardNumber, and a null number matches
                                // nothing. For example, with selected 1234 and a returned entry
                                // 1234, that entry becomes selectedCard and its new name and
                                // balance are rebound.
                                if (selectedCard!!.shortCardNumber != null && filteredCards!![i].shortCardNumber == selectedCard!!.shortCardNumber) {
                                    selectedCard = filteredCards!![i]
                                    if (selectedCard != null) {
                                        bindCardDetails()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Success data of any other type without this marker changes nothing beyond the
                // button reset.
                if (resource.error == UiEvent.MSR_CARD_SETTING) {
                    val cardSettingResponse = resource.data as SaveCardSettingResponse
                    shouldNavigateBack = true
                    showErrorDialog(cardSettingResponse.response)
                    // When the field is empty, cardName becomes "" as well, so styleUpdateButton
                    // gets isEnable false and isEmptyInput true and draws the grey button.
                    val cardNameInput = binding.etCardName.text.toString()
                    if (cardNameInput.isEmpty()) {
                        cardName = cardNameInput
                        styleUpdateButton(binding.tvUpdate, cardNameInput != cardName, cardNameInput.isEmpty())
                    }
                    // Refetches the cards so that the saved change returns through the card-list
                    // branch above.
                    viewModel.fetchMsrCards()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCardDetails() {
        selectedCard!!.run {
            this@ManageCardFragment.cardName = resolveCardName(this)
            binding.tvCardName.text = this@ManageCardFragment.cardName
            binding.etCardName.setText(this@ManageCardFragment.cardName)
            try {
                // Puts the cursor after the last character; any failure is ignored.
                binding.etCardName.setSelection(binding.etCardName.text.length)
            } catch (exception: Exception) {
            }
            // INVISIBLE hides the label and prompt while keeping their space in the layout.
            if (this@ManageCardFragment.cardName.isEmpty()) {
                binding.tvCardName.visibility = View.INVISIBLE
                binding.tvEnterCardName.visibility = View.INVISIBLE
            }
            val stringCardNumber = this.shortCardNumber?.toString() ?: ""
            // Takes the last four characters of the number's text form; a shorter number is shown
            // whole. For example, "12345678" shows as "5678".
            var substring = stringCardNumber.takeLast(4)
            binding.tvCardNumber.text =
                TSBApplication.mainAppContext.getString(R.string._card_four_digit, substring)
            // A null balance leaves the balance text untouched; zero is shown as the symbol
            // followed by "0.0" without going through the formatter.
            this.balance?.run {
                when {
                    this == 0.toDouble() -> binding.tvCardBalance.text = TSBApplication.appContext.getString(R.string.rupees_symbol) + "0.0"
                    else -> binding.tvCardBalance.text = TSBApplication.appContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimalsRoundDown(this)
                }
            }

            // Fills modifiedTime and modifiedDate into the string resource's placeholders, in that
            // order.
            binding.tvUpdatedPrice.text =
                TSBApplication.appContext.getString(R.string.update_at_input, this.modifiedTime, modifiedDate)
            ImageLoader.loadImage(binding.imgCardImage, this.appCardImage, ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.card_placeholder))
            // A null flag keeps whatever isDefaultCard already held.
            if (this.isDefaultCard != null) {
                this@ManageCardFragment.isDefaultCard = this.isDefaultCard!!
            }
            // The default card is always primary and its checkbox is locked
            if (this@ManageCardFragment.isDefaultCard) {
                isPrimaryCard = true
                binding.ivEdugroup1.setImageResource(R.drawable.checked_checkbox)
                binding.ivEdugroup1.tag = "1"
                binding.ivEdugroup1.isClickable = false
                binding.ivEdugroup1.isFocusableInTouchMode = false
            }
        }
    }

    /**
     * SHOW_PROGRESS with true swaps in the shimmer, and null or false restores the button.
     * ON_TEXT_CHANGES asks the view model to validate the name field, and its CONTINUE_BTN_ENABLE
     * reply sets the button style.
     */
    private fun observeUpdateState() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.NO_INTERNET_CONNECTION -> {
                    binding.tvUpdate.visibility = View.VISIBLE
                    binding.shimmerUpdateBtn.visibility = View.GONE
                    CustomSnackBar.showSnackBar(view = binding.root, message = event.data.toString())
                }
                UiEvent.SHOW_PROGRESS -> {
                    when {
                        event.data != null && event.data as Boolean -> {
                            binding.shimmerUpdateBtn.visibility = View.VISIBLE
                            binding.tvUpdate.visibility = View.GONE
                        }
                        else -> {
                            binding.shimmerUpdateBtn.visibility = View.GONE
                            binding.tvUpdate.visibility = View.VISIBLE
                        }
                    }
                }
                // CONTINUE_BTN_ENABLE data is cast to Boolean. With cardName "Travel", input
                // "Work" and data true, the button is active; with data false, isEmptyInput is
                // forced to true and the button turns grey.
                UiEvent.ON_TEXT_CHANGES -> viewModel.validateInputFields(arrayOf<EditText>(binding.etCardName))
                UiEvent.CONTINUE_BTN_ENABLE -> {
                    val name = binding.etCardName.text.toString()
                    when {
                        event.data as Boolean -> styleUpdateButton(binding.tvUpdate, name != cardName, name.isEmpty())
                        else -> styleUpdateButton(binding.tvUpdate, name != cardName, true)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shown in place of removal when the card is the default or only two cards exist.
     */
    private fun showCardSettingsDialog() {
        val cardSettingsDialogFragment = CardSettingsDialogFragment()
        cardSettingsDialogFragment.show(childFragmentManager, "")
    }

    /**
     * The dialog cannot be cancelled, so the user must tap OK, which lands in onOkay with
     * MSR_CARD_SETTING.
     */
    private fun showErrorDialog(message: String) {
        dialog = SingleButtonDialog(
            message,
            getString(R.string.ok),
            this,
            requireActivity(),
            UiEvent.MSR_CARD_SETTING
        )
        dialog?.run {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    /**
     * Dismisses the dialog first and pops only after a successful save; any exception from either
     * step is swallowed.
     */
    override fun onOkay(status: UiEvent) {
        try {
            dialog!!.dismiss()
            if (shouldNavigateBack) {
                findNavController().popBackStack()
            }
        } catch (exception: Exception) {
        }
    }

    override fun onCancel(status: UiEvent) {
        dialog!!.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.toolbarEnable.backImage.id -> navigateBack()
            // The tag encodes the state: "0" is unchecked and turns checked; any other tag counts
            // as checked and turns unchecked.
            binding.ivEdugroup1.id -> {
                isPrimaryCard = if (binding.ivEdugroup1.tag.equals("0")) {
                    binding.ivEdugroup1.setImageResource(R.drawable.checked_checkbox)
                    binding.ivEdugroup1.tag = "1"
                    true
                } else {
                    binding.ivEdugroup1.setImageResource(R.drawable.green_checkbox)
                    binding.ivEdugroup1.tag = "0"
                    false
                }

                // A request goes out only when the choice differs from the card's default flag. If
                // isDefaultCard is false, the first tap makes isPrimaryCard true and sends the
                // current field text; a second tap sets it back to false and sends nothing.
                if (isPrimaryCard != isDefaultCard) {
                    val cardName = binding.etCardName.text.toString()
                    val request = CardDefaultRequestModel(selectedCard!!.cardOid!!, cardName, isPrimaryCard)
                    viewModel.saveCardSetting(request)
                }
            }
            // This checkbox only flips its image and tag; no state or request depends on it.
            binding.ivEdugroup2.id -> {
                when {
                    binding.ivEdugroup2.tag.equals("0") -> {
                        binding.ivEdugroup2.setImageResource(R.drawable.checked_checkbox)
                        binding.ivEdugroup2.tag = "1"
                    }
                    else -> {
                        binding.ivEdugroup2.setImageResource(R.drawable.green_checkbox)
                        binding.ivEdugroup2.tag = "0"
                    }
                }
            }
            binding.anchorNav.id -> viewModel.loadMsrCardFromDatabase()
            binding.removeCard.id -> {
                // cards.size - 1 == 1 means exactly two cards. With 2 cards the confirmation
                // screen opens. With 3 cards and a balance of 50, the remove-card screen opens;
                // with a zero or null balance, the confirmation screen opens.
                if (cards!!.size - 1 == 1) {
                    navigateToRemoveConfirmation(false)
                } else {
                    val balance = selectedCard?.balance
                    if (balance != null && balance > 0) {
                        navigateToRemoveCard(false)
                    } else {
                        navigateToRemoveConfirmation(false)
                    }
                }
            }
            // A default card gets the settings dialog, as does a non-default card when there are
            // exactly two cards. Otherwise the balance picks the route, passing true. A null
            // default flag goes straight to confirmation.
            binding.llRemoveCard.id -> {
                when (selectedCard?.isDefaultCard) {
                    true -> showCardSettingsDialog()
                    false -> {
                        if (cards!!.size - 1 == 1) {
                            showCardSettingsDialog()
                        } else {
                            val balance = selectedCard?.balance
                            if (balance != null && balance > 0) {
                                navigateToRemoveCard(true)
                            } else {
                                navigateToRemoveConfirmation(true)
                            }
                        }
                    }
                    else -> navigateToRemoveConfirmation(true)
                }
            }
            // Sends a save only when the text differs from cardName, and shows the shimmer while
            // waiting for the result.
            binding.tvUpdate.id -> {
                val cardNameInput = binding.etCardName.text.toString()
                val shouldUpdate = cardNameInput != cardName
                if (shouldUpdate) {
                    binding.shimmerUpdateBtn.visibility = View.VISIBLE
                    binding.tvUpdate.visibility = View.GONE
                    val request = CardDefaultRequestModel(selectedCard!!.cardOid!!, cardNameInput, isPrimaryCard)
                    viewModel.saveCardSetting(request)
                }
            }
        }
    }

    // Hands the primary-card choice back to the previous screen before leaving
    private fun navigateBack() {
        // Stores the flag on the previous entry before popping; with no previous entry nothing is
        // stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_PRIMARY_CARD", isPrimaryCard)
        findNavController().popBackStack()
    }

    /**
     * Unlike the confirmation route, this also forwards the card list; the nav controller is found
     * from llRemoveCard.
     */
    private fun navigateToRemoveCard(isFromRemoveCard: Boolean) {
        val args = Bundle()
        args.putParcelable(TSBApplication.mainAppContext.getString(R.string.msrCardDetail), selectedCard)
        args.putParcelableArrayList("MSR_CARDS_DATA", cards)
        args.putBoolean("IS_FROM_REMOVE_CARD", isFromRemoveCard)
        Navigation.findNavController(binding.llRemoveCard).navigate(R.id.action_manageCardFragment_to_removeCardFragment, args)
    }

    /**
     * Exceptions from navigate are swallowed, so a failed navigation leaves the user on this
     * screen.
     */
    private fun navigateToRemoveConfirmation(isFromRemoveCard: Boolean) {
        val args = Bundle()
        args.putParcelable(TSBApplication.mainAppContext.getString(R.string.msrCardDetail), selectedCard)
        args.putBoolean("IS_FROM_REMOVE_CARD", isFromRemoveCard)
        try {
            Navigation.findNavController(binding.llRemoveCard).navigate(R.id.action_manageCardFragment_to_removeCardConfirmationFragment, args)
        } catch (exception: Exception) {
        }
    }

    /**
     * For example, isEnable true with isEmptyInput false gives white text on the active
     * background; any other pair forces the button disabled with grey styling.
     */
    private fun styleUpdateButton(
        view: TextView,
        isEnable: Boolean,
        isEmptyInput: Boolean,
    ) {
        // Enabled state follows isEnable, and a grey button (no change or empty input) takes no
        // tap.
        view.isEnabled = isEnable
        when {
            isEnable && !isEmptyInput ->
                {
                    view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary))
                    view.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background)
                }
            else -> {
                view.isEnabled = false
                view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_040_secondary))
                view.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background)
            }
        }
    }

    /**
     * The first non-empty field wins, in order cardName, personalizedName, cardTitle. For example,
     * a null cardName with personalizedName "Office" gives "Office"; if all are empty the result
     * is "".
     */
    private fun resolveCardName(cardDetails: CardDetails): String =
        when {
            cardDetails.cardName.isNullOrEmpty().not() -> cardDetails.cardName.toString()
            cardDetails.personalizedName.isNullOrEmpty().not() -> cardDetails.personalizedName.toString()
            cardDetails.cardTitle.isNullOrEmpty().not() -> cardDetails.cardTitle.toString()
            else -> ""
        }

    override fun getLayout(): Int = R.layout.fragment_manage_card

    /**
     * Injection must come first because the factory used to build viewModel is lateinit.
     * binding.viewModel exposes the view model to the layout, and a screen view is logged each
     * time the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
        binding.viewModel = viewModel
        ScreenViewLogger.logScreenView(AnalyticsEvent.manage_card, ManageCardFragment::class.simpleName)
        return binding.root
    }

    /**
     * initViews runs here, after the view exists, so view and viewLifecycleOwner are available to
     * the listeners and observers.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
