/*
 * Shows one digital gift card and lets the user pick an amount, either by tapping denomination
 * chips that add to the typed value or by typing into a bottom sheet, and then starts payment.
 * initViews reads the card from the "CARD_DATA" argument, fills the view model, builds the chips
 * and sets up the sheet. Typed text reaches onAmountChanged as ON_TEXT_CHANGES events on uiEvents,
 * and the add button asks the view model to validate. Results on responseLiveData run a two-step
 * chain: an ADD_DIGITAL_CARD success calls callCreateSession, and a CREATE_SESSION success
 * navigates to the payment flow. viewModel.cardAmount holds the amount with the rupee symbol in
 * front, and later steps strip that first character off.
 */
package com.evnemex.app.payment.presentation.fragment

import model.filter.CardAmountModel
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.presentation.adapter.AmountSuggestionAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.databinding.PaymentBinding6
import app.di.DaggerViewModelFactory
import app.card.model.DigitalCardInitiateDataResponseModel
import app.card.model.Cards
import app.model2.CreateSessionResponseModel
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.selection.CardSelection
import app.checkout.CreateSessionRequest
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * Implements View.OnClickListener, so the single onClick below serves all five views registered in
 * setClickListeners and tells them apart by view id.
 */
class DigitalCardDetailFragment : BlankFragment(), View.OnClickListener {

