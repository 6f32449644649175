/*
 * Collects a guest's name, email and mobile number and turns them into an order request for the
 * cart handed over in the navigation arguments. Input events from OrderViewModel.uiEvent drive
 * field errors, the place-order button state and, on successful validation, either a delivery
 * serviceability check or placing the order directly. Network results arrive separately on
 * cartDataLiveData and are handled only while the view is resumed: a created session opens the
 * payment flow, a committed transaction clears the cart and opens order tracking, and a
 * serviceability answer decides whether placeOrder runs. The fields read from the arguments in
 * initViews feed both the cart summary and the request models built in placeOrder.
 */
package com.evnemex.app.login.presentation.fragment

import app.domain.state.UiState
import app.api.model.DeliveryAddress
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.base.BlankFragment
import app.data.model.GuestUserCartLocalData
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.NameInputFilters
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.model2.CreateSessionResponseModel
import model.ProductItems
import app.model2.ServiceAbilityResponseModel
import com.evnemex.app.order.presentation.viewModel.OrderViewModel
import app.security2.CryptoUtils
import app.databinding.OrderFormBinding2
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.converters.AppPreferences
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.LineItems
import app.checkout.ServiceAbilityRequestModel
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * Guest checkout screen that collects name, email and mobile number before
 * the order is placed. For delivery orders the name and mobile number are
 * pre-filled from the saved delivery address in [AppPreferences].
 */
