/*
 * Runs the gift e-card screen: the user picks an amount from denomination chips or by typing,
 * fills in recipient and sender details on three stacked bottom sheets, then pays. Text changes
 * and validation results reach the fragment as UiEvent values on the view model's banner state,
 * and observeGiftState dispatches them to clear or show errors, move between sheets and enable the
 * pay button. On ALL_VALID_INPUTS a compose request is submitted. A cardResult success then builds
 * a create-session request, and a CREATE_SESSION success on the payment view model navigates to
 * the payment flow. selectedAmount, amountValid, minAmount and maxAmount are shared by every path,
 * and the flags amountEditing, pendingAnalytics and shouldProcessAmount link chip taps to the
 * text-change events they cause.
 */
package com.evnemex.app.gift.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import app.checkout.CreateSessionRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.GiftEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.ContactPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.gift.presentation.view.adapter.CardAmountAdapter
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.databinding.GiftBinding2
import app.di.DaggerViewModelFactory
import ecard.ComposeECardRequestModel
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import app.model.ecard.ComposeECardDataResponseModel
import app.model.ecard.ECardCards
import javax.inject.Inject
import app.domain.event.Resource
import app.model2.CreateSessionResponseModel
import app.ui.giftcard.CategoryCardPagerAdapter
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.selection.CardSelection
import app.selection.MsrListData

/**
 * One onClick handles every registered view by comparing view ids. Implementing
 * ContactPermissionDelegate lets HomeActivity report the contacts permission result back through
 * onContactPermissionResult.
 */
class GiftMerchandiseFragment : BlankFragment(), View.OnClickListener, ContactPermissionDelegate {

    // Binding
    // --------------------------------------------------
    private lateinit var binding: GiftBinding2

    /**
     * Reset to false at the start of every onClick and set to true when onAmountChanged processes
     * non-empty text. CARD_AMOUNT_VALIDATE opens the recipient sheet only while this is false, so
     * a valid amount typed into the field leaves the sheets in place, while a header tap moves on.
     */
    private var amountSelected: Boolean = false

    // --------------------------------------------------

    private var hostContext: Context? = null
    /**
     * Cast from the activity in initObservers; onResume calls onClose on it through a safe call,
     * so a host that is not a HideBottomNavigation is not asked to do anything.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Created in setupAmountList, which also replaces it on every processed amount change; the
     * chip handler calls notifyDataSetChanged on it.
     */
    private lateinit var cardAmountAdapter: CardAmountAdapter

    // --------------------------------------------------
    // Variables
    // --------------------------------------------------
    /** Recipient Name */
    private var recipientName: String? = ""
    /** Recipient Email */
    private var recipientEmail: String? = ""
    /** Recipient Phone */
    private var recipientPhone: String? = ""

    /**
     * Replaced by a new list on each setupAmountList call, holding one MsrListData per
     * denomination with the amount as a string and false. The chip handler reads it by position
     * through amountItemsList.
     */
    private var amountItems: ArrayList<MsrListData> = ArrayList()
    // --------------------------------------------------

    // --------------------------------------------------
    // Constants
    // --------------------------------------------------
    /** Get Contact Interface Call Back Request code*/
    private val requestCode: Int = 1
    // --------------------------------------------------

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Created in onCreateView with the injected factory and scoped to this fragment; it stays
     * nullable but is dereferenced with !! everywhere, so it must be set before initObservers or
     * any event runs.
     */
    private var giftViewModel: ECardViewModel? = null
    /**
     * Its responseLiveData carries the create-session result handled in observePaymentState, and
     * it is cleared to null in onDestroyView.
     */
    private lateinit var viewPaymentModel: PaymentViewModel
    // Bottom Sheets
    private var amountSheet: BottomSheetBehavior<*>? = null
    private var recipientSheet: BottomSheetBehavior<*>? = null
    private var senderSheet: BottomSheetBehavior<*>? = null
    // Layout Managers
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Read from the fragment arguments in onCreateView. When it is null, bindCardDetail is skipped
     * and minAmount and maxAmount stay 0.
     */
    private var cardDetail: ECardCards? = null
    private var cardCategory: String? = null
    /**
     * minAmount and maxAmount come from cardMinValue and cardMaxValue in bindCardDetail. Every
     * range check, the chip guard and submitGiftForm compare against them; with both left at 0,
     * any positive amount falls outside the range.
     */
    private var minAmount: Int = 0
    private var maxAmount: Int = 0
    /**
     * Set from the typed text in onAmountChanged, from the chip total in the chip handler, or
     * parsed from the field in checkAmountRange when it is still 0. The compose and create-session
     * requests and the CardSelection all send this value as a string.
     */
    var selectedAmount: Int = 0

    // Saved user profile
    private var savedProfile: ProfileData? = null

    /**
     * Becomes true only on CARD_AMOUNT_VALIDATE. For that reason submitGiftForm and the sender
     * header tap also test selectedAmount against minAmount..maxAmount rather than relying on this
     * flag alone.
     */
    private var amountValid: Boolean = false
    /**
     * Set by a tap on the recipient header and consumed by the next CARD_AMOUNT_VALIDATE, so the
     * amount-entry analytics event is logged once per such tap and not on validations triggered by
     * typing.
     */
    private var submitRequested = false

    /**
     * Becomes true when onCreateView returns the retained binding. onViewCreated then skips
     * listener, sheet, amount-list and sender setup, which already ran on the first inflate and
     * would otherwise add duplicate listeners and callbacks.
     */
    private var bindingInflated = false
    /**
     * Cleared just before a chip tap writes into the amount field, so the next onAmountChanged
     * skips the error reset, list rebuild and range check, then sets it back to true. When the
     * chip total is above maxAmount, no text is set and the flag is not cleared.
     */
    private var shouldProcessAmount = true
    /**
     * Set to true by a chip tap and reset to false by a text change that did not come from a chip;
     * its value goes to logGiftCardAmountEntry as the first argument.
     */
    private var pendingAnalytics = false
    /**
     * Set by a chip tap so that the next CARD_AMOUNT_TEXT_CHANGED knows the change came from a
     * chip: that branch clears this flag and leaves amountTypedManually as the chip handler set
     * it. Any other text change marks the amount as typed by hand.
     */
    private var amountEditing = false