    /**
     * Parsed from arguments in initViews. If the argument is absent it stays null, and no chips,
     * image or corner shape are set up. The CREATE_SESSION branch reads it with !!.
     */
    private var cardData: Cards? = null
    private lateinit var binding: PaymentBinding6
    private lateinit var viewModel: PaymentViewModel
    private var hideNavigationCallback: HideBottomNavigation? = null

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Null until configureBottomSheet runs from initViews. onClick and onCardAmountError
     * dereference it with !!, so they depend on initViews having run first.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The same list object is handed to AmountSuggestionAdapter. onAmountChanged edits the
     * isSelected flags in place and then notifies the adapter, so the two must stay the same
     * instance.
     */
    private var amountChips = ArrayList<CardAmountModel>()
    /**
     * One-shot flag. A chip tap sets it to false just before writing the field. The next
     * onAmountChanged call then does nothing except set it back to true, so the chip's own text
     * write is not treated as typing.
     */
    private var isAmountWatcherEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must run before ViewModelProvider below, because viewModelFactory is lateinit and is
        // filled only by this injection.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Scoped to this fragment, so the view model and its LiveData live and die with this
        // screen, not with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        // Lets the layout's bound LiveData fields, such as the card name and the visibility
        // values, update the views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.buy_digital_card_product_detail,
            DigitalCardDetailFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }


    @SuppressLint
    override fun initViews() {
        // Before any amount is chosen, the total reads as the rupee symbol followed by the
        // default_amount string, the same text onAmountChanged restores when the field is emptied.
        binding.layoutCurrentItm.tvTotalAmount.text =
            TSBApplication.mainAppContext.getString(R.string.rupees_symbol) + TSBApplication.mainAppContext.getString(
                R.string.default_amount
            )

        try {
            // If the activity does not implement HideBottomNavigation, the cast throws
            // ClassCastException. The empty catch leaves the callback null and the navigation bar
            // untouched.
            hideNavigationCallback = activity as HideBottomNavigation?
            hideNavigationCallback?.onClose()
        } catch (e: Exception) {
        }

        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeUiEvents()
        }

        if (viewModel.responseLiveData.hasActiveObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else {
            observeSessionResult()
        }


        // Setup bottom sheet callbacks
        setupBottomSheetCallbacks()

        setClickListeners()

        // A missing bundle or key yields null. The view model still receives that null through
        // cardInfoLiveData.
        cardData = arguments?.getParcelable<Cards>("CARD_DATA")
        viewModel.cardInfoLiveData.value = cardData

        if (cardData != null) {
            viewModel.cardName.value = cardData?.cardName
            viewModel.cardDescription.value = cardData?.cardDescription

            // Chips are built only for a present card. Without one, the amounts list gets no
            // adapter.
            setupAmountOptions(cardData?.cardDenominations)
            // 20dp converted to pixels rounds only the two top corners of the image. The bottom
            // corners keep whatever the existing shape model had.
            val radiusPx = AppUtils.dpToPx(20, TSBApplication.mainAppContext)

            binding.imgPortalCard.shapeAppearanceModel =
                binding.imgPortalCard.shapeAppearanceModel.toBuilder().setTopLeftCorner(
                    CornerFamily.ROUNDED, radiusPx.toFloat()
                ).setTopRightCorner(
                    CornerFamily.ROUNDED, radiusPx.toFloat()
                ).build()

            // gc_placeholder is handed to ImageLoader together with the possibly null image URL.
            ImageLoader.loadImage(
                binding.imgPortalCard,
                cardData?.appCardImageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.gc_placeholder
                )
            )
        }

        // Starts in the collapsed style with the add button disabled, because no amount exists
        // yet.
        setSheetExpandedStyle(false)
        setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, false)
        binding.layoutCurrentItm.tvPaymentOptions.text = getString(R.string.other_payment_methods)

    }


    /**
     * Sorts the caller's list in place, so cardData's denominations end up ascending. For example,
     * [500, 100, 1000] becomes chips "100", "500", "1000". A null list leaves amountChips empty,
     * but the adapter is still attached.
     */
    private fun setupAmountOptions(cardDenominations: ArrayList<Int>?) {
        amountChips.clear()

        cardDenominations?.sort()

        cardDenominations?.indices?.forEach {
            amountChips.add(
                CardAmountModel(
                    amount = cardDenominations[it].toString(), isSelected = false
                )
            )
        }

        binding.layoutBottomSheet.rvAmounts.layoutManager =
            LinearLayoutManager(TSBApplication.appContext, RecyclerView.HORIZONTAL, false)
        // Chip taps add to the current value rather than replacing it. With 500 in the field,
        // tapping the chip tagged 100 writes 600, and an empty field counts as 0. The chip's tag
        // must be an integer string, because it goes through toInt.
        binding.layoutBottomSheet.rvAmounts.adapter = AmountSuggestionAdapter(amountChips) { view ->

            val currentValue = if (!TextUtils.isEmpty(binding.layoutBottomSheet.etAmount.text)) {
                // toInt accepts only an integer string, so the field's text must be a whole number
                // here.
                binding.layoutBottomSheet.etAmount.text.toString().toInt()
            } else {
                0
            }
            val addAmount = view.tag.toString().toInt()
            val amount = currentValue + addAmount

            // Cleared before setText so the resulting text change is skipped in onAmountChanged.
            // That call would otherwise reset every chip's selection and recompute cardAmount with
            // rounding down.
            isAmountWatcherEnabled = false
            binding.layoutBottomSheet.etAmount.setText(amount.toString())
            AppUtils.focusAndMoveCursorToEnd(binding.layoutBottomSheet.etAmount)
            viewModel.cardAmount.value =
                TSBApplication.appContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                    binding.layoutBottomSheet.etAmount.text.toString().toDouble()
                )

            // The button is enabled only when the summed amount is above zero after rounding down
            // to two decimals, so a total of 0 keeps it disabled.
            if (AppUtils.formatTwoDecimalsRoundDown(amount.toDouble()).toDouble() > 0) {
                setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, true)
            } else {
                setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, false)
            }
        }
    }


    override fun setClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.headerAction.setOnClickListener(this)
        binding.layoutBottomSheet.sheetHeader.setOnClickListener(this)
        binding.layoutCurrentItm.tvAddToCard.setOnClickListener(this)
        binding.viewOverlay.setOnClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_digital_card_details
    }

    /**
     * The headerAction branch is empty, so taps on it have no effect.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            binding.ivBack.id -> {
                findNavController().navigateUp()
            }

            binding.headerAction.id -> {

            }

            binding.layoutCurrentItm.tvAddToCard.id -> {
                // Only asks for validation. This screen reacts to ERROR_CARD_AMOUNT on uiEvents
                // and to results on responseLiveData, both handled in the observers below.
                viewModel.validateAmount()
            }

            // Tapping the overlay always collapses the sheet and restores the same state as the
            // header's collapse branch: black container, full image opacity, chips shown, input
            // hidden.
            binding.viewOverlay.id -> {
                binding.cardContainer.setCardBackgroundColor(Color.BLACK)
                setSheetExpandedStyle(false)
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.imgPortalCard.alpha = 1f
                viewModel.amountInputVisibility.value = View.GONE
                viewModel.amountChipsVisibility.value = View.VISIBLE

                viewModel.selectedKey.value = getString(R.string.key_default)
                viewModel.cardAmountLabel.value = getString(R.string.card_amount)
            }

            binding.layoutBottomSheet.sheetHeader.id -> {
                // The header toggles the sheet. From collapsed it goes to half-expanded with the
                // input shown, chips hidden and the image dimmed to 0.4. From any other state it
                // collapses. Both branches reset selectedKey and the amount label.
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {

                    binding.cardContainer.setCardBackgroundColor(Color.WHITE)
                    setSheetExpandedStyle(true)
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    binding.imgPortalCard.alpha = 0.4f
                    viewModel.amountInputVisibility.value = View.VISIBLE
                    viewModel.amountChipsVisibility.value = View.GONE

                    viewModel.selectedKey.value = getString(R.string.key_default)
                    viewModel.cardAmountLabel.value = getString(R.string.card_amount)
                } else {
                    binding.cardContainer.setCardBackgroundColor(Color.BLACK)
                    setSheetExpandedStyle(false)
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.imgPortalCard.alpha = 1f
                    viewModel.amountInputVisibility.value = View.GONE
                    viewModel.amountChipsVisibility.value = View.VISIBLE

                    viewModel.selectedKey.value = getString(R.string.key_default)
                    viewModel.cardAmountLabel.value = getString(R.string.card_amount)
                }
            }
        }
    }

    private fun setupBottomSheetCallbacks() {

        // Must come first, because configureBottomSheet is what assigns bottomSheetBehavior. With
        // isHideable false, the sheet cannot be swiped away to the hidden state.
        configureBottomSheet()
        bottomSheetBehavior!!.isHideable = false

        bottomSheetBehavior!!.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // isDraggable is never set back to true here. A programmatic state change from the
            // header also passes through SETTLING, so after the first movement the sheet moves
            // only through header and overlay taps.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Lock dragging once the sheet starts moving
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior!!.isDraggable = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // No-op
            }
        })

    }

    private fun configureBottomSheet() {
        // The sheet root is made as tall as the screen in pixels. With isFitToContents false,
        // halfExpandedRatio 0.825 places the half-expanded state at 82.5% of the parent's height.
        val screenHeight = resources.displayMetrics.heightPixels

        val params = binding.layoutBottomSheet.bottomSheetRoot.layoutParams
        params.height = screenHeight
        binding.layoutBottomSheet.bottomSheetRoot.layoutParams = params

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheetRoot)
        bottomSheetBehavior!!.isFitToContents = false
        bottomSheetBehavior!!.halfExpandedRatio = 0.825f
    }

    /**
     * Enabled state, clickability and background always change together: the black button
     * background when true, the inactive background when false.
     */
    private fun setAddToCardEnabled(view: TextView, value: Boolean) {
        if (value) {
            view.isEnabled = true
            view.isClickable = true
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext, R.drawable.common_button_background_black
            )
        } else {
            view.isEnabled = false
            view.isClickable = false
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext, R.drawable.in_active_button_background
            )
        }
    }

    /**
     * true gives the open style, with the green top-corner background, white title and the
     * expanded indicator shown. false gives the white shadow background, black title and the
     * indicator removed. The title colour must be set before the error text copies it below.
     */
    private fun setSheetExpandedStyle(bool: Boolean) {
        if (bool) {
            binding.layoutBottomSheet.bottomSheetRoot.background = ContextCompat.getDrawable(
                TSBApplication.appContext, R.drawable.top_corner_green_bg
            )
            binding.layoutBottomSheet.tvSheetTitle.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext, R.color.whites_white_100_primary
                )
            )
            binding.layoutBottomSheet.viewExpandedIndicator.visibility = View.VISIBLE
        } else {
            binding.layoutBottomSheet.bottomSheetRoot.background = ContextCompat.getDrawable(
                TSBApplication.appContext, R.drawable.shadow_white_bg
            )
            binding.layoutBottomSheet.tvSheetTitle.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext, R.color.blacks_black_100
                )
            )
            binding.layoutBottomSheet.viewExpandedIndicator.visibility = View.GONE
        }
        // The range error reads as the title does: white on the open (green) sheet, black on the closed (white) one.
        binding.layoutBottomSheet.layoutError.tvError.setTextColor(binding.layoutBottomSheet.tvSheetTitle.textColors)
    }

    /**
     * Runs for each ON_TEXT_CHANGES event. A real edit hides any error, restores the normal
     * underline and deselects every chip, because a typed value no longer matches a chip.
     * Non-empty text becomes cardAmount, rounded down to two decimals, and the button is enabled
     * only if that rounded value is above zero. Empty text restores the default amount and
     * disables the button.
     */
    @SuppressLint
    private fun onAmountChanged(amount: String) {
        if (isAmountWatcherEnabled) {
            viewModel.amountErrorVisibility.value = View.GONE
            viewModel.amountLineDrawable.value = ContextCompat.getDrawable(
                TSBApplication.mainAppContext, R.drawable.edittext_bottom_line
            )

            amountChips.indices.forEach { amountChips[it].isSelected = false }
            binding.layoutBottomSheet.rvAmounts.adapter?.notifyDataSetChanged()
            if (amount.isNotEmpty()) {
                viewModel.cardAmount.value =
                    getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimalsRoundDown(
                        amount.toDouble()
                    )

                if (AppUtils.formatTwoDecimalsRoundDown(amount.toDouble()).toDouble() > 0) {
                    setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, true)
                } else {
                    setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, false)
                }
            } else {
                viewModel.cardAmount.value =
                    TSBApplication.appContext.getString(R.string.rupees_symbol) + TSBApplication.appContext.getString(R.string.default_amount)
                setAddToCardEnabled(binding.layoutCurrentItm.tvAddToCard, false)
            }
        } else {
            // Consumes the single skipped call that follows a chip tap, so the next real edit is
            // handled normally.
            isAmountWatcherEnabled = true
        }
    }

    /**
     * SHOW_PROGRESS is checked in a separate if rather than the else-if chain, so an event's
     * action is tested against it after the first two checks. Its data must be a Boolean, or the
     * cast throws.
     */
    private fun observeUiEvents() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            if (event.action == UiEvent.ON_TEXT_CHANGES) {
                onAmountChanged(event.data.toString())
            } else if (event.action == UiEvent.ERROR_CARD_AMOUNT) {
                // An amount error shows the message text and the error underline, then opens the
                // sheet through onCardAmountError if it is collapsed, so the error is visible.
                viewModel.amountErrorVisibility.value = View.VISIBLE
                binding.layoutBottomSheet.layoutError.tvError.text = event.data.toString()
                viewModel.amountLineDrawable.value = ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line
                )
                onCardAmountError()
            }

            if (event.action == UiEvent.SHOW_PROGRESS) {
                setLoading(event.data as Boolean)
            }
        }
    }

    /**
     * Acts only when the sheet is collapsed. In other states the input is already on screen, and
     * nothing changes.
     */
    private fun onCardAmountError() {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            setSheetExpandedStyle(true)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            binding.imgPortalCard.alpha = 0.4f
            viewModel.amountInputVisibility.value = View.VISIBLE
            viewModel.amountChipsVisibility.value = View.GONE

            viewModel.selectedKey.value = getString(R.string.key_default)
            viewModel.cardAmountLabel.value = getString(R.string.card_amount)
        }
    }


    private fun observeSessionResult() {

        // The error field of the result carries the step tag (ADD_DIGITAL_CARD or CREATE_SESSION),
        // not an error message, and decides which step comes next.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                UiEvent.SUCCESS -> {
                    setLoading(false)
                    if (result.error == UiEvent.ADD_DIGITAL_CARD) {
                        DigitalCardEventTracker.logDigitalCardEvent(
                            AnalyticsEvent.digital_card_add_card_click,
                            AnalyticsEvent.buy_digital_card_product_detail,
                            AddCardOptionFragment::class.simpleName,
                            viewModel.cardName.value.toString(),
                            ""
                        )
                        val gson = Gson()
                        // The profile is stored in preferences as a JSON string. When that string
                        // is null, Gson returns null, mobile stays null and the email sent later
                        // is "".
                        val profileData =
                            gson.fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
                        val digitalCardInitiateResponse = result.data as DigitalCardInitiateDataResponseModel
                        var mobile: String? = null
                        profileData?.let {
                            try {
                                // Phone choice: the profile's number if it has one, otherwise the
                                // number stored in preferences, otherwise null.
                                mobile = if (profileData.mobileNumber == null) {
                                    if (AppPreferences.prefModel.mobileNumber == null) null
                                    else AppPreferences.prefModel.mobileNumber ?: ""
                                } else {
                                    profileData.mobileNumber
                                }
                            } catch (e: Exception) {
                                mobile = AppPreferences.prefModel.mobileNumber ?: ""
                            }
                        }
                        // Numbers longer than ten digits lose their first two characters
                        try {
                            // A null mobile makes the !! throw, and the empty catch leaves it
                            // null, which later becomes "". For example, a 12-character value
                            // keeps its last 10 characters.
                            if (mobile!!.length > 10) {
                                mobile = mobile!!.substring(
                                    startIndex = 2,
                                    endIndex = mobile!!.length
                                )
                            }
                        } catch (e: Exception) {
                        }

                        // The amount drops the first character of cardAmount, which is the
                        // one-character rupee symbol this fragment puts in front. For example,
                        // symbol plus "600" becomes "600".
                        viewModel.callCreateSession(
                            request = CreateSessionRequest(
                                orderId = digitalCardInitiateResponse.response.getOrderID(),
                                currency = "INR",
                                amount = viewModel.cardAmount.value?.substring(1)
                                    .toString(),
                                customerEmail = profileData?.emailId ?: "",
                                customerPhone = mobile ?: "",
                                customerId = AppPreferences.prefModel.userLoginId,
                                returnUrl = null,
                                paymentMode = "ONLINE"

                            ),
                            contextTag = "Create Session API Failure For MSR Card"
                        )
                    } else if (result.error == UiEvent.CREATE_SESSION) {
                        // The keyboard is hidden before leaving the screen. A null or empty
                        // cardAmount becomes "0". Otherwise the first character, the rupee symbol,
                        // is dropped.
                        AppUtils.hideKeyboard(requireActivity())
                        val cardAmount = if (viewModel.cardAmount.value != null) {
                            if (viewModel.cardAmount.value!!.isNotEmpty()) {
                                viewModel.cardAmount.value!!.substring(1)
                            } else {
                                "0"
                            }
                        } else {
                            "0"
                        }
                        // The payment screen receives the session payload, a fixed source tag, the
                        // chosen card and amount, and the DIGITAL_OR_MSR_GIFT_CARD value copied
                        // from this fragment's own arguments. requireArguments throws if there are
                        // none.
                        val bundle = Bundle().apply {
                            putParcelable(
                                "PAYLOAD", result.data as CreateSessionResponseModel
                            )
                            putString("SOURCE", "DIGITAL_CARD_SCREEN")
                            // cardData and its name must be non-null by now, or building the
                            // selection throws. A card without an image URL passes "".
                            putParcelable(
                                UiConstants.selectedCardDataKey, CardSelection(
                                    cardName = cardData!!.cardName!!,
                                    selectedAmount = cardAmount,
                                    cardImage = cardData!!.appCardImageUrl ?: "",
                                    categoryImage = cardData!!.appCardImageUrl ?: ""
                                )
                            )
                            putString(
                                "DIGITAL_OR_MSR_GIFT_CARD",
                                requireArguments().getString("DIGITAL_OR_MSR_GIFT_CARD")
                            )
                        }
                        // Logged before navigation, so the event is recorded even when navigate
                        // fails.
                        DigitalCardEventTracker.logDigitalCardEvent(
                            AnalyticsEvent.digital_card_make_payment_click,
                            AnalyticsEvent.buy_digital_card_product_detail,
                            AddCardOptionFragment::class.simpleName,
                            viewModel.cardName.value.toString(),
                            ""
                        )
                        // Navigates through HomeActivity's navController. A failed cast or failed
                        // navigation is caught silently, and the user stays on this screen.
                        try {
                            (activity as HomeActivity).navController.navigate(
                                R.id.action_digitalCardDetailFragment_to_paymentFlowFragment, bundle
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                // Both failure kinds hide the progress bar, which brings back the add button, and
                // show result.data's text in a snackbar.
                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    setLoading(false)
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = result.data.toString()
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Swaps the progress bar and the add button. The button becomes INVISIBLE rather than GONE, so
     * it keeps its space and the layout does not shift while loading.
     */
    fun setLoading(value: Boolean) {
        if (value) {
            binding.layoutCurrentItm.progressBar.visibility = View.VISIBLE
            binding.layoutCurrentItm.tvAddToCard.visibility = View.INVISIBLE
        } else {
            binding.layoutCurrentItm.progressBar.visibility = View.GONE
            binding.layoutCurrentItm.tvAddToCard.visibility = View.VISIBLE
        }
    }
}