class ContinueAsGuestFragment :
    BlankFragment(),
    View.OnClickListener {
        /**
         * Bound to the inflated layout in onCreateView; every view lookup after that goes through
         * it.
         */
        private lateinit var binding: OrderFormBinding2
        /**
         * Holds the form LiveData (userName, email, phoneNumber, error backgrounds and
         * visibilities) that the layout binds to and that placeOrder reads.
         */
        private lateinit var viewModel: OrderViewModel

        /**
         * Filled by the inject call at the start of onCreateView; it must be set before the
         * ViewModelProvider call uses it.
         */
        @Inject
        lateinit var daggerViewModelFactory: DaggerViewModelFactory

        /**
         * Guest cart passed in under GUEST_USER_CART_DATA; its store coordinates feed the
         * serviceability check and its item list becomes the order line items.
         */
        private var cartData: GuestUserCartLocalData? = null
        /**
         * Replaced in initViews by the SOURCE argument whenever arguments exist; an absent key
         * becomes the string "null" because of toString().
         */
        private var source = "CREATE_ACCOUNT_SCREEN"
        /**
         * Amount shown as the grand total and sent to createSession; its parsed value also decides
         * between the payment session and the direct transaction path.
         */
        private var totalPrice: String = ""
        /**
         * Passed unchanged into InitiateTrasactionRequestModel.
         */
        private var pickupDetails: String = ""
        /**
         * Passed unchanged as the last argument of InitiateTrasactionRequestModel.
         */
        private var dralanixDetails: String = ""

        override fun getLayout() = R.layout.fragment_continue_as_guest

        // ─── Lifecycle ──────────────────────────────────────────────────────────────

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // Injection comes first so daggerViewModelFactory is set when the ViewModelProvider on
            // the next lines asks for OrderViewModel.
            TSBApplication.instance.appComponent.inject(this)
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            viewModel = ViewModelProvider(this, daggerViewModelFactory)[OrderViewModel::class.java]
            binding.setViewModel(viewModel)
            // Binding expressions only refresh from the ViewModel's LiveData when a lifecycle
            // owner is set.
            binding.lifecycleOwner = this

            ScreenViewLogger.logScreenView(AnalyticsEvent.continue_as_guest, ContinueAsGuestFragment::class.simpleName)

            return binding.root
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)
            initViews()
            setClickListeners()

            if (viewModel!!.uiEvent.hasObservers()) {
                viewModel!!.uiEvent.removeObservers(this@ContinueAsGuestFragment)
            } else {
                observeInputState()
            }

            if (viewModel!!.cartDataLiveData.hasObservers()) {
                viewModel!!.cartDataLiveData.removeObservers(this@ContinueAsGuestFragment)
            } else {
                observeCheckoutState()
            }

            // Limits the name field to 50 characters; the extra flag is passed through to
            // NameInputFilters.
            binding.etUserNameValue.filters = NameInputFilters.createInputFilters(50, true)
            AppUtils.processEditTexts(
                arrayOf(binding.etUserNameValue, binding.etPhoneNumberValue, binding.etEmailIDValue),
                activity,
            )
            try {
                // The saved address is a JSON string in preferences; an empty or null value yields
                // no address, while malformed JSON makes Gson throw and the catch below leaves the
                // name and phone fields unchanged.
                val deliveryAddress: DeliveryAddress? =
                    if (AppPreferences.prefModel.cachedSelectedAddress.isNullOrEmpty()) {
                        null
                    } else {
                        Gson().fromJson(AppPreferences.prefModel.cachedSelectedAddress, DeliveryAddress::class.java)
                    }

                // Pre-filling happens only for the delivery channel; a null ordering channel is
                // passed as an empty string, which does not match.
                if (AppUtils.toMopChannel(AppPreferences.prefModel.orderingChannel ?: "") == "mop-delivery") {
                    viewModel!!.userName.value = deliveryAddress?.receiverName ?: ""
                    viewModel!!.phoneNumber.value = deliveryAddress?.receiverPhoneNumber ?: ""
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Text watchers are attached on each resume as well as on every ON_TEXT_CHANGES event.
         */
        override fun onResume() {
            super.onResume()
            applyInputFilters()
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                binding.toolbar.backImage.id -> {
                    val bundle = Bundle()
                    bundle.putString("SOURCE", source)
                    bundle.putParcelable("GUEST_USER_CART_DATA", cartData)
                    bundle.putString("GUEST_USER_TOTAL_PRICE", totalPrice)
                    bundle.putString("GUEST_PICKUP_DETAILS", pickupDetails)
                    bundle.putString("GUEST_DRALANIX_DETAILS", dralanixDetails)
                    binding
                        .root
                        .findNavController()
                        .navigateUp()
                }

                // Only email and phone are passed for validation; the result comes back as an
                // event on uiEvent, handled in observeInputState, not as a return value.
                binding.includePayAndPlace.tvPlaceOrder.id -> {
                    viewModel!!.validateGuestDetails(
                        (viewModel!!.email.value as String?) ?: "",
                        (viewModel!!.phoneNumber.value as String?) ?: "",
                    )
                }
            }
        }

        // ─── Private helpers ─────────────────────────────────────────────────────

        override fun initViews() {
            binding.toolbar.titleText.text =
                TSBApplication.mainAppContext.resources.getString(R.string.continue_as_guest_title)
            if (arguments != null) {
                // Each key is read on its own, so a missing key does not affect the others.
                source = requireArguments().getString("SOURCE").toString()
                cartData = requireArguments().getParcelable("GUEST_USER_CART_DATA")
                // Missing price, pickup and dralanix strings default to "0.00".
                totalPrice = requireArguments().getString("GUEST_USER_TOTAL_PRICE") ?: "0.00"
                pickupDetails = requireArguments().getString("GUEST_PICKUP_DETAILS") ?: "0.00"
                dralanixDetails = requireArguments().getString("GUEST_DRALANIX_DETAILS") ?: "0.00"
            }

            // Terms of use and privacy policy links
            setupTermsText()
            // Arguments are read before this callback is registered, so the back handler sees the
            // same field values the summary uses.
            try {
                // The callback is bound to this fragment's view lifecycle and enabled at once, so
                // system back behaves like the toolbar back arrow.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
                    val bundle = Bundle()
                    bundle.putString("SOURCE", source)
                    bundle.putParcelable("GUEST_USER_CART_DATA", cartData)
                    bundle.putString("GUEST_USER_TOTAL_PRICE", totalPrice)
                    bundle.putString("GUEST_PICKUP_DETAILS", pickupDetails)
                    bundle.putString("GUEST_DRALANIX_DETAILS", dralanixDetails)
                    binding
                        .root
                        .findNavController()
                        .navigateUp()
                }
            } catch (e: Exception) {
            }

            // Runs after the arguments are read, because the grand total text depends on
            // totalPrice.
            populateCartSummary()
        }

        override fun setClickListeners() {
            binding.toolbar.backImage.setOnClickListener(this)
            binding.includePayAndPlace.tvPlaceOrder.setOnClickListener(this)
        }

        /**
         * The terms-of-use and privacy-policy spans both call navigateToTerms, so either link
         * opens the terms list screen.
         */
        private fun setupTermsText() {
            val text = getString(R.string.terms_and_condition_info_continue_as_guest)
            val term = getString(R.string.term_of_use)
            val privacy = getString(R.string.privacy_policy)
            linkifyText(
                binding.tvTnC,
                text,
                term,
                privacy,
                object : ClickableSpan() {
                    override fun onClick(widget: View) = navigateToTerms()

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        styleLink(ds)
                    }
                },
                object : ClickableSpan() {
                    override fun onClick(widget: View) = navigateToTerms()

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        styleLink(ds)
                    }
                },
            )
        }

        /**
         * Precondition: fullText must contain both link strings, because indexOf returns -1 for a
         * missing link and setSpan rejects a negative start. If a link occurs twice, its span runs
         * from the first occurrence to the end of the last.
         */
        private fun linkifyText(
            textView: TextView,
            fullText: String,
            link1: String,
            link2: String,
            span1: ClickableSpan,
            span2: ClickableSpan,
        ) {
            val spannable = SpannableString(fullText)

            val start1 = fullText.indexOf(link1)
            // Example: fullText "See Terms" with link1 "Terms" gives start 4 and end 4 + 5 = 9.
            val end1 = fullText.lastIndexOf(link1) + link1.length
            spannable.setSpan(span1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val start2 = fullText.indexOf(link2)
            val end2 = fullText.lastIndexOf(link2) + link2.length
            spannable.setSpan(span2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The style of this font resource is applied as a StyleSpan over both link ranges; the
            // font face itself is not set on the span.
            val typeface: Typeface = TSBApplication.mainAppContext.resources.getFont(R.font.sodosans_regular)
            val semiBoldStyle = typeface.style

            spannable.setSpan(StyleSpan(semiBoldStyle), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(StyleSpan(semiBoldStyle), start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            textView.text = spannable
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        private fun navigateToTerms() {
            binding.tvTnC
                .findNavController()
                .navigate(R.id.action_continueAsGuestFragment_to_termsListFragment)
        }

        /**
         * Runs after super.updateDrawState, so this color and underline replace the default link
         * appearance.
         */
        private fun styleLink(ds: TextPaint) {
            ds.color = ContextCompat.getColor(requireActivity(), R.color.greens_accent_green)
            ds.isUnderlineText = true
        }

        private fun applyInputFilters() {
            viewModel!!.addTextWatchers(binding.etUserNameValue, binding.etPhoneNumberValue, binding.etEmailIDValue)
        }

        /**
         * The lint suppression covers the grand total text, which concatenates the currency symbol
         * with totalPrice.
         */
        @SuppressLint("SetTextI18n")
        private fun populateCartSummary() {
            try {
                // Example: 3 stored cart rows choose items_added and 1 or 0 choose item_added. A
                // null database or DAO leaves cartCount null, the !! throws, and the catch leaves
                // the item text unchanged while the lines after the try still run.
                val cartCount =
                    DatabaseHolder.getDatabase()?.cartProductItemDao()?.listAllCartItems()?.size
                binding.includeOrderBrief.itemAddedText.text = if (cartCount!! > 1) {
                    TSBApplication.mainAppContext.getString(R.string.items_added, cartCount)
                } else {
                    TSBApplication.mainAppContext.getString(R.string.item_added, cartCount)
                }
            } catch (e: Exception) {
            }
            // The payment label and arrow are set the same way on every call, whatever the cart
            // holds.
            binding.includePayAndPlace.tvCardName.text = getString(R.string.other_payment_methods)
            binding.includePayAndPlace.upArrowImage.visibility = View.GONE
            binding.includeOrderBrief.grandTotalAmount.text = getString(R.string.rupees_symbol) + totalPrice
        }

        // ─── Observers ───────────────────────────────────────────────────────────

        private fun observeInputState() {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed even
            // though the ViewModel lives on.
            viewModel!!.uiEvent.observe(viewLifecycleOwner) { uiEvent: UiState ->
                when (uiEvent.action) {
                    // Any text change clears both the phone and email errors (showError false) and
                    // re-attaches the watchers.
                    UiEvent.ON_TEXT_CHANGES -> {
                        applyInputFilters()
                        applyFieldError(
                            binding.tvPhoneNumberError.tvError,
                            viewModel!!.phoneNumberBackground,
                            viewModel!!.phoneNumberErrorVisibility,
                            uiEvent.data.toString(),
                            false,
                        )
                        applyFieldError(
                            binding.tvEmailIDError.tvError,
                            viewModel!!.emailBackground,
                            viewModel!!.emailErrorVisibility,
                            uiEvent.data.toString(),
                            false,
                        )
                    }
                    UiEvent.BTN_ENABLE -> {
                        // uiEvent.data must be a Boolean here; the cast throws otherwise.
                        styleButton(binding.includePayAndPlace.tvPlaceOrder, uiEvent.data as Boolean)
                    }
                    UiEvent.ERROR_EMAIL -> {
                        applyFieldError(
                            binding.tvEmailIDError.tvError,
                            viewModel!!.emailBackground,
                            viewModel!!.emailErrorVisibility,
                            uiEvent.data.toString(),
                            true,
                        )
                    }
                    UiEvent.ERROR_MOBILE_NUMBER -> {
                        applyFieldError(
                            binding.tvPhoneNumberError.tvError,
                            viewModel!!.phoneNumberBackground,
                            viewModel!!.phoneNumberErrorVisibility,
                            uiEvent.data.toString(),
                            true,
                        )
                    }
                    // Validation passed. Delivery orders first check rider availability at the
                    // cart's store, and the answer arrives on cartDataLiveData; every other order
                    // type places the order at once.
                    UiEvent.SUCCESS -> {
                        if (AppUtils.toOrderType(AppPreferences.prefModel.orderingChannel ?: "") == "DELIVERY") {
                            toggleProgress(true)
                            // Missing store coordinates default to "0.00", which parses to 0.0.
                            viewModel!!.checkServiceAbility(
                                ServiceAbilityRequestModel(
                                    (cartData?.store?.lattitude ?: "0.00").toDouble(),
                                    (cartData?.store?.longitude ?: "0.00").toDouble(),
                                    0,
                                    cartData?.storeCode,
                                ),
                            )
                        } else {
                            placeOrder()
                        }
                    }
                    UiEvent.FAIL, UiEvent.INITIATE_ERROR -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = uiEvent.data.toString(),
                        )
                    }
                    UiEvent.SHOW_PROGRESS -> {
                        // A null payload counts as false, so the button is shown again.
                        val show = uiEvent.data != null && uiEvent.data as Boolean
                        toggleProgress(show)
                    }
                    else -> {
                        // Other events are not handled on this screen
                    }
                }
            }
        }

        private fun observeCheckoutState() {
            viewModel!!.cartDataLiveData.observe(viewLifecycleOwner) { orderSummary: Resource ->
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (orderSummary.status) {
                        UiEvent.SUCCESS -> {
                            // The Resource's error field names which request produced the result:
                            // CREATE_SESSION, COMMIT_TRASACTION or SERVICE_ABILITY.
                            if (orderSummary.error == UiEvent.CREATE_SESSION) {
                                AppUtils.hideKeyboard(requireActivity())
                                // The session response is handed to the payment flow screen under
                                // PAYLOAD, with SOURCE set to CONTINUE_AS_GUEST.
                                val response = orderSummary.data as CreateSessionResponseModel
                                val bundle = Bundle()
                                bundle.putParcelable("PAYLOAD", response)
                                bundle.putString("SOURCE", "CONTINUE_AS_GUEST")
                                binding
                                    .root
                                    .findNavController()
                                    .navigate(
                                        R.id.action_continueAsGuestFragment_to_paymentFlowFragment,
                                        bundle,
                                    )
                            } else if (orderSummary.error == UiEvent.COMMIT_TRASACTION) {
                                // A committed transaction empties the local cart table, clears the
                                // home screen's cart flag and resets the applied offer code, cart
                                // selection and cart note before the preferences are saved.
                                DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteAllCartItems()
                                TSBApplication.getHomeActivity().setHasCartItems(false)
                                val prefModel = AppPreferences.prefModel
                                prefModel.manualOfferAppliedCode = ""
                                prefModel.cartDralanixSelection = ""
                                prefModel.cartNote = ""
                                AppPreferences.savePrefModel(prefModel)
                                val bundle = Bundle()
                                // The orderId argument is taken from viewModel.orderCurrency.
                                bundle.putString("orderId", viewModel.orderCurrency)
                                bundle.putString(getString(R.string.from), getString(R.string.param_cart))
                                binding.includePayAndPlace
                                    .tvPlaceOrder
                                    .findNavController()
                                    .navigate(
                                        R.id.action_continueAsGuestFragment_to_trackMyOrderFragment,
                                        bundle,
                                    )
                            } else if (orderSummary.error == UiEvent.SERVICE_ABILITY) {
                                val serviceAbilityResponseModel =
                                    orderSummary.data as ServiceAbilityResponseModel
                                // Example: available_rider_count 0 shows the unavailable message,
                                // while 2 goes on to placeOrder.
                                handleServiceAbility(serviceAbilityResponseModel.response.available_rider_count > 0)
                            }
                        }
                        // A failed serviceability call is treated the same as zero riders; any
                        // other failure shows the payload text. Progress is hidden in both cases.
                        UiEvent.FAIL, UiEvent.FAIL_400 -> {
                            if (orderSummary.error == UiEvent.SERVICE_ABILITY) {
                                handleServiceAbility(false)
                            } else {
                                CustomSnackBar.showSnackBar(
                                    view = binding.root,
                                    message = orderSummary.data.toString(),
                                )
                            }

                            toggleProgress(false)
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }

        /**
         * Called only with the serviceability outcome: when unavailable it hides progress and
         * explains why; when available it continues to placeOrder.
         */
        private fun handleServiceAbility(isServiceAvailable: Boolean) {
            if (!isServiceAvailable) {
                toggleProgress(false)
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = TSBApplication.mainAppContext.getString(R.string.delivery_service_is_currently_unavailable),
                )
            } else {
                placeOrder()
            }
        }

        private fun placeOrder() {
            // A null cartData or an empty item list makes this check fail, so nothing is logged or
            // sent.
            if (!cartData?.cartItemList.isNullOrEmpty()) {
                CartEventTracker.logCartEvent(
                    AnalyticsEvent.guest_user_place_order_click,
                    AnalyticsEvent.continue_as_guest.toString(),
                    ContinueAsGuestFragment::class.simpleName,
                    "ONLINE",
                )

                // for initiate transaction
                val lineItems = ArrayList<LineItems>()
                // Each cart row becomes one LineItems entry; the row's product field is a JSON
                // string parsed into ProductItems to get the name and image.
                for (orderProduct in cartData?.cartItemList!!) {
                    val lineItem = LineItems()
                    lineItem.productId = orderProduct.productId.toString()
                    lineItem.categoryId = orderProduct.categoryId.toString()
                    val loyaltyProductItem =
                        Gson().fromJson(
                            orderProduct.product,
                            ProductItems::class.java,
                        )
                    // The image is the first small image of the product. When any part of
                    // that chain is null, toString() yields the string "null".
                    lineItem.productImage = loyaltyProductItem?.images?.small?.get(0)?.url.toString()
                    lineItem.productName = loyaltyProductItem.name
                    lineItems.add(lineItem)
                }
                // The delivery address is read again from preferences at order time and may be
                // null, for example for pickup orders with no saved address.
                val deliveryAddress: DeliveryAddress? =
                    if (AppPreferences.prefModel.cachedSelectedAddress.isNullOrEmpty()) {
                        null
                    } else {
                        Gson().fromJson(
                            AppPreferences.prefModel.cachedSelectedAddress,
                            DeliveryAddress::class.java,
                        )
                    }
                val outLetCode = AppPreferences.prefModel.basketId
                // requireArguments() throws if the fragment has no arguments. A missing
                // ORDER_INSTRUCTION key passes null, and empty strings stand in for unset form
                // values.
                val initiateTransactionRequestModel =
                    InitiateTrasactionRequestModel(
                        outLetCode,
                        "APP",
                        cartData?.cartItemList!!.size,
                        pickupDetails,
                        viewModel!!.email.value as String? ?: "",
                        viewModel!!.phoneNumber.value as String? ?: "",
                        viewModel!!.userName.value as String? ?: "",
                        requireArguments().getString("ORDER_INSTRUCTION"),
                        AppUtils.toOrderType(AppPreferences.prefModel.orderingChannel ?: ""),
                        deliveryAddress?.let {
                            // Only the address field of the copy is replaced with
                            // CryptoUtils.encrypt output; the cached JSON in preferences stays as
                            // stored.
                            it.copy(address = CryptoUtils.encrypt(it.address))
                        },
                        lineItems,
                        dralanixDetails,
                    )
                // Numbers longer than 10 characters lose their first two characters:
                // "919876543210" (12) becomes "9876543210"; shorter numbers are sent as entered.
                var number = viewModel!!.phoneNumber.value as String? ?: ""
                if (number.length > 10) {
                    number = number.substring(2, number.length)
                }
                val createSessionRequest =
                    CreateSessionRequest(
                        null,
                        totalPrice,
                        "INR",
                        viewModel!!.email.value as String? ?: "",
                        number,
                        customerId = AppPreferences.prefModel.memberid.toString(),
                    )

                if (totalPrice.toDouble() <= 0) {
                    viewModel!!.initiateTransaction(initiateTransactionRequestModel, null, null, "COUPON")
                } else {
                    viewModel!!.createSession(initiateTransactionRequestModel, createSessionRequest)
                }
            }
        }

        /**
         * Shows either the shimmer or the place-order button, never both, so a request in flight
         * cannot be started again from the button.
         */
        private fun toggleProgress(isProgressNeeded: Boolean) {
            if (isProgressNeeded) {
                binding.includePayAndPlace.tvPlaceOrderShimmer.visibility = View.VISIBLE
                binding.includePayAndPlace.tvPlaceOrder.visibility = View.GONE
            } else {
                binding.includePayAndPlace.tvPlaceOrderShimmer.visibility = View.GONE
                binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
            }
        }

        /**
         * bg and visibility are LiveData that the layout binds for the field underline and the
         * error view, while the error text is set directly. When showError is false, message is
         * ignored and the text is cleared.
         */
        private fun applyFieldError(
            errorView: TextView,
            bg: MutableLiveData<Drawable>,
            visibility: MutableLiveData<Int>,
            message: String,
            showError: Boolean,
        ) {
            if (showError) {
                visibility.value = View.VISIBLE
                bg.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
                errorView.text = message
            } else {
                visibility.value = View.GONE
                bg.value = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line)
                errorView.text = ""
            }
        }

        /**
         * Both states use the same text color; only isEnabled and the background drawable differ.
         */
        private fun styleButton(
            view: TextView,
            isEnabled: Boolean,
        ) {
            val context = TSBApplication.mainAppContext
            if (isEnabled) {
                view.isEnabled = true
                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blacks_black_087_primary,
                    ),
                )
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.white_btn_bg)
            } else {
                view.isEnabled = false
                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blacks_black_087_primary,
                    ),
                )
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.disable_pay_buttom)
            }
        }
    }