    /**
     * Sizes the three sheet containers to the full screen height and turns off fit-to-contents,
     * because BottomSheetBehavior only uses the half-expanded state and halfExpandedRatio when
     * fitToContents is false.
     */
    private fun setupBottomSheets() {

        val metrics = DisplayMetrics()
        // The display's heightPixels becomes the fixed height of every sheet, so each sheet's
        // expanded and half-expanded positions are measured against one shared height.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val screenHeight = metrics.heightPixels
        // Amount Sheet
        val amountParams = binding.layoutCardAmt.clCardAmtMain.layoutParams
        amountParams.height = screenHeight
        binding.layoutCardAmt.clCardAmtMain.layoutParams = amountParams
        amountSheet = BottomSheetBehavior.from(binding.layoutCardAmt.clCardAmtMain)
        amountSheet!!.isFitToContents = false

        // Recipient Sheet
        val recipientParams = binding.layoutRecipientDtl.clCardRcptDtl.layoutParams
        recipientParams.height = screenHeight
        binding.layoutRecipientDtl.clCardRcptDtl.layoutParams = recipientParams
        recipientSheet = BottomSheetBehavior.from(binding.layoutRecipientDtl.clCardRcptDtl)
        recipientSheet!!.isFitToContents = false

        // Sender Sheet
        val senderParams = binding.layoutSenderDtl.clCardSenderDtl.layoutParams
        senderParams.height = screenHeight
        binding.layoutSenderDtl.clCardSenderDtl.layoutParams = senderParams
        senderSheet = BottomSheetBehavior.from(binding.layoutSenderDtl.clCardSenderDtl)
        senderSheet!!.isFitToContents = false

        // The ratios set how much of the parent each sheet covers when half-expanded. On a 2000 px
        // parent the amount sheet covers 1660 px, the recipient sheet 1460 px and the sender sheet
        // 1260 px, so each later sheet sits lower than the one before it.
        amountSheet!!.halfExpandedRatio = 0.83f
        recipientSheet!!.halfExpandedRatio = 0.73f
        senderSheet!!.halfExpandedRatio = 0.63f
    }

    /**
     * Name and phone are copied only when their fields are non-empty, so clearing a field keeps
     * the previous value. Email is always overwritten, and its preview label is hidden when empty
     * or shows the address otherwise.
     */
    private fun updateRecipientPreview() {
        if (!binding.layoutRecipientDtl.etRcptName.text.isNullOrEmpty()) recipientName = binding.layoutRecipientDtl.etRcptName.text.toString()
        recipientEmail = if (!binding.layoutRecipientDtl.etRcptEmail.text.isNullOrEmpty()) binding.layoutRecipientDtl.etRcptEmail.text.toString() else ""

        if (!binding.layoutRecipientDtl.etRcptPhone.text.isNullOrEmpty()) recipientPhone = binding.layoutRecipientDtl.etRcptPhone.text.toString()

        if (recipientEmail.isNullOrEmpty()) binding.layoutRecipientDtl.tvRcptEmail.visibility = View.GONE
        else {
            binding.layoutRecipientDtl.tvRcptEmail.visibility = View.VISIBLE
            binding.layoutRecipientDtl.tvRcptEmail.text = recipientEmail
        }
    }

