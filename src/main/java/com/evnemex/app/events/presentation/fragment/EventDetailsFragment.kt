/*
 * Shows one registered event transaction: it reads the TXN_ID argument, asks EventViewModel for
 * the registration details and binds the reply into the header, date line, price breakdown, refund
 * list and feedback panel. Two LiveData streams drive the screen. uiState carries shimmer and
 * progress toggles and navigation payloads, while responseStatus carries results tagged by which
 * request finished, or failures. Taps arrive in onClick, which debounces them and then submits
 * feedback, opens cancel or view-details flows, sends the confirmation email, opens the help
 * center or fills a calendar intent. The binding and the loaded response outlive the view, so a
 * recreated view reuses them instead of loading again.
 */
package com.evnemex.app.events.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.provider.CalendarContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.data.model.request.SendEmailRegisteredEventRequest
import com.evnemex.app.events.presentation.adapter.RefundDetailsAdapter
import com.evnemex.app.events.presentation.viewmodel.EventViewModel
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack
import app.base.BlankFragment
import androidx.activity.result.contract.ActivityResultContracts
import app.converters.AppPreferences
import app.security2.CryptoUtils
import app.databinding.EventDetailsBinding
import app.di.DaggerViewModelFactory
import dialog.SuccessDialog
import app.model3.CancelEventReasonResponse
import zd.EventContent
import app.model3.RegisterEventDetail
import app.model3.RegisterEventDetailResponse
import app.model3.SendEmailRegisteredEventResponse
import order.OrderFeedbackRequest
import payment.request.TransactionRequest
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.domain.state.UiState
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class EventDetailsFragment : BlankFragment(), View.OnClickListener {

    /**
     * Kept across onDestroyView; onCreateView hands back this same root when the fragment's view
     * is recreated, so all bound text and visibility survive back navigation.
     */
    private lateinit var binding: EventDetailsBinding
    private lateinit var viewModel: EventViewModel
    /**
     * Last successful registration-detail reply. Click handlers and the EVENT_LIST branch read
     * txnId, dates and eventId from it, falling back to "" or null until the
     * REGISTERED_EVENT_DETAIL result has arrived.
     */
    private var registerEventDetailResponse: RegisterEventDetailResponse? = null
    /**
     * Assigned only when arguments exist. initViews reads it right after, so the first load needs
     * a non-null arguments bundle.
     */
    private lateinit var txnID: String
    /**
     * Whole-star rating currently chosen, truncated from the RatingBar float; 0 means no star
     * picked yet, which keeps the submit button disabled.
     */
    private var rating = 0
    /**
     * True once the server holds feedback for this transaction, either reported on load or
     * confirmed by a FEEDBACK_ORDER success. It stops the rating bar from submitting again and
     * lets text alone enable submit.
     */
    private var feedbackSaved = false

    /**
     * True when the pending feedback request came from a rating-bar change (empty comment), false
     * when it came from the submit button; the FEEDBACK_ORDER success branch uses it to pick what
     * to display.
     */
    private var ratingSubmitted: Boolean = false
    /**
     * Mirror of the feedback EditText. It starts as "" so the non-null assertions in
     * setupFeedbackInputs and onRatingChanged hold before the user types.
     */
    private var feedbackText: String? = ""

    // Set when the view is recreated with an existing binding, so the details are not reloaded
    private var bindingReady = false

    /**
     * Filled by the app component injection in onCreateView, which must run before
     * ViewModelProvider reads it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    override fun getLayout(): Int {
        return R.layout.fragment_event_details
    }

    /**
     * On first creation this injects dependencies, inflates the data-binding layout and builds a
     * fragment-scoped EventViewModel bound to the layout. On later calls it returns the kept root
     * and sets bindingReady, which tells initViews not to request the details again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View? {
        if (::binding.isInitialized) {
            bindingReady = true
            return binding.root
        }

        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate<EventDetailsBinding>(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            EventViewModel::class.java
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Clears both streams so that a recreated view's observers do not receive the last event
     * again, such as a navigation payload. Both observers return early on null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiState.value = null
        viewModel.responseStatus.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new observer is attached only when the stream has no active one. Otherwise observers
        // owned by the fragment itself are removed, and none is attached in this pass.
        if (viewModel.uiState.hasActiveObservers()) {
            viewModel.uiState.removeObservers(this)
        } else {
            observeEventData()
        }

        if (viewModel.responseStatus.hasActiveObservers()) {
            viewModel.responseStatus.removeObservers(this)
        } else {
            observeEventState()
        }
        initViews()
    }

    /**
     * Dispatches uiState actions. SHOW_SHIMMER and SHOW_EMAIL_SHIMMER carry a Boolean toggle.
     * EVENT_DATA carries an EventContent that is forwarded under "EVENT_DATA" to the
     * upcoming-event screen. NO_EVENT_DATA_FOUND shows its data as a snackbar message. Any other
     * action is ignored.
     */
    private fun observeEventData() {
        viewModel.uiState.observe(
            getViewLifecycleOwner()
        ) { state: UiState? ->
            if (viewModel.uiState.value == null) return@observe
            val uiEvent: UiState? = viewModel.uiState.value
            when (uiEvent!!.action) {
                // The cast expects a Boolean for this action; data of another type throws
                // ClassCastException.
                UiEvent.SHOW_SHIMMER -> setDetailsVisible(uiEvent.data as Boolean)
                UiEvent.HIDE_SHIMMER -> showProgress(false)
                UiEvent.EVENT_DATA -> {
                    showProgress(false)
                    val event = uiEvent.data as EventContent
                    val bundle = Bundle()
                    bundle.putParcelable("EVENT_DATA", event)
                    findNavController()
                        .navigate(R.id.action_eventDetailsFragment_to_upcomingEventDetailsFragment, bundle)
                }

                UiEvent.NO_EVENT_DATA_FOUND -> {
                    showProgress(false)
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = uiEvent.data.toString(),
                        activity = this.activity
                    )
                }

                UiEvent.SHOW_EMAIL_SHIMMER -> setSendingState(uiEvent.data as Boolean)

                else -> {
                }
            }
        }
    }

    /**
     * Dispatches responseStatus. On SUCCESS the error field is used as a tag naming which request
     * finished, and tags not listed here are ignored. Every other status is treated as a failure:
     * spinners are cleared and data is shown as the message.
     */
    private fun observeEventState() {
        viewModel.responseStatus.observe(
            getViewLifecycleOwner()
        ) { state: Resource? ->
            if (viewModel.responseStatus.value == null) return@observe
            val uiEvent: Resource? = viewModel.responseStatus.value
            when (uiEvent!!.status) {
                UiEvent.SUCCESS -> {
                    // The detail load finished. The reply is stored before binding because
                    // updateRatingState, reached from bindEventDetails, reads the stored field,
                    // not the parameter.
                    if (uiEvent.error == UiEvent.REGISTERED_EVENT_DETAIL) {
                        registerEventDetailResponse =
                            uiEvent.data as RegisterEventDetailResponse
                        bindEventDetails(registerEventDetailResponse?.response)
                        setDetailsVisible(false)
                    } else if (uiEvent.error == UiEvent.FEEDBACK_ORDER) {
                        setDetailsVisible(false)
                        this.feedbackSaved = true
                        this.showRating(
                            rating.toString(),
                            if (ratingSubmitted) "" else feedbackText!!
                        )
                        if (!ratingSubmitted) {
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = getString(R.string.feedback_saved_successfully),
                                activity = this.activity
                            )
                        }
                    } else if (uiEvent.error == UiEvent.EVENT_LIST) {
                        // Requests the single event by the decrypted eventId of the loaded
                        // transaction, or by the decryption of "" when nothing has loaded yet.
                        viewModel.fetchEventById(
                            CryptoUtils.decrypt(registerEventDetailResponse?.response?.eventId ?: "")
                        )
                    } else if (uiEvent.error == UiEvent.CANCEL_EVENT_REASON_LIST) {
                        val cancelEventReasonResponse =
                            uiEvent.data as CancelEventReasonResponse
                        showProgress(false)
                        val bundle2 = Bundle()
                        // Builds the cancel-reason screen's arguments: IS_FROM_ACCOUNT is passed
                        // on when set, otherwise IS_FROM_UPCOMING is copied through. The else
                        // branch calls requireArguments, so reaching it without arguments throws
                        // IllegalStateException.
                        if (getArguments() != null && requireArguments().getBoolean(
                                "IS_FROM_ACCOUNT"
                            )
                        ) {
                            bundle2.putBoolean("IS_FROM_ACCOUNT", true)
                        } else {
                            bundle2.putBoolean(
                                "IS_FROM_UPCOMING",
                                requireArguments().getBoolean("IS_FROM_UPCOMING")
                            )
                        }
                        bundle2.putString("SOURCE", "EVENT_DETAILS")
                        // toString on a null txnId gives the text "null", not an empty string.
                        bundle2.putString(
                            "EVENT_DATA",
                            registerEventDetailResponse?.response?.txnId.toString()
                        )
                        bundle2.putParcelable(
                            "EVENT_REASON_DATA",
                            cancelEventReasonResponse.response
                        )
                        findNavController()
                            .navigate(R.id.action_eventDetailsFragment_to_cancelEventReasonFragment, bundle2)
                    } else if (uiEvent.error == UiEvent.SEND_EVENT_EMAIL) {
                        val emailResponse = uiEvent.data as SendEmailRegisteredEventResponse
                        setSendingState(false)
                        showEmailSentDialog(emailResponse)
                    }
                }

                else -> {
                    // Failure path. Both spinners are reset so the title button and email icon are
                    // usable again; the details shimmer is hidden only when the eventsDataRefresh
                    // preference is set.
                    this.showProgress(false)
                    this.setSendingState(false)
                    if (AppPreferences.prefModel.eventsDataRefresh) {
                        setDetailsVisible(false)
                    }
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = uiEvent.data.toString(),
                        activity = getActivity()
                    )
                }
            }
        }
    }

    /**
     * Runs for every created view. Only the first creation reads TXN_ID, resets the rating label
     * to "0", encrypts the id and starts the detail load. Toolbar, feedback inputs, click
     * listeners, back key and bill labels are wired every time, because the listeners belong to
     * this fragment instance.
     */
    override fun initViews() {
        if (!bindingReady) {
            val bundle = getArguments()
            if (bundle != null) {
                // A bundle without TXN_ID yields an empty id, which is still encrypted and
                // requested.
                txnID = arguments?.getString("TXN_ID") ?: ""
            }
            binding.actionSection.textE.text = getString(R.string._0_5, "0")
            val encryptTxnId = CryptoUtils.encrypt(txnID)
            viewModel.loadRegisteredEventDetail(TransactionRequest(encryptTxnId))
        }
        setupToolbar()
        // Submit starts disabled; setupFeedbackInputs re-enables it when feedbackText already
        // holds text from an earlier view.
        disableSubmit()
        setupFeedbackInputs()
        setClickListeners()
        setupBackKeyListener()
        setClickListeners()
        setupBillDetailLabels()
    }

    /**
     * Fixed labels for the bill card; the delivery-charge row never applies to events and is
     * always hidden.
     */
    private fun setupBillDetailLabels() {
        binding.eventPrice.text = getString(R.string.bill_detail_text)
        binding.infoSection.tvSubTotalLabel.text = getString(R.string.sub_total)
        binding.infoSection.tvTotalLabel.text = getString(R.string.total_text)
        binding.infoSection.layoutDeliveryCharge.visibility = View.GONE
    }

    /**
     * Fills the screen from one registration record; a null record leaves the screen unchanged. It
     * ends by choosing between the cancelled look and restoring saved feedback, so it must run
     * after registerEventDetailResponse is stored.
     */
    private fun bindEventDetails(d: RegisterEventDetail?) {
        if (d == null) return

        binding.reviewRating.text = d.eventName
        // The event number line shows the decrypted eventId; a null id is decrypted as the text
        // "null".
        binding.reviewBody.text = getString(
            R.string.event_no_1,
            CryptoUtils.decrypt(d.eventId.toString())
        )

        val layoutManager =
            FlexboxLayoutManager(TSBApplication.getAppContext())
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        // The refund section is shown only for a non-empty list. A null list leaves the adapter
        // unset, and an empty list gets an adapter with no rows.
        if (!d.refundDetails.isNullOrEmpty()) binding.venueLayout.visibility = View.VISIBLE
        binding.relatedList.adapter =
            d.refundDetails?.let { RefundDetailsAdapter(it) }

        try {
            // eventDate must be "yyyy-MM-dd". The footer uses a full weekday and month name, the
            // ticket line an abbreviated weekday, both in the device's default locale, plus the
            // start time formatted by AppUtils. Any exception in this block, including a parse
            // failure, puts the raw eventDate in both views instead.
            if (!d.eventDate.isNullOrEmpty() && !d.eventStartTime.isNullOrEmpty()) {
                val eventDate = d.eventDate
                val eventStartTime = d.eventStartTime
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val date = sdf.parse(eventDate)
                val weekDateFormat = SimpleDateFormat("EEEE, dd MMMM")
                val formattedDate = weekDateFormat.format(date)
                binding.footerPrice.text = formattedDate + " at " +
                        AppUtils.formatTimeForLocale(
                            eventStartTime ?: "",
                            TSBApplication.getAppContext()
                        )
                if (d.attendOnline) {
                    binding.eventVenue.visibility = View.VISIBLE
                    binding.priceIcon.visibility = View.VISIBLE
                } else {
                    binding.eventVenue.visibility = View.GONE
                    binding.priceIcon.visibility = View.GONE
                }
                val calendarDate = sdf.parse(eventDate)
                val newDateFormat = SimpleDateFormat("EE, dd MMMM")
                val description =
                    newDateFormat.format(calendarDate) + " | " + AppUtils.formatTimeForLocale(
                        eventStartTime ?: "",
                        TSBApplication.getAppContext()
                    )
                binding.ticketCount.text = " $description"
            }
        } catch (e: Exception) {
            binding.ticketCount.text = d.eventDate
            binding.footerPrice.text = d.eventDate
        }

        try {
            // Duration is taken as whole minutes. Any conversion or formatting exception is
            // swallowed, leaving the view's previous text.
            binding.ticketDescription.text =
                formatDuration(d.duration?.toInt() ?: 0)
        } catch (e: Exception) {
        }
        // The description arrives as HTML and is converted to styled text, then trimmed of
        // surrounding whitespace.
        binding.ticketPrice.text = AppUtils.fromHtml(d.eventDescription)?.trim()
        // Only a positive price fills the price label; a free event keeps whatever eventDate
        // already shows, and its subtotal reads 0.00 after the currency symbol.
        if (d.eventPrice > 0.0) {
            binding.eventDate.text =
                TSBApplication.getAppContext().getString(R.string.rupees_symbol) +
                        AppUtils.formatTwoDecimals(d.eventPrice)
            val subTotal = getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(d.eventPrice)
            binding.infoSection.tvSubTotal.text = subTotal
        } else  {
            binding.infoSection.tvSubTotal.text = getString(R.string.rupees_symbol) + "0.00"
        }

        // Repeated outside the try block so the online-venue row and its icon follow attendOnline
        // even when the dates are missing or fail to parse.
        if (d.attendOnline) {
            binding.eventVenue.visibility = View.VISIBLE
            binding.priceIcon.visibility = View.VISIBLE
        } else {
            binding.eventVenue.visibility = View.GONE
            binding.priceIcon.visibility = View.GONE
        }

        // The discount is shown as a negative amount; the store credit is always the symbol
        // followed by 0.
        var discount = "-" + getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(d.discount.toDouble())
        var storeCredit = getString(R.string.rupees_symbol) + "0"

        // The total shows paidAmount from the server without a currency symbol and is not derived
        // from the other rows.
        binding.infoSection.tvTotal.text =  AppUtils.formatTwoDecimals(d.paidAmount)
        binding.infoSection.layoutPackingCharge.visibility = View.GONE
        binding.infoSection.layoutTip.visibility = View.GONE
        binding.infoSection.layoutCoupon.visibility = View.GONE
        binding.infoSection.tvDiscount.text = discount
        binding.infoSection.tvStoreCredit.text = storeCredit

        // Tax is charged on the price after the discount
        val calculatedTax = ((d.eventPrice - d.discount) / 100) * (d.tax)
        // tax is a percentage of price minus discount: price 500, discount 100 and tax 18 give
        // (400 / 100) * 18 = 72, shown as the symbol plus 72.00.
        binding.infoSection.tvTax.text = getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(calculatedTax)

        // A past or live transaction can no longer be cancelled, so the cancel/view button and the
        // footer are hidden.
        if (d.pastTranscation == true || d.isLive) {
            binding.titleText.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE
        }

        // "How was it?" is asked once the event has taken place (past, or live / its recording).
        viewModel.listVisibility.value = if (d.pastTranscation == true || d.isLive) View.VISIBLE else View.GONE
        // The status comparison ignores case. A cancelled transaction gets the cancelled look,
        // which also hides the feedback list; otherwise any feedback already on the server is
        // shown.
        if ("CANCELLED".equals(d.txnStatus, ignoreCase = true)) {
            showCancelledState()
        } else {
            updateRatingState()
        }
    }

    /**
     * Turns the title button into a filled "view details" button. onClick compares the button text
     * with this same string to choose the event-list fetch over loading cancel reasons. The
     * event-number line is replaced by a red "cancelled" badge, the price text is greyed and the
     * footer is hidden.
     */
    private fun showCancelledState() {
        viewModel.listVisibility.value = View.GONE
        binding.titleText.background = ContextCompat.getDrawable(
            TSBApplication.getAppContext(),
            R.drawable.common_button_background_16
        )
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.getAppContext(),
                R.color.whites_white_100_primary
            )
        )
        binding.titleText.setText(getString(R.string.view_details))
        binding.eventDate.setTextColor(
            ContextCompat.getColor(
                TSBApplication.getAppContext(),
                R.color.blacks_black_038
            )
        )
        binding.reviewBody.setTextColor(
            ContextCompat.getColor(
                TSBApplication.getAppContext(),
                R.color.ui_kit_error_red
            )
        )
        binding.reviewBody.setBackground(
            ContextCompat.getDrawable(
                TSBApplication.getAppContext(),
                R.drawable.password_error_red_bg
            )
        )
        binding.reviewBody.setText(getString(R.string.cancelled))
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * Restores feedback the server already holds. It marks it saved before showRating, for the
     * same reason as in the FEEDBACK_ORDER branch, and does nothing when no record is loaded or no
     * feedback was submitted.
     */
    private fun updateRatingState() {
        val item = registerEventDetailResponse?.response ?: return
        if (item.feedbackSubmitted) {
            val rating: Int? = item.feedbackRating
            val comment: String? = item.feedbackComment
            feedbackSaved = true
            showRating(rating.toString(), comment ?: "")
        }
    }

    /**
     * Submit is enabled only when the text is non-empty and either a star is chosen or feedback is
     * already saved. Clearing the text always disables it. The RatingBar listener forwards every
     * change, including programmatic ones, to onRatingChanged.
     */
    private fun setupFeedbackInputs() {
        binding.actionSection.textF.setOnClickListener(this)
        binding.actionSection.ratingBar.setOnRatingBarChangeListener(
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
                onRatingChanged(ratingBar, rating, fromUser)
            })

        if (feedbackText!!.length > 0) {
            enableSubmit()
        } else {
            disableSubmit()
        }

        binding.actionSection.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                feedbackText = editable.toString()
                if (editable!!.length > 0) {
                    if (rating > 0 || feedbackSaved) {
                        enableSubmit()
                    } else {
                        disableSubmit()
                    }
                } else {
                    disableSubmit()
                }
            }
        })
    }

    /**
     * Truncates the bar value (3.5 becomes 3) and updates the label. The first non-zero rating
     * before any saved feedback is sent at once with an empty comment and flagged as rating-only;
     * later changes only update rating for the submit button.
     */
    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val r = rating.toInt()
        binding.actionSection.textE.text = getString(R.string._0_5, r.toString())
        this.rating = r
        if (this.rating > 0 && !this.feedbackSaved) {
            ratingSubmitted = true
            viewModel.submitOrderFeedback(
                OrderFeedbackRequest(
                    registerEventDetailResponse?.response?.txnId ?: "",
                    "",
                    this.rating
                )
            )
        }
    }

    /**
     * Three layouts. Saved feedback with no comment shows a read-only bar whose star count equals
     * the rating, so 4 draws four filled stars; feedbackRating must then be integer text. A
     * comment shows the rating label and the comment text. Otherwise only the comment layout is
     * shown.
     */
    private fun showRating(feedbackRating: String, feedbackComment: String) {
        binding.actionSection.root.visibility = View.VISIBLE

        if (feedbackSaved && TextUtils.isEmpty(feedbackComment)) {
            val rating = feedbackRating.toInt()
            this.rating = rating
            binding.actionSection.textE.text = getString(R.string._0_5, feedbackRating)
            binding.actionSection.layoutA.visibility = View.VISIBLE
            binding.actionSection.ratingBar.setIsIndicator(true)
            binding.actionSection.ratingBar.numStars = rating
            binding.actionSection.ratingBar.rating = rating.toFloat()
        } else if (feedbackComment.isNotEmpty()) {
            binding.actionSection.layoutB.visibility = View.VISIBLE
            binding.actionSection.layoutA.visibility = View.GONE
            binding.actionSection.textD.text = getString(R.string._0_5, feedbackRating)
            binding.actionSection.textB.text = feedbackComment
        } else {
            binding.actionSection.layoutB.visibility = View.VISIBLE
            binding.actionSection.layoutA.visibility = View.GONE
        }
    }

    /**
     * The dimmed alpha of 0.2 signals the disabled state, since isEnabled alone does not change
     * how a text view looks.
     */
    fun disableSubmit() {
        binding.actionSection.textF.isEnabled = false
        binding.actionSection.textF.alpha = 0.2f
    }

    fun enableSubmit() {
        binding.actionSection.textF.isEnabled = true
        binding.actionSection.textF.alpha = 1f
    }

    /**
     * Styles the shared toolbar for this screen; the back arrow goes through onClick so that it
     * follows the same routing as the hardware back key.
     */
    private fun setupToolbar() {
        binding.progressSection.contentLayout.setBackgroundColor(
            requireContext().getColor(R.color.whites_white_100_primary)
        )
        binding.progressSection.titleText.setTextColor(
            requireContext().getColor(R.color.blacks_black_100)
        )
        binding.progressSection.backImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.navigation_left_black_058_icon
            )
        )
        binding.progressSection.titleText.setText("Order Details")
        binding.progressSection.backImage.setOnClickListener(this)
    }

    /**
     * Time of the last accepted tap, on the elapsedRealtime clock, shared by every view routed
     * through onClick.
     */
    private var lastClickTime = 0L

    override fun setClickListeners() {
        binding.actionSection.textF.setOnClickListener(this)
        binding.actionSection.textA.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.favoriteIcon.setOnClickListener(this)
        binding.heroImage.setOnClickListener(this)
    }

    /**
     * Set once the calendar editor returns RESULT_OK; from then on taps on the calendar image do
     * nothing for this fragment instance.
     */
    private var resultOk = false

    /**
     * The root view must be focusable in touch mode and hold focus to receive key events. Only the
     * release of the back key is handled, and a true result consumes it.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackKey(
                keyCode, event
            )
        }
    }

    /**
     * Back routing. A SOURCE containing EVENT_CANCEL_DIALOG without IS_FROM_UPCOMING pops to the
     * recent-order screen when it is among the nav host's fragments, or else navigates up. A
     * SOURCE containing IS_FROM_UPCOMING navigates up. The IS_FROM_UPCOMING flag pops to the
     * upcoming-event screen, keeping it. Everything else navigates up.
     */
    private fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_UP) return false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")!!
                    .contains("EVENT_CANCEL_DIALOG") && !requireArguments().getBoolean(
                    "IS_FROM_UPCOMING"
                )
            ) {
                val navHostFragment =
                    TSBApplication.getHomeActivity().navHostFragment
                // The match uses the simple class name as text, so renaming that class would make
                // this branch always fall back to navigateUp.
                val fragment = navHostFragment.childFragmentManager.fragments.stream()
                    .filter { fragment: Fragment? -> fragment?.javaClass?.simpleName == "RecentOrderFragment" }.findAny()
                    .orElse(null)
                if (fragment != null) {
                    findNavController()
                        .popBackStack(R.id.recentOrderFragment, false)
                } else {
                    Navigation.findNavController(binding.progressSection.backImage)
                        .navigateUp()
                }
            } else if (requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")!!
                    .contains("IS_FROM_UPCOMING")
            ) {
                findNavController().navigateUp()
            } else if (requireArguments().getBoolean("IS_FROM_UPCOMING")) {
                findNavController()
                    .popBackStack(R.id.upcomingEventDetailsFragment, false)
            } else {
                findNavController().navigateUp()
            }
            return true
        }
        return false
    }

    /**
     * The debounce uses elapsedRealtime, which wall-clock changes do not affect. Taps at 10000 ms
     * and 11200 ms differ by 1200, so the second is dropped, and lastClickTime stays at 10000
     * because dropped taps do not update it.
     */
    override fun onClick(v: View?) {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return
        lastClickTime = SystemClock.elapsedRealtime()

        when (v?.id) {
            // Same routing as handleBackKey, so changes to one branch need matching changes in the
            // other.
            binding.progressSection.backImage.id -> {
                if (requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")!!
                        .contains("EVENT_CANCEL_DIALOG") && !requireArguments().getBoolean(
                        "IS_FROM_UPCOMING"
                    )
                ) {
                    val navHostFragment =
                        TSBApplication.getHomeActivity().navHostFragment
                    val fragment =
                        navHostFragment.childFragmentManager.fragments.stream()
                            .filter { fragment: Fragment? -> fragment?.javaClass?.simpleName == "RecentOrderFragment" }
                            .findAny().orElse(null)
                    if (fragment != null) {
                        findNavController().popBackStack(
                            R.id.recentOrderFragment,
                            false
                        )
                    } else {
                        Navigation.findNavController(binding.progressSection.backImage)
                            .navigateUp()
                    }
                } else if (requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE")!!
                        .contains("IS_FROM_UPCOMING")
                ) {
                    findNavController().navigateUp()
                } else if (requireArguments().getBoolean("IS_FROM_UPCOMING")) {
                    findNavController()
                        .popBackStack(R.id.upcomingEventDetailsFragment, false)
                } else {
                    findNavController().navigateUp()
                }
            }

            binding.actionSection.textF.id -> submitFeedback()
            binding.actionSection.textA.id -> navigateToHelpCenter()
            // The button's current text picks the action: "view details" (set for cancelled
            // transactions) fetches the event list, anything else loads cancel reasons. The
            // progress spinner stays until the reply handler or the failure branch hides it.
            binding.titleText.id -> {
                showProgress(true)
                if (binding.titleText.getText() == getString(R.string.view_details)) {
                    viewModel.fetchEventListWithCheck()
                } else {
                    viewModel.loadCancelReasons()
                }
            }

            // The icon is swapped for a spinner until the SEND_EVENT_EMAIL success or a failure
            // resets it.
            binding.favoriteIcon.id -> {
                setSendingState(true)
                viewModel.sendRegisteredEventEmail(
                    SendEmailRegisteredEventRequest(
                        registerEventDetailResponse?.response?.txnId ?: ""
                    )
                )
            }

            // Builds a calendar insert from the loaded record. Date and time are joined with "T"
            // and parsed as yyyy-MM-dd'T'HH:mm in the default time zone; start 18:30 on the event
            // date becomes that local instant in epoch milliseconds. Any missing part shows an
            // error snackbar, and a parse failure is only logged.
            binding.heroImage.id -> {
                if (resultOk) return
                val eventDate = registerEventDetailResponse?.response?.eventDate
                val startDate = registerEventDetailResponse?.response?.eventStartTime
                val endDate = registerEventDetailResponse?.response?.eventEndDate
                val endTime = registerEventDetailResponse?.response?.eventEndTime

                val startDateTime = "$eventDate" + "T" + startDate
                val endDateTime = "$endDate" + "T" + endTime

                if (eventDate.isNullOrEmpty() || startDate.isNullOrEmpty() || endDate.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = getString(R.string.calendar_error_message),
                        activity = activity
                    )
                } else {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")

                        val startMs =
                            inputFormat.parse(startDateTime).time
                        val endMs =
                            inputFormat.parse(endDateTime).time

                        val calendarIntent = Intent(Intent.ACTION_EDIT)
                        calendarIntent.type = "vnd.android.cursor.item/event"
                        calendarIntent.putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            startMs
                        )
                        calendarIntent.putExtra("time", true)
                        calendarIntent.putExtra("rule", "FREQ=YEARLY")
                        val eventDescription = registerEventDetailResponse?.response?.eventName
                        calendarIntent.putExtra(CalendarContract.Events.TITLE, eventDescription)
                        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMs)
                        activityLauncher.launch(calendarIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment reaches the CREATED state.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        this.onActivityResultReceived(
            result
        )
    }

    private fun onActivityResultReceived(activityResult: ActivityResult?) {
        if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
            resultOk = true
        }
    }


    /**
     * Shows the first server message, or a default text when the list is null or empty. The dialog
     * cannot be dismissed by back or outside taps, and its window is made transparent so the
     * dialog layout supplies its own shape.
     */
    private fun showEmailSentDialog(response: SendEmailRegisteredEventResponse) {
        val messages = response.response
        val text = if (messages.isNullOrEmpty()) {
            getString(R.string.email_sent_successfully)
        } else {
            messages[0].toString()
        }
        val dialog = SuccessDialog(
            requireContext(),
            UiEvent.SEND_EVENT_EMAIL,
            text,
            showCancelButton = false,
            callBack = EventDialogCallback()
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Needs both a star rating and non-empty text; otherwise the tap does nothing. ratingSubmitted
     * is cleared so the success branch shows the comment and the saved snackbar.
     */
    private fun submitFeedback() {
        if (rating > 0 && !feedbackText.isNullOrEmpty()) {
            ratingSubmitted = false
            val eventRegistrationId = registerEventDetailResponse?.response?.txnId ?: ""
            val request = OrderFeedbackRequest(
                eventRegistrationId,
                feedbackText!!,
                rating
            )
            viewModel.submitOrderFeedback(request)
        }
    }

    private fun navigateToHelpCenter() {
        val bundle = Bundle()
        // The argument key is read from a string resource, so the receiving screen must use that
        // same resource.
        bundle.putString(getString(R.string.from), "ORDER_DETAILS_SCREEN")
        Navigation.findNavController(binding.actionSection.textA)
            .navigate(R.id.action_eventDetailsFragment_to_helpCenterFragment, bundle)
    }

    /**
     * INVISIBLE keeps the icon's space in the layout while the spinner shows, so neighbouring
     * views do not shift.
     */
    private fun setSendingState(isSending: Boolean) {
        if (isSending) {
            viewModel.sendEmailVisibility.value = View.VISIBLE
            binding.favoriteIcon.visibility = View.INVISIBLE
        } else {
            viewModel.sendEmailVisibility.value = View.GONE
            binding.favoriteIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Both dialog button callbacks are empty; the email dialog triggers no follow-up action here.
     */
    private class EventDialogCallback : SuccessDialogButtonCallBack {
        override fun onPrimaryButtonClick(action: UiEvent) {
        }

        override fun onSecondaryButtonClick(action: UiEvent) {
        }
    }

    /**
     * Toggles the view model's registerVisibility and hides the title button while a title-button
     * request runs; INVISIBLE keeps its space.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            viewModel.registerVisibility.value = View.VISIBLE
            binding.titleText.visibility = View.INVISIBLE
        } else {
            viewModel.registerVisibility.value = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * true means loading: the shimmer is shown and the scroll content hidden; false reverses both.
     */
    private fun setDetailsVisible(show: Boolean) {
        if (show) {
            binding.reviewShimmer.visibility = View.VISIBLE
            binding.scrollView.visibility = View.INVISIBLE
        } else {
            binding.reviewShimmer.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Pads the minutes to two digits and adds hours only when there is at least one: 125 gives "2
     * hour 05 minutes long", 45 gives "45 minutes long" and 0 gives "00 minutes long".
     */
    private fun formatDuration(durationInMinutes: Int): String {
        var minutesPart: String = (durationInMinutes % 60).toString()
        if (minutesPart.length == 1) {
            minutesPart = "0$minutesPart"
        }

        val hours = durationInMinutes / 60
        return if (hours > 0) {
            "$hours hour $minutesPart minutes long"
        } else {
            "$minutesPart minutes long"
        }
    }
}