    /**
     * Routes the back arrow, the header action, the three sheet headers, the contact picker, the
     * card name and the pay button to onClick, and attaches the message character counter.
     */
    protected open fun setupClickListeners() {

        binding.imgBack.setOnClickListener(this)
        binding.imgHeaderAction.setOnClickListener(this)

        binding.layoutCardAmt.clCardAmtMain.setOnClickListener(this)

        binding.layoutRecipientDtl.clCardRcptDtl.setOnClickListener(this)
        binding.layoutSenderDtl.clCardSenderDtl.setOnClickListener(this)

        binding.layoutRecipientDtl.imgContactPicker.setOnClickListener(this)

        binding.tvCardName.setOnClickListener(this)

        binding.layoutPayment.labelThree.setOnClickListener(this)

        binding.layoutSenderDtl.etMessage.addTextChangedListener(object : TextWatcher {
            @SuppressLint
            override fun afterTextChanged(s: Editable?) {
                // Editable is never null in afterTextChanged, so the !! holds. A 42-character
                // message shows "42/500"; the 500 appears only in this label and is not applied as
                // a limit here.
                val length = s!!.length
                // Character counter for the message
                binding.layoutSenderDtl.tvMessageCount.text = "$length/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    /**
     * Hands the amount field and the five recipient and sender fields to validateInputFields;
     * validateFieldInput calls this for every non-empty change to any field.
     */
    private fun bindValidationFields() {
        giftViewModel!!.validateInputFields(arrayOf(
            binding.layoutCardAmt.etCustomAmt,
            binding.layoutRecipientDtl.etRcptName,
            binding.layoutRecipientDtl.etRcptEmail,
            binding.layoutRecipientDtl.etRcptPhone,
            binding.layoutSenderDtl.etSndrName,
            binding.layoutSenderDtl.etSndrPhone
        ))
    }


    private fun submitGiftForm() {

        // The pay button goes no further unless the amount passed validation and still lies in
        // range. With a range of 100..10000, a selectedAmount of 50 stops here and only re-runs
        // the amount check, whose CARD_AMOUNT_INVALIDATE reply reopens the amount sheet.
        if (!amountValid || selectedAmount < minAmount || selectedAmount > maxAmount) {
            checkAmountRange()
            return
        }

        val senderName = binding.layoutSenderDtl.etSndrName.text.toString()
        val senderPhone = binding.layoutSenderDtl.etSndrPhone.text.toString()

        // Only the amount, its bounds and the sender fields are passed. The recipient values are
        // read from their fields later, when ALL_VALID_INPUTS builds the compose request.
        giftViewModel!!.validateAllFields(
            selectedAmount,minAmount,maxAmount,
            senderName,
            senderPhone
        )
    }


    private fun checkAmountRange() {
        // Covers an amount left in the field while selectedAmount is 0. For example, with the
        // field holding "500" and selectedAmount 0, the value becomes 500 before validateAmount
        // receives it.
        if (selectedAmount==0 && !binding.layoutCardAmt.etCustomAmt.text.isNullOrEmpty())
            selectedAmount = binding.layoutCardAmt.etCustomAmt.text.toString().toInt()
        giftViewModel!!.validateAmount(selectedAmount,minAmount,maxAmount)
    }

    /**
     * Every input field sends its text here. The error branches in
     * observeGiftState pass "" so that the payEnabled.setValue(false) branch runs.
     */
    private fun validateFieldInput(s: String) {
        // Because one empty field disables pay directly, the button stays grey until every field
        // has text, whatever the other fields' validation says.
        if (s.isEmpty()) {
            giftViewModel!!.getSubmitEnabled().setValue(false)
        }else{
            bindValidationFields()
        }
    }

    /**
     * Observed from getSubmitEnabled in initObservers. Both branches set the same text colour, so
     * only isEnabled and the background drawable mark the difference.
     */
    private fun setPayButtonEnabled(enabled: Boolean) {
        val view = binding.layoutPayment.labelThree
        view.isEnabled = enabled
        val drawable: Drawable?
        if (enabled) {
            view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.blacks_black_100))
            drawable = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.white_btn_bg)
        } else {
            view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.blacks_black_100))
            drawable = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background)
        }
        view.background = drawable
    }

    /**
     * Walks the view tree from root and gives every view a touch listener that returns false, so
     * touches are not consumed and go on to the view's own handling. Children whose id is
     * clCardAmtMain, and their subtrees, are skipped; the root gets a listener whatever its id.
     */
    @SuppressLint
    fun attachTouchBlocker(root: View?) {

        root!!.setOnTouchListener { _, _ ->
            return@setOnTouchListener false
        }

        if (root is ViewGroup) {
            val vg = root
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i)

                if (child!!.id == R.id.clCardAmtMain) continue

                attachTouchBlocker(child)
            }
        }
    }

    override fun onClick(v: View?) {
        // Cleared before dispatch so that a CARD_AMOUNT_VALIDATE caused by this tap is allowed to
        // open the recipient sheet.
        amountSelected = false
        val id = v!!.id
        when (id) {

            /** Close Gift Card Screen */
            binding.imgBack.id -> Navigation.findNavController(binding.imgBack).navigateUp()

            // No action for this view
            binding.imgHeaderAction.id -> {
            }

            // Hides the keyboard before half-expanding the amount sheet so the sheet is laid out
            // without the keyboard covering it.
            binding.layoutCardAmt.clCardAmtMain.id -> {
                AppUtils.hideKeyboard(requireActivity())
                toggleAmountSheet()
            }

            // The recipient sheet is not opened here. The tap only starts an amount check, and
            // CARD_AMOUNT_VALIDATE opens the sheet, while submitRequested makes that validation
            // log the amount-entry event.
            binding.layoutRecipientDtl.clCardRcptDtl.id -> {
                submitRequested = true
                checkAmountRange()
            }

            binding.layoutSenderDtl.clCardSenderDtl.id -> {
                // With a valid, in-range amount the recipient fields are validated, and
                // RECIPIENT_INPUT_VALIDATE then opens the sender sheet. Otherwise the amount is
                // checked again, which sends the user back to the amount sheet if it fails.
                if (amountValid && selectedAmount in minAmount..maxAmount) {
                    giftViewModel!!.validateRecipientFields()
                    return
                }
                checkAmountRange()
            }

            // Collapses all three sheets and switches to the card-preview theme, which also hides
            // the denomination chips and the subtitle.
            binding.tvCardName.id -> {
                AppUtils.hideKeyboard(requireActivity())
                amountSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
                recipientSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
                senderSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
                applyBottomHighlightTheme()
            }

            // Registers this fragment as the delegate before asking HomeActivity for the
            // permission, so the result reaches onContactPermissionResult, which opens the picker
            // only when access is granted.
            binding.layoutRecipientDtl.imgContactPicker.id -> {
                (activity as HomeActivity).setContactPermissionDelegate(this)
                (activity as HomeActivity).requestAppPermission(107)
            }

            binding.layoutPayment.labelThree.id -> {
                // The recipient-details event is logged on every pay tap, before submitGiftForm
                // decides whether the amount allows the form to proceed.
                GiftEventTracker.logRecipientDetails(GiftMerchandiseFragment::class.simpleName)
                submitGiftForm()
            }
        }
    }

    /**
     * Highlights the amount card, shows its chip list and subtitle, and sets the amount error text
     * to white against the green background. Only this theme shows rvCardAmt and subtitleText;
     * only applyBottomHighlightTheme hides them, and the two other themes leave them as they are.
     */
    private fun applyTopHighlightTheme() {

        binding.layoutCardPreview.setVisibility(View.GONE)

        // Amount card → highlight (green + white texts)
        binding.layoutCardAmt.clCardAmtMain.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.top_corner_green_bg))
        binding.layoutCardAmt.tvCardAmtTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))
        binding.layoutCardAmt.tvCardAmtValue.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))
        binding.layoutCardAmt.imgCardAmtArrow.setVisibility(View.VISIBLE)
        binding.layoutCardAmt.rvCardAmt.setVisibility(View.VISIBLE)
        binding.layoutCardAmt.subtitleText.setVisibility(View.VISIBLE)
        binding.layoutCardAmt.layoutAmountError.tvError.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))

        // Recipient card → normal (white bg + black texts)
        binding.layoutRecipientDtl.clCardRcptDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutRecipientDtl.tvRcptTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.tvRcptEmail.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.imgRcptArrow.setVisibility(View.GONE)

        // Sender card → normal
        binding.layoutSenderDtl.clCardSenderDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutSenderDtl.tvSndrTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutSenderDtl.imgSndrArrow.setVisibility(View.GONE)
    }


    /**
     * Used by toggleRecipientSheet: the recipient card is highlighted and the amount and sender
     * cards are shown normally, with the card preview hidden.
     */
    private fun applyTopNormalTheme() {
        // 🔹 Amount card → normal (shadow white + black texts)
        binding.layoutCardPreview.setVisibility(View.GONE)
        binding.layoutCardAmt.clCardAmtMain.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutCardAmt.tvCardAmtTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.tvCardAmtValue.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.imgCardAmtArrow.setVisibility(View.GONE)

        // 🔹 Recipient card → highlighted (green + white text)
        binding.layoutRecipientDtl.clCardRcptDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.top_corner_green_bg))
        binding.layoutRecipientDtl.tvRcptTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))
        binding.layoutRecipientDtl.tvRcptEmail.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))
        binding.layoutRecipientDtl.imgRcptArrow.setVisibility(View.VISIBLE)

        // 🔹 Sender card → normal
        binding.layoutSenderDtl.clCardSenderDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutSenderDtl.tvSndrTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutSenderDtl.imgSndrArrow.setVisibility(View.GONE)
    }

    /**
     * Used by toggleSenderSheet: the sender card is highlighted and the amount and recipient cards
     * are shown normally, with the card preview hidden.
     */
    private fun applyBottomNormalTheme() {
        // 🔹 Amount card → normal (shadow white + black texts)
        binding.layoutCardPreview.setVisibility(View.GONE)
        binding.layoutCardAmt.clCardAmtMain.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutCardAmt.tvCardAmtTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.tvCardAmtValue.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.imgCardAmtArrow.setVisibility(View.GONE)

        // 🔹 Recipient card → normal
        binding.layoutRecipientDtl.clCardRcptDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutRecipientDtl.tvRcptTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.tvRcptEmail.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.imgRcptArrow.setVisibility(View.GONE)

        // 🔹 Sender card → highlighted (green + white text)
        binding.layoutSenderDtl.clCardSenderDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.top_corner_green_bg))
        binding.layoutSenderDtl.tvSndrTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.whites_white_100_primary))
        binding.layoutSenderDtl.imgSndrArrow.setVisibility(View.VISIBLE)
    }

    /**
     * Used when the card name is tapped: every card is shown normally, the preview becomes
     * visible, and the amount chips and subtitle are hidden.
     */
    private fun applyBottomHighlightTheme() {
        // 🔹 Card preview shown, all cards → normal (shadow white + black texts)
        binding.layoutCardPreview.setVisibility(View.VISIBLE)
        binding.layoutCardAmt.clCardAmtMain.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutCardAmt.tvCardAmtTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.tvCardAmtValue.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutCardAmt.imgCardAmtArrow.setVisibility(View.GONE)
        binding.layoutCardAmt.rvCardAmt.setVisibility(View.GONE)
        binding.layoutCardAmt.subtitleText.setVisibility(View.GONE)

        binding.layoutRecipientDtl.clCardRcptDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutRecipientDtl.tvRcptTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.tvRcptEmail.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutRecipientDtl.imgRcptArrow.setVisibility(View.GONE)

        binding.layoutSenderDtl.clCardSenderDtl.setBackground(ContextCompat.getDrawable(hostContext!!, R.drawable.shadow_white_bg))
        binding.layoutSenderDtl.tvSndrTitle.setTextColor(ContextCompat.getColor(hostContext!!, R.color.blacks_black_100))
        binding.layoutSenderDtl.imgSndrArrow.setVisibility(View.GONE)
    }


    @Deprecated("Deprecated in Java")
    @SuppressLint
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the contact picker's own request code with RESULT_OK is handled. A cancelled pick
        // changes nothing and leaves the error views as they were.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val data = intent!!.data!!
            val contentResolver = requireActivity().contentResolver
            try {
                // This query over all contacts only checks that the address book has at least one
                // row; use closes the cursor after reading the count.
                val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!
                if (cursor.use { it.count > 0 }) {
                    // The picked URI points to a Phone row, so data1 holds the phone number, while
                    // contact_id is kept to look up the same contact's email afterwards.
                    val contactCursor = requireActivity().contentResolver.query(data, null, null, null, null)!!
                    contactCursor.moveToFirst()
                    val contactId = contactCursor.getString(contactCursor.getColumnIndex("contact_id"))
                    val name = contactCursor.getString(contactCursor.getColumnIndex("display_name"))
                    val phoneNo: String = contactCursor.getString(contactCursor.getColumnIndex("data1"))
                    contactCursor.close()
                    // Spaces and '+' are removed. If more than 10 characters remain, only the last
                    // 10 are kept. For example, "+91 98765 43210" becomes "919876543210" and then
                    // "9876543210".
                    var phone = phoneNo.replace(" ", "").replace("+", "")
                    // Drop the country code prefix
                    if (phone.length > 10) phone = phone.substring(phone.length - 10)
                    // Phone and name are written into the recipient fields. The email follows from
                    // a separate query on the Email table filtered by contact_id, and
                    // applyContactEmail closes that cursor.
                    binding.layoutRecipientDtl.etRcptPhone.setText(phone)
                    binding.layoutRecipientDtl.etRcptName.setText(name)
                    applyContactEmail(
                        contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            arrayOf(contactId),
                            null
                        )
                    )
                }
            } catch (e: IndexOutOfBoundsException) {
            }
            // Runs after a successful fill and also after a caught IndexOutOfBoundsException, so
            // stale recipient errors are hidden either way.
            hideErrorViews()
        }
    }

    /**
     * Called by HomeActivity after the request made from the contact picker tap; a refusal does
     * nothing.
     */
    override fun onContactPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            openContactPicker()
        }
    }


    /**
     * Refreshes the preview and highlights the recipient card. A collapsed recipient sheet is
     * half-expanded together with the amount sheet, and a half-expanded sender sheet is collapsed,
     * so the recipient sheet becomes the lowest open sheet.
     */
    private fun toggleRecipientSheet() {

        updateRecipientPreview()
        AppUtils.hideKeyboard(requireActivity())
        applyTopNormalTheme()
        if (recipientSheet!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            recipientSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            amountSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            binding.imgVwAlpha.setVisibility(View.VISIBLE)
            binding.tvCardName.setVisibility(View.VISIBLE)
        }

        if (senderSheet!!.state == BottomSheetBehavior.STATE_HALF_EXPANDED)
            senderSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Logs the sender step each time it runs. Only a collapsed sender sheet triggers
     * half-expanding all three; when the sender sheet is already open, only the preview, keyboard
     * and theme are updated.
     */
    private fun toggleSenderSheet() {

        GiftEventTracker.logSenderDetails(GiftMerchandiseFragment::class.simpleName)

        updateRecipientPreview()

        AppUtils.hideKeyboard(requireActivity())

        applyBottomNormalTheme()

        if (senderSheet!!.state == BottomSheetBehavior.STATE_COLLAPSED) {

            senderSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            recipientSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            amountSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            binding.imgVwAlpha.setVisibility(View.VISIBLE)
            binding.tvCardName.setVisibility(View.VISIBLE)
        }
    }


    /**
     * setupBottomSheets must run first because every line below dereferences the behaviors with
     * !!. Dragging is disabled, so the sheets move only when state is set in code.
     */
    private fun setupSheetCallbacks() {

        setupBottomSheets()

        amountSheet!!.isDraggable = false
        recipientSheet!!.isDraggable = false
        senderSheet!!.isDraggable = false

        // Setting state in code passes through STATE_SETTLING, so each programmatic move also
        // turns isHideable off, and no sheet can reach the hidden state.
        amountSheet!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> {
                        // getAmountSheet returns the same behavior as amountSheet.
                        getAmountSheet()!!.isHideable = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        recipientSheet!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> {
                        recipientSheet!!.isHideable = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        senderSheet!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> {
                        senderSheet!!.isHideable = false
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }


    /**
     * Copies the card's denominations, which must not be null, and sorts them ascending. For
     * example, [2000, 500, 1000] becomes the chips "500", "1000", "2000". Every processed amount
     * change calls this again, replacing the list, the layout manager and the adapter.
     */
    private fun setupAmountList() {

        val amountList = ArrayList<Int>()
        amountList.addAll(cardDetail!!.cardDenominations!!)
        amountList.sort()

        amountItems = ArrayList()

        for (i1 in 0 until amountList.size) {

            val model = MsrListData(
                amountList[i1].toString(),
                false
            )
            amountItems.add(model)
        }

        layoutManager = LinearLayoutManager(hostContext,RecyclerView.HORIZONTAL,false)
        binding.layoutCardAmt.rvCardAmt.setLayoutManager(layoutManager)

        cardAmountAdapter = CardAmountAdapter(
            hostContext,
            amountItems,
            object : CardAmountAdapter.AmountClickListener {

                @SuppressLint
                override fun onAmountSelected(position: Int) {

                    // A negative position is ignored, and once selectedAmount has reached
                    // maxAmount further chip taps change nothing.
                    if (position >= 0 && selectedAmount < maxAmount) {

                        amountEditing = true
                        pendingAnalytics = true
                        // A chip-driven amount counts as not typed by hand; this value is what
                        // CARD_AMOUNT_VALIDATE later passes to logGiftCardAmountEntry.
                        giftViewModel?.amountTypedManually?.setValue(false)

                        // Add the tapped amount to the amount already entered
                        val selected =
                            if (!TextUtils.isEmpty(binding.layoutCardAmt.etCustomAmt.text))
                                binding.layoutCardAmt.etCustomAmt.text.toString().toInt()
                            else {giftViewModel?.amountTypedManually?.setValue(false); 0}
                        // Chip taps add up. With "500" in the field and a tap on "1000", the total
                        // is 1500. With a max of 10000, that text is written and
                        // shouldProcessAmount is cleared first, so the resulting onAmountChanged
                        // skips its own processing. With "9500" and the same tap, the total of
                        // 10500 exceeds the max, so the field and selectedAmount keep their old
                        // values.
                        val total = selected + amountItemsList[position].name.toInt()
                        if (total<=maxAmount) shouldProcessAmount = false
                        if (total<=maxAmount) {
                            binding.layoutCardAmt.etCustomAmt.setText(total.toString())
                            AppUtils.focusAndMoveCursorToEnd(binding.layoutCardAmt.etCustomAmt)
                            // Read back from the field after setText, so selectedAmount matches
                            // exactly what the field shows.
                            selectedAmount = binding.layoutCardAmt.etCustomAmt.text.toString().toInt()
                        }
                        binding.layoutCardAmt.tvCardAmtValue.setVisibility(View.VISIBLE)
                        // Both amount labels are refreshed even when the total exceeded the max,
                        // in which case they show the unchanged selectedAmount.
                        binding.layoutCardAmt.tvCardAmtValue.text = getString(R.string.rupees_symbol)+selectedAmount
                        binding.layoutPayment.labelSix.text = TSBApplication.instance.getString(R.string.rupees_symbol)+ AppUtils.formatTwoDecimals(selectedAmount.toDouble())
                        binding.layoutPayment.labelTwo.visibility = View.GONE
                        // Refreshes the chip row after the tap; every chip's flag here is still
                        // the false set in setupAmountList.
                        cardAmountAdapter.notifyDataSetChanged()
                    }
                }
            }
        )
        binding.layoutCardAmt.rvCardAmt.setAdapter(cardAmountAdapter)
    }

    /**
     * Returns the current list object. Because setupAmountList swaps in a new list, a reference
     * kept from an earlier read can go stale.
     */
    val amountItemsList: ArrayList<MsrListData>
        get() = amountItems

    fun getGiftViewModel(): ECardViewModel? {
        return giftViewModel
    }

    /**
     * The amount sheet's state callback reads the behavior through this accessor.
     */
    fun getAmountSheet(): BottomSheetBehavior<*>? {
        return amountSheet
    }

    /**
     * The image is loaded only when a URL is present. The description is stored in the view
     * model's termsAndConditions in all cases but rendered as HTML only when non-empty. The card's
     * min and max values must not be null because of the !!.
     */
    private fun bindCardDetail(card: ECardCards) {
        card.appCardImageUrl?.let { loadCardImage(it) }

        binding.tvCardName.text = card.cardName
        binding.tvCardTitle.text = card.cardName


        val termsHtml = card.cardDescription
        giftViewModel!!.termsAndConditions.setValue(termsHtml)
        if (!termsHtml.isNullOrEmpty()) binding.tvTerms.text = AppUtils.fromHtml(termsHtml)
        binding.layoutPayment.labelFive.text = card.cardName
        // The pay bar is the menu customisation's too: the gift shows only its card name, amount and pay button.
        binding.layoutPayment.placeOrderInclude.root.visibility = View.GONE
        binding.layoutPayment.labelFour.visibility = View.GONE
        binding.layoutPayment.labelThree.setText(R.string.gift_pay)
        // As under a drink's Add to cart, the item bar goes dark under the white Pay, its name and amount white on it.
        binding.layoutPayment.root.setBackgroundColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.greens_house_green))
        listOf(binding.layoutPayment.labelFive, binding.layoutPayment.labelOne, binding.layoutPayment.labelSix).forEach { it.setTextColor(Color.WHITE) }
        // These bounds limit the chip totals, checkAmountRange, submitGiftForm and the sender
        // header tap; bindCardDetail must run before the user can enter an amount.
        minAmount = card.cardMinValue!!
        maxAmount = card.cardMaxValue!!
    }

    /**
     * One URL feeds both the card pager and imgVwAlpha, the image that toggleAmountSheet shows at
     * half opacity behind the sheets.
     */
    private fun loadCardImage(url: String) {

        binding.vpCards.setAdapter(CategoryCardPagerAdapter(hostContext!!,url))

        ImageLoader.loadAnyImageWithPlaceholder(binding.imgVwAlpha, url, ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.gc_placeholder))
    }

    @SuppressLint
    private fun applyContactEmail(cursor: Cursor?) {

        // No e-mail found → clear email/UI
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            binding.layoutRecipientDtl.etRcptEmail.setText("")
            binding.layoutRecipientDtl.tvRcptEmail.text = ""
            recipientEmail = ""
            return
        }

        cursor.moveToFirst()
        var email: String? = ""

        // Each pass reads data1 from the first row, so after the loop email holds that row's
        // address whatever the number of columns.
        for (column in cursor.columnNames) {
            email = cursor.getString(cursor.getColumnIndex("data1"))
        }
        cursor.close()

        // A row whose address is null or empty is treated like having no email at all.
        if (email.isNullOrEmpty()) {
            binding.layoutRecipientDtl.etRcptEmail.setText("")
            binding.layoutRecipientDtl.tvRcptEmail.text = ""
            recipientEmail = ""
        } else {
            binding.layoutRecipientDtl.etRcptEmail.setText(email)
            binding.layoutRecipientDtl.tvRcptEmail.text = email
            recipientEmail = email
        }
    }

    /**
     * Returns null when no profile JSON is stored; otherwise the JSON is parsed into ProfileData
     * with Gson.
     */
    private fun loadSavedProfile(): ProfileData? {
        val json = AppPreferences.prefModel.profileData
        return if (json != null) Gson().fromJson(json, ProfileData::class.java) else null
    }

    @SuppressLint
    private fun fillSenderDetails() {
        // Runs only for a logged-in user with a stored profile; in any other case the sender
        // fields start empty.
        if (AppPreferences.prefModel.isLogin) {
            savedProfile = loadSavedProfile()
            if (savedProfile != null) {
                binding.layoutSenderDtl.profile = savedProfile
                if (binding.layoutSenderDtl.profile!!.firstName != null) {
                    binding.layoutSenderDtl.etSndrName.setText(
                        "${binding.layoutSenderDtl.profile!!.firstName} ${binding.layoutSenderDtl.profile!!.lastName}"
                    )
                }
                if (binding.layoutSenderDtl.profile!!.mobileNumber != null) {
                    // A stored number longer than 10 characters keeps only its last 10. For
                    // example, "+15551234567" (12 characters) becomes "5551234567".
                    var phone = binding.layoutSenderDtl.profile!!.mobileNumber!!
                    // Drop the country code prefix
                    if (phone.length > 10) phone = phone.substring(phone.length - 10)
                    binding.layoutSenderDtl.etSndrPhone.setText(phone)
                }
            }
        }
    }


    /**
     * onCreateView inflates this layout through DataBindingUtil.
     */
    protected override fun getLayout(): Int {
        return R.layout.fragment_gift_merchandise
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the existing view when coming back to this screen
        if (::binding.isInitialized) {
            bindingInflated = true
            return binding.root
        }
        // Injection must come before ViewModelProvider, because daggerViewModelFactory is a
        // lateinit set by inject.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        cardDetail = requireArguments().getParcelable(getString(R.string.cardDetail_param))
        cardCategory = requireArguments().getString(getString(R.string.cardCategory_param))
        // Pan mode keeps the sheets from being resized when the keyboard opens; onDestroyView
        // restores ADJUST_RESIZE.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Both view models are scoped to this fragment, so they outlive a destroyed view while the
        // fragment stays on the back stack.
        giftViewModel = ViewModelProvider(this, daggerViewModelFactory)[ECardViewModel::class.java]
        binding.setGiftViewModel(giftViewModel)
        viewPaymentModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.setPaymentViewModel(viewPaymentModel)
        binding.lifecycleOwner = this
        ScreenViewLogger.logScreenView(AnalyticsEvent.product_details, GiftMerchandiseFragment::class.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // processEditTexts is applied to the five recipient and sender fields; the amount field is
        // not among them.
        AppUtils.processEditTexts(
            arrayOf<EditText>(
                binding.layoutRecipientDtl.etRcptName,
                binding.layoutRecipientDtl.etRcptEmail,
                binding.layoutRecipientDtl.etRcptPhone,
                binding.layoutSenderDtl.etSndrName,
                binding.layoutSenderDtl.etSndrPhone
            ),
            activity
        )
        // Runs on every view creation because observers are tied to the view lifecycle; it also
        // sets hostContext, which the setup below needs.
        initObservers()
        if (!bindingInflated) {
            setupClickListeners()
            // bindCardDetail runs before setupAmountList so that the min and max are in place
            // before chips can be tapped.
            if (cardDetail != null) {
                bindCardDetail(cardDetail!!)
            }
            setupSheetCallbacks()
            setupAmountList()
            fillSenderDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the host to hide the bottom navigation each time this screen resumes, including on
        // return from the payment flow.
        hideBottomNavigation?.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers ignore null values, and LiveData sends its last value to any new observer.
        // Clearing these three values keeps a returning view from acting again on an old event,
        // session result or payment response.
        giftViewModel?.getBannerState()?.setValue(null)
        giftViewModel?.cardResult?.setValue(null)
        viewPaymentModel.responseLiveData.setValue(null)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Because every observer here uses viewLifecycleOwner, observers are removed when the view is
     * destroyed. On the next view the hasObservers checks therefore normally find none and attach
     * fresh ones; when observers are found, removeObservers(this) is called and this pass adds
     * none to that LiveData.
     */
    protected open fun initObservers() {
        try {
            // The activity is cast to HideBottomNavigation and kept as hostContext; any exception
            // in this block is caught and ignored, and the title below is set either way.
            hideBottomNavigation = activity as HideBottomNavigation?
            hostContext = activity

            if (giftViewModel!!.getBannerState().hasObservers()) {
                giftViewModel!!.getBannerState().removeObservers(this)
            } else {
                observeGiftState()
            }

            if (giftViewModel!!.cardResult.hasObservers()) {
                giftViewModel!!.cardResult.removeObservers(this)
            } else {
                observeSessionState()
            }

            if (viewPaymentModel.responseLiveData.hasObservers()) {
                viewPaymentModel.responseLiveData.removeObservers(this)
            } else {
                observePaymentState()
            }

            // The pay button's enabled look follows this LiveData for the lifetime of the view.
            giftViewModel!!.getSubmitEnabled().observe(viewLifecycleOwner) { enabled ->
                setPayButtonEnabled(enabled)
            }
        } catch (e: Exception) {
        }
        binding.layoutCardAmt.tvCardAmtTitle.text = TSBApplication.mainAppContext.getString(R.string.gift_card_amount)
    }

    /**
     * validateFieldInput comes first so the pay button follows every change, including
     * chip-driven ones.
     */
    @SuppressLint
    private fun onAmountChanged(s: String) {

        validateFieldInput(s)

        // A chip write arrives here with the flag cleared: the flag is set back and nothing else
        // runs, because the chip handler has already updated selectedAmount and the labels.
        if (!shouldProcessAmount) {
            shouldProcessAmount = true
        } else {
            // 8 is View.GONE. A fresh manual edit hides any amount error and restores the normal
            // underline before the amount is validated again.
            giftViewModel!!.amountErrorVisibility.setValue(8)
            giftViewModel!!.getAmountLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line)
            // Rebuilding the list resets the chip row on every manual edit.
            setupAmountList()

            if (s.isNotEmpty()) {

                // selectedAmount is non-zero from here on, so checkAmountRange validates this
                // value rather than parsing the field again.
                selectedAmount = s.toInt()
                amountSelected = true

                checkAmountRange()
                binding.layoutCardAmt.tvCardAmtValue.setVisibility(View.VISIBLE)
                binding.layoutCardAmt.tvCardAmtValue.text = getString(R.string.rupees_symbol) + s
                binding.layoutPayment.labelSix.text = TSBApplication.instance.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(s.toDouble())
                binding.layoutPayment.labelTwo.visibility = View.GONE

            } else {
                // An empty field resets the amount to 0, hides the header value, shows the default
                // amount in the pay bar and brings labelTwo back.
                selectedAmount = 0
                binding.layoutCardAmt.tvCardAmtValue.setVisibility(View.GONE)
                binding.layoutPayment.labelSix.text = getString(R.string.default_amount)
                binding.layoutCardAmt.tvCardAmtValue.text = ""
                binding.layoutPayment.labelTwo.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Called when cardResult reports SUCCESS. It first swaps the shimmer back for the pay button.
     * Only when the error field is the E_CARD_COMPOSE event does it build a CreateSessionRequest
     * from the compose response id, the amount, "INR", the profile email, a phone number and the
     * return URL, then call callCreateSession. The result arrives on responseLiveData, and any
     * exception is ignored.
     */
    private fun reportSessionFailure(e: Resource) {
        binding.layoutPayment.labelThree.setVisibility(View.VISIBLE)
        binding.layoutPayment.shimmerBottom.setVisibility(View.GONE)

        try {
            GiftEventTracker.logGiftCardMakePayment(GiftMerchandiseFragment::class.simpleName)

            if (e.error === UiEvent.E_CARD_COMPOSE) {
                val eCardComposeResponseModel: ComposeECardDataResponseModel =
                    e.data as ComposeECardDataResponseModel

                val gson = Gson()
                val profileRaw = AppPreferences.prefModel.profileData
                // With no stored profile, fromJson on a null string returns null, and the checks
                // below then fall back to an empty email and the sender phone field.
                val profileData = gson.fromJson(profileRaw, ProfileData::class.java)

                val email: String? = if (profileData != null &&
                    !profileData.emailId.isNullOrEmpty()
                ) profileData.emailId else ""


                var phone: String
                // The profile number, when present, wins over the sender field and is cut to its
                // last 10 characters. Without one, the sender field's text is used as typed.
                if (profileData != null && !profileData.mobileNumber.isNullOrEmpty()) {
                    phone = profileData.mobileNumber ?: ""
                    // Drop the country code prefix
                    if (phone.length > 10) phone = phone.substring(phone.length - 10)
                } else {
                    phone = binding.layoutSenderDtl.etSndrPhone.text.toString()
                }


                val createSessionRequest = CreateSessionRequest(eCardComposeResponseModel.response.id,
                    selectedAmount.toString(),
                    "INR",
                    email,
                    phone,
                    AppPreferences.prefModel.pgReturnUrl,
                    null,
                    "ONLINE"
                )

                viewPaymentModel.callCreateSession(createSessionRequest, "Create Session API Failure For Gift Card")
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 8 is View.GONE. This hides all six field errors before a compose request is sent.
     */
    private fun resetErrorStates() {
        giftViewModel!!.amountErrorVisibility.setValue(8)
        giftViewModel!!.recipientNameErrorVisibility.setValue(8)
        giftViewModel!!.recipientPhoneErrorVisibility.setValue(8)
        giftViewModel!!.recipientEmailErrorVisibility.setValue(8)
        giftViewModel!!.senderNameErrorVisibility.setValue(8)
        giftViewModel!!.senderPhoneErrorVisibility.setValue(8)
    }

    /**
     * Hides the three recipient error texts directly on the views rather than through the view
     * model's visibility values.
     */
    private fun hideErrorViews() {
        if (binding.layoutRecipientDtl.layoutRcptNameError.tvError.getVisibility() == View.VISIBLE) {
            binding.layoutRecipientDtl.layoutRcptNameError.tvError.setVisibility(View.GONE)
        }

        if (binding.layoutRecipientDtl.layoutRcptPhoneError.tvError.getVisibility() == View.VISIBLE) {
            binding.layoutRecipientDtl.layoutRcptPhoneError.tvError.setVisibility(View.GONE)
        }

        if (binding.layoutRecipientDtl.layoutRcptEmailError.tvError.getVisibility() == View.VISIBLE) {
            binding.layoutRecipientDtl.layoutRcptEmailError.tvError.setVisibility(View.GONE)
        }
    }


    private fun observeGiftState() {

        // The value is read again from the LiveData instead of the observer's argument; a null
        // value, including the one set in onDestroyView, ends the callback.
        giftViewModel!!.getBannerState().observe(viewLifecycleOwner) { _ ->

            // --------------------------------------------------
            // Guards
            // --------------------------------------------------
            val state = giftViewModel?.getBannerState()?.value ?: return@observe
            val uiEvent = state.action


            when (uiEvent) {

                // --------------------------------------------------
                // Input Text Change Events
                // --------------------------------------------------
                UiEvent.CARD_AMOUNT_TEXT_CHANGED -> {
                    // A chip-driven change only clears amountEditing. Any other change means the
                    // user typed, so the chip analytics flag is dropped and amountTypedManually
                    // becomes true.
                    if (amountEditing) {
                        amountEditing = false
                    } else {
                        pendingAnalytics = false
                        giftViewModel?.amountTypedManually?.setValue(true)
                    }
                    // 0 is View.VISIBLE: a visible amount error is hidden as soon as the amount
                    // text changes.
                    if (giftViewModel!!.amountErrorVisibility.value == 0) {
                        giftViewModel!!.amountErrorVisibility.setValue(8) // GONE
                    }
                    // onAmountChanged receives the new text; state.data.toString() is the field's
                    // content.
                    onAmountChanged(state.data.toString())
                }

                UiEvent.RCPT_NAME_TEXT_CHANGED -> {
                    if (giftViewModel!!.recipientNameErrorVisibility.value == 0) {
                        giftViewModel!!.recipientNameErrorVisibility.setValue(8) // GONE
                    }
                    // Any empty field leads to payEnabled.setValue(false). A non-empty one calls
                    // bindValidationFields again.
                    validateFieldInput(state.data.toString())
                }


                UiEvent.RCPT_EMAIL_TEXT_CHANGED -> {
                    if (giftViewModel!!.recipientEmailErrorVisibility.value == 0)
                        giftViewModel!!.recipientEmailErrorVisibility.setValue(8) // GONE
                    validateFieldInput(state.data.toString())
                }

                UiEvent.RCPT_PHONE_TEXT_CHANGED -> {
                    if (giftViewModel!!.recipientPhoneErrorVisibility.value == 0)
                        giftViewModel!!.recipientPhoneErrorVisibility.setValue(8) // GONE
                    validateFieldInput(state.data.toString())
                }

                UiEvent.SENDER_NAME_TEXT_CHANGED -> {
                    if (giftViewModel!!.senderNameErrorVisibility.value == 0)
                        giftViewModel!!.senderNameErrorVisibility.setValue(8) // GONE
                    validateFieldInput(state.data.toString())
                }

                UiEvent.SENDER_PHONE_TEXT_CHANGED -> {
                    if (giftViewModel!!.senderPhoneErrorVisibility.value == 0)
                        giftViewModel!!.senderPhoneErrorVisibility.setValue(8) // GONE
                    validateFieldInput(state.data.toString())
                }


                UiEvent.ERROR_CARD_NAME -> {
                    // Like the other error branches, this reopens the sheet that holds the failing
                    // field before showing the message from state.data and the error underline.
                    toggleAmountSheet()
                    binding.layoutCardAmt.layoutCardNameError.tvError.text = state.data.toString()
                    giftViewModel!!.cardNameErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.cardNameLine.setValue(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line))
                }

                UiEvent.CARD_AMOUNT_INVALIDATE -> {
                    // Reopens the amount sheet and disables pay by passing an empty string to
                    // validateFieldInput before showing the error message from state.data.
                    toggleAmountSheet()
                    validateFieldInput("")
                    binding.layoutCardAmt.layoutAmountError.tvError.text = state.data.toString()
                    giftViewModel!!.amountErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getAmountLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }

                UiEvent.CARD_AMOUNT_VALIDATE -> {
                    // The analytics event fires only for a validation started by a recipient
                    // header tap, and only when amountTypedManually has a value.
                    if (submitRequested) {
                        submitRequested = false
                        giftViewModel!!.amountTypedManually.value?.let { userEdited -> GiftEventTracker.logGiftCardAmountEntry(pendingAnalytics, userEdited, GiftMerchandiseFragment::class.simpleName) }
                    }
                    amountValid = true
                    // amountValid is set first, so the sender header tap and submitGiftForm accept
                    // the amount afterwards even when the recipient sheet is not opened here.
                    if (!amountSelected) toggleRecipientSheet()
                }

                UiEvent.RECIPIENT_INPUT_VALIDATE -> {
                    // Sent after validateRecipientFields from a sender header tap; the sender
                    // sheet opens only when recipient validation passes.
                    toggleSenderSheet()
                }

                UiEvent.ERROR_RC_NAME -> {
                    // Recipient errors reopen the recipient sheet, disable pay and set the field's
                    // error text, visibility and underline.
                    toggleRecipientSheet()
                    validateFieldInput("")
                    binding.layoutRecipientDtl.layoutRcptNameError.tvError.text = state.data.toString()
                    giftViewModel!!.recipientNameErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getRecipientNameLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }

                UiEvent.ERROR_RC_EMAIL -> {
                    toggleRecipientSheet()
                    validateFieldInput("")
                    binding.layoutRecipientDtl.layoutRcptEmailError.tvError.text = state.data.toString()
                    giftViewModel!!.recipientEmailErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getRecipientEmailLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }

                UiEvent.ERROR_RC_PHONE -> {
                    toggleRecipientSheet()
                    validateFieldInput("")
                    binding.layoutRecipientDtl.layoutRcptPhoneError.tvError.text = state.data.toString()
                    giftViewModel!!.recipientPhoneErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getRecipientPhoneLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }

                UiEvent.ERROR_SR_NAME -> {
                    // Sender errors reopen the sender sheet in the same way; toggleSenderSheet
                    // also logs the sender-details event each time.
                    toggleSenderSheet()
                    validateFieldInput("")
                    binding.layoutSenderDtl.layoutSndrNameError.tvError.text = state.data.toString()
                    giftViewModel!!.senderNameErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getSenderNameLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }

                UiEvent.ERROR_SR_PHONE -> {
                    toggleSenderSheet()
                    validateFieldInput("")
                    binding.layoutSenderDtl.layoutSndrPhoneError.tvError.text = state.data.toString()
                    giftViewModel!!.senderPhoneErrorVisibility
                        .setValue(View.VISIBLE)
                    giftViewModel!!.getSenderPhoneLine().value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                }


                UiEvent.NO_INTERNET_CONNECTION -> {

                    // Brings the pay button back from the loading shimmer so the user can try
                    // again, and shows the message from state.data.
                    binding.layoutPayment.labelThree.visibility = View.VISIBLE
                    binding.layoutPayment.shimmerBottom.visibility = View.GONE

                    CustomSnackBar.showSnackBar(view = binding.root, message = state.data.toString())
                }

                UiEvent.ALL_VALID_INPUTS -> {

                    try {

                        // Clears the errors and swaps the pay button for the shimmer. The button
                        // comes back through the session result branches, a no-internet event or
                        // reportSessionFailure.
                        resetErrorStates()
                        binding.layoutPayment.labelThree.visibility = View.GONE
                        binding.layoutPayment.shimmerBottom.visibility = View.VISIBLE

                        val amount = selectedAmount

                        val rcptEmail = binding.layoutRecipientDtl.etRcptEmail.text.toString()
                        val rcptName = binding.layoutRecipientDtl.etRcptName.text.toString()
                        val rcptPhone = binding.layoutRecipientDtl.etRcptPhone.text.toString()
                        val message = binding.layoutSenderDtl.etMessage.text.toString()

                        // The sender email comes only from the saved profile, so a guest or a
                        // profile without an email sends an empty string.
                        var senderEmail: String? = ""
                        if (savedProfile != null && !savedProfile?.emailId.isNullOrEmpty()) senderEmail = savedProfile?.emailId

                        val senderName  = binding.layoutSenderDtl.etSndrName.text.toString()
                        val senderPhone = binding.layoutSenderDtl.etSndrPhone.text.toString()

                        // cardDetail, cardKey and cardCategory must be non-null here because of
                        // the !!; a missing one throws inside the try and is swallowed.
                        val cardEntry = cardDetail!!
                        val cardId = cardEntry.cardKey
                        val cName  = cardCategory
                        val cType  = cardEntry.cardName
                        val cUrl   = cardEntry.appCardImageUrl
                        val cCode  = cardEntry.portalCardImageUrl

                        val request = ComposeECardRequestModel(amount.toString(),
                            rcptEmail, rcptName, rcptPhone, message, senderEmail!!,
                            senderName, senderPhone, cardId!!, cName!!, cType, cUrl, cCode)

                        // The recipient email and mobile are written to the saved preferences
                        // before the compose request is submitted.
                        val preferences = AppPreferences.prefModel
                        preferences.recipient_email = rcptEmail
                        preferences.recipient_mobile = rcptPhone
                        AppPreferences.savePrefModel(preferences)

                        // The compose result comes back on cardResult and is handled in
                        // observeSessionState.
                        giftViewModel!!.submitCompose(request)

                    } catch (e: Exception) {
                    }
                }
                else -> {
                }
            }
        }
    }


    private fun observePaymentState() {


        viewPaymentModel.responseLiveData.observe(viewLifecycleOwner) { _ ->
            val response = viewPaymentModel.responseLiveData.value
            if (response != null) {
                when (response.status) {
                    UiEvent.SUCCESS -> try {
                        // Only a SUCCESS tagged CREATE_SESSION navigates; other successful
                        // responses on this LiveData are ignored.
                        if (response.error == UiEvent.CREATE_SESSION) {

                            AppUtils.dismissDialog()
                            AppUtils.hideKeyboard(requireActivity())

                            val bundle = Bundle()
                            // The payment flow receives the session response as PAYLOAD, the
                            // source tag, and a CardSelection with the card name, the amount as a
                            // string and the app image URL in both image slots, or "" when it is
                            // null.
                            bundle.putParcelable("PAYLOAD", response.data as CreateSessionResponseModel)
                            bundle.putString("SOURCE", "ECARD_SCREEN")
                            val selectionKey = UiConstants.selectedCardDataKey
                            bundle.putParcelable(
                                selectionKey,
                                CardSelection(cardDetail!!.cardName!!, selectedAmount.toString(), cardDetail!!.appCardImageUrl ?: "", cardDetail!!.appCardImageUrl ?: "")
                            )

                            Navigation.findNavController(binding.root)
                                .navigate(R.id.action_giftMerchandiseFragment_to_paymentFlowFragment, bundle)
                        }
                    } catch (e: Exception) {
                    }

                    UiEvent.FAIL_400 -> {
                        AppUtils.dismissDialog()
                        CustomSnackBar.showSnackBar(view = binding.root, message = response.data.toString(), activity = activity)
                    }
                    // Forbidden responses go to PermissionUtil.handleForbiddenError with the
                    // response text and this fragment.
                    UiEvent.FAIL_403 -> PermissionUtil.handleForbiddenError(response.data.toString(), this)

                    else -> CustomSnackBar.showSnackBar(view = binding.root, message = response.data.toString(), activity = activity)
                }
            }
        }
    }

    private fun observeSessionState() {

        // Handles the compose result; a null value, as set in onDestroyView, ends the callback.
        giftViewModel!!.cardResult.observe(viewLifecycleOwner) { _ ->

            val data = giftViewModel?.cardResult?.value ?: return@observe

            when (data.status) {

                UiEvent.SUCCESS -> {
                    // A successful compose goes on to create the payment session through
                    // reportSessionFailure.
                    reportSessionFailure(data)
                }

                UiEvent.FAIL_400 -> {
                    // Each failure branch brings the pay button back from the shimmer so another
                    // attempt is possible.
                    binding.layoutPayment.labelThree.visibility = View.VISIBLE
                    binding.layoutPayment.shimmerBottom.visibility = View.GONE
                    AppUtils.dismissDialog()
                    CustomSnackBar.showSnackBar(view = binding.root, message = data.data.toString(), activity = activity)
                }

                UiEvent.FAIL_403 -> {
                    binding.layoutPayment.labelThree.visibility = View.VISIBLE
                    binding.layoutPayment.shimmerBottom.visibility = View.GONE
                    PermissionUtil.handleForbiddenError(data.data.toString(), this)
                }

                else -> {

                    binding.layoutPayment.labelThree.visibility = View.VISIBLE
                    binding.layoutPayment.shimmerBottom.visibility = View.GONE
                    CustomSnackBar.showSnackBar(view = binding.root, message = data.data.toString(), activity = activity)
                }
            }
        }
    }

    /**
     * Highlights the amount card and refreshes the preview. A collapsed amount sheet is
     * half-expanded with the card image dimmed to half opacity, and when the recipient sheet is
     * open, both lower sheets are collapsed.
     */
    private fun toggleAmountSheet() {

        applyTopHighlightTheme()
        updateRecipientPreview()

        if (amountSheet!!.state == BottomSheetBehavior.STATE_COLLAPSED) {

            amountSheet!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            binding.imgVwAlpha.setVisibility(View.VISIBLE)
            binding.tvCardName.setVisibility(View.VISIBLE)
            binding.imgVwAlpha.setAlpha(0.5f)

        }
        if(recipientSheet!!.state== BottomSheetBehavior.STATE_HALF_EXPANDED){
            // Before the lower sheets are collapsed, touch listeners are attached across the
            // amount container's views, skipping children whose id is clCardAmtMain.
            attachTouchBlocker(binding.layoutCardAmt.clCardAmtMain)
            recipientSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
            senderSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    private fun openContactPicker(){
        // Picking from the Phone content URI gives a URI for a phone row. onActivityResult matches
        // the result by the same requestCode field.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        startActivityForResult(intent, requestCode)
    }
}
