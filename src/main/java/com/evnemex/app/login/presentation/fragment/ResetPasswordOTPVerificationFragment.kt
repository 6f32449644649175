/*
 * Runs the one-time-code step of a password reset. The code is entered into six masked
 * single-character boxes, typed by hand or filled from an SMS the host activity retrieves. On
 * verify, the six characters are joined into one code and sent through LoginViewModel2. Two
 * LiveData streams drive the screen: one carries timer, progress and button-enable events, the
 * other carries verify and resend results. A successful verify moves on to the reset-password
 * screen; back moves to the help screen. Both routes forward the same guest-cart and source
 * arguments this fragment received.
 */
package com.evnemex.app.login.presentation.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.data.model.GuestUserCartLocalData
import app.data.model.VerifyOTPResponseModel
import app.databinding.LoginFormBinding3
import app.di.DaggerViewModelFactory
import app.domain.request.OtpVerifyRequest
import app.domain.request.UserContactRequest
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.PasswordMaskTransformationMethod
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.sms.SmsReceiverDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import javax.inject.Inject

/**
 * Acts as its own click, text-change, key and SMS-delegate listener, so each callback must first
 * work out which view or box raised it.
 */
class ResetPasswordOTPVerificationFragment : BlankFragment(), View.OnClickListener, TextWatcher, View.OnKeyListener,
    SmsReceiverDelegate {

    /**
     * Assigned in onCreateView, so any method that touches it must run only after the view is
     * inflated.
     */
    private lateinit var binding: LoginFormBinding3
    /**
     * Scoped to this fragment and created through the injected factory, so the field injection in
     * onCreateView has to happen before it.
     */
    private lateinit var viewModel: LoginViewModel2

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Read from the "GUEST_USER_CART_DATA" argument and passed on unchanged to whichever screen
     * comes next.
     */
    private var guestUserCartData: GuestUserCartLocalData? = null
    /**
     * Null when the host activity is not a HideBottomNavigation, because the failed cast in
     * initViews is caught and leaves it unset.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Sent as the id in verify and resend requests; after a successful verify, the next screen
     * gets the id from the response instead.
     */
    var userId: String = ""
        private set

    var username: String = ""
        private set

    var mobileNumber: String = ""
        private set

    /**
     * These four values are only carried through: they are read in initViews and written back into
     * every outgoing navigation bundle.
     */
    private var source = ""
    private var guestUserTotalPrice = ""
    private var guestPickupDetails = ""
    private var guestDralanixDetails = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the ViewModelProvider call below, because that call reads the injected
        // daggerViewModelFactory.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(
            inflater, getLayout(), container, false
        )
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel2::class.java)
        // Binding to this fragment as lifecycle owner lets the layout observe ViewModel LiveData,
        // such as the OTP box background and the error text.
        binding.setLoginViewModel(viewModel)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun getLayout(): Int = R.layout.fragment_reset_password_o_t_p_varification

    override fun initViews() {
        try {
            // A host that does not implement HideBottomNavigation throws ClassCastException here,
            // which is swallowed, leaving hideBottomNavigation null.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }

        // Verify starts disabled, and resend stays disabled until the timer sends
        // OTP_TIMER_FINISHED.
        viewModel.updateActionButton(binding.verifyButton, false)
        setResendEnabled(binding.resendButton, false)
        viewModel.startOtpTimer()

        // Runs from onViewCreated, so view is already non-null. Later, firstOtpInput.requestFocus
        // takes focus away from the root view again.
        setupKeyListener()
        binding.headerLayout.titleText.text = getString(R.string.verification)
        binding.resendButton.paintFlags = binding.resendButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // A missing argument becomes the text "null", not an empty string, because toString on a
        // null String? gives "null".
        userId = arguments?.getString("ID").toString()
        username = arguments?.getString("USERNAME").toString()
        mobileNumber = arguments?.getString("MOBILE_NUMBER").toString()
        // The shown text is the default_code string followed directly by the mobile number, with
        // no separator.
        viewModel.getErrorMessage().value = getString(R.string.default_code) + mobileNumber
        // All six boxes share this TextWatcher and key listener. onTextChanged and onKey decide
        // which box fired by comparing it against each one.
        binding.firstOtpInput.addTextChangedListener(this)
        binding.firstOtpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.secondOtpInput.addTextChangedListener(this)
        binding.secondOtpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.thirdOtpInput.addTextChangedListener(this)
        binding.thirdOtpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.fourthOtpInput.addTextChangedListener(this)
        binding.fourthOtpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.fifthOtpInput.addTextChangedListener(this)
        binding.fifthOtpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.sixthOtpInput.addTextChangedListener(this)
        binding.sixthOtpInput.transformationMethod = PasswordMaskTransformationMethod()

        binding.firstOtpInput.setOnKeyListener(this)
        binding.secondOtpInput.setOnKeyListener(this)
        binding.thirdOtpInput.setOnKeyListener(this)
        binding.fourthOtpInput.setOnKeyListener(this)
        binding.fifthOtpInput.setOnKeyListener(this)
        binding.sixthOtpInput.setOnKeyListener(this)
        binding.firstOtpInput.requestFocus()
        try {
            ViewUtils.showKeyboard(binding.firstOtpInput, requireActivity())
        } catch (e: Exception) {
        }

        AppUtils.showKeyboard(binding.firstOtpInput, requireActivity())
        (activity as HomeActivity).startSmsRetrieval(this)

        if (arguments != null) {
            source = requireArguments().getString("SOURCE").toString()
            guestUserCartData = requireArguments().getParcelable("GUEST_USER_CART_DATA")
            // orEmpty turns a missing value into "", unlike source just above, which becomes
            // "null" when absent.
            guestUserTotalPrice =
                requireArguments().getString("GUEST_USER_TOTAL_PRICE").orEmpty()
            guestPickupDetails = requireArguments().getString("GUEST_PICKUP_DETAILS").orEmpty()
            guestDralanixDetails = requireArguments().getString("GUEST_DRALANIX_DETAILS").orEmpty()
        }
    }

    override fun setClickListeners() {
        binding.headerLayout.backImage.setOnClickListener(this)
        binding.verifyButton.setOnClickListener(this)
        binding.resendButton.setOnClickListener(this)

        // Only this icon sets the confirm-password max length, to 8. A successful resend sets it
        // to 0.
        binding.confirmPasswordError.rightIconImage.setOnClickListener(this)

    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * count is the number of characters just inserted. Deletions and the setText("") calls in
     * clearOtpFields give 0, so they neither recolour nor move focus.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count != 0) {
            // Any insertion resets every box to the green background, replacing the red one set
            // after a failed verify.
            viewModel.getOtpBoxBackground().value =
                ContextCompat.getDrawable(
                    TSBApplication.getAppContext(),
                    R.drawable.pin_green_bg
                )
            // The changed box is found by comparing text hashes; focus then moves to the next box
            if (s.hashCode() == binding.firstOtpInput.text.hashCode()) {
                updateContinueButtonState()
                AppUtils.focusAndMoveCursorToEnd(binding.secondOtpInput)
            }
            if (s.hashCode() == binding.secondOtpInput.text.hashCode()) {
                updateContinueButtonState()
                AppUtils.focusAndMoveCursorToEnd(binding.thirdOtpInput)
            }
            if (s.hashCode() == binding.thirdOtpInput.text.hashCode()) {
                updateContinueButtonState()
                AppUtils.focusAndMoveCursorToEnd(binding.fourthOtpInput)
            }
            if (s.hashCode() == binding.fourthOtpInput.text.hashCode()) {
                updateContinueButtonState()
                AppUtils.focusAndMoveCursorToEnd(binding.fifthOtpInput)
            }
            if (s.hashCode() == binding.fifthOtpInput.text.hashCode()) {
                updateContinueButtonState()
                AppUtils.focusAndMoveCursorToEnd(binding.sixthOtpInput)
            }
            // The last box has no box after it, so it only re-validates, and focus stays where it
            // is.
            if (s.hashCode() == binding.sixthOtpInput.text.hashCode()) {
                updateContinueButtonState()
            }

        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            // The saved-instance bundle and carry-through values are forwarded so the help screen
            // can restore its earlier state.
            id == binding.headerLayout.backImage.id -> {
                AppUtils.hideKeyboard(requireActivity())
                val bundle = Bundle()
                bundle.putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
                bundle.putString("SOURCE", source)
                bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                try {
                    findNavController().navigate(R.id.action_resetPasswordOTPVerificationFragment_to_getHelpFragment2, bundle)
                } catch (e: Exception) {
                }
            }

            id == binding.verifyButton.id -> {
                AppUtils.hideKeyboard(requireActivity())
                // Passing false hides the loader and shows the button. Any progress display during
                // the request comes later, from SHOW_PROGRESS events.
                showProgress(false)
                // Boxes are joined in order with no separator, so six boxes holding 1 to 6 give
                // "123456". An empty box just shortens the code.
                val request =
                    OtpVerifyRequest(userId, "${binding.firstOtpInput.text}${binding.secondOtpInput.text}${binding.thirdOtpInput.text}${binding.fourthOtpInput.text}${binding.fifthOtpInput.text}${binding.sixthOtpInput.text}")
                viewModel.verifyOtpWithInternetCheck(request)
            }

            id == binding.resendButton.id -> {
                // Clearing first also moves focus back to the first box, ready for the new code.
                clearOtpFields()
                viewModel.getOtpBoxBackground().value =
                    ContextCompat.getDrawable(TSBApplication.getAppContext(), R.drawable.pin_green_bg)
                val request = UserContactRequest(userId, userName = username)
                viewModel.resendOtp(request)
                // The running timer is cancelled before a new one starts, so a resend never leaves
                // two countdowns updating resendHintText.
                viewModel.cancelOtpTimer()
                viewModel.startOtpTimer()
                // Resend stays disabled until this new countdown reports OTP_TIMER_FINISHED.
                setResendEnabled(binding.resendButton, false)
                viewModel.getCartBadgeVisibility().value = View.VISIBLE
            }

            id == binding.confirmPasswordError.rightIconImage.id -> {
                viewModel.getConfirmPasswordMaxLength().value = 8
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics failures are swallowed so they cannot stop the screen from being set up.
        try {
            ScreenViewLogger.logScreenView(AnalyticsEvent.get_help_OTP, ResetPasswordOTPVerificationFragment::class.simpleName)
        } catch (e: Exception) {
        }
        initViews()
        setClickListeners()
        // An observer is attached only when the LiveData has none. If it already has observers,
        // this pass removes those owned by the fragment and attaches nothing.
        if (!viewModel.getStatusLiveData().hasObservers())
            observeOtpState()
        else if (viewModel.getStatusLiveData().hasObservers())
            viewModel.getStatusLiveData().removeObservers(this)
        if (!viewModel.getResultLiveData().hasObservers())
            observeVerifyResult()
        else viewModel.getResultLiveData().removeObservers(this)
    }


    private fun observeOtpState() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, even
        // though the fragment itself survives.
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.OTP_TIMER_STARTED_VALUE -> {
                    // it.data holds the remaining time; whatever value it carries is turned into
                    // text for the _time_remaining string.
                    binding.resendHintText.text = getString(R.string._time_remaining, it.data.toString())
                }

                UiEvent.OTP_TIMER_FINISHED -> {
                    val textView = binding.resendButton
                    setResendEnabled(textView, true)
                    binding.resendHintText.text = getString(R.string._time_remaining, it.data.toString())
                }

                // Builds and sends the same six-box code as a verify click, so this event submits
                // without the user pressing verify.
                UiEvent.CONFIRM_ENABLE -> {
                    showProgress(false)
                    try {
                        // isAdded is checked first because requireActivity throws once the
                        // fragment has been detached.
                        if (isAdded)
                            AppUtils.hideKeyboard(requireActivity())
                    } catch (e: Exception) {
                    }
                    val request = OtpVerifyRequest(
                        id = userId,
                        otp = "${binding.firstOtpInput.text}${binding.secondOtpInput.text}" +
                                "${binding.thirdOtpInput.text}${binding.fourthOtpInput.text}" +
                                "${binding.fifthOtpInput.text}${binding.sixthOtpInput.text}"
                    )
                    viewModel.verifyOtpWithInternetCheck(request)

                }

                // These two branches cast it.data straight to Boolean, so any other payload would
                // throw here.
                UiEvent.SHOW_PROGRESS -> showProgress(it.data as Boolean)
                UiEvent.CONTINUE_BTN_ENABLE -> viewModel.updateActionButton(
                    binding.verifyButton,
                    it.data as Boolean
                )

                else -> {}
            }
        }
    }

    private fun observeVerifyResult() {
        viewModel.getResultLiveData().observe(viewLifecycleOwner) {
            when (it.status) {

                UiEvent.SUCCESS -> {
                    // The error field is used to tell which request succeeded: VERIFY_OTP or
                    // RESEND_OTP.
                    if (it.error == UiEvent.VERIFY_OTP) {

                        ScreenEventTracker.logScreenEvent(
                            screenName = AnalyticsEvent.get_help_OTP,
                            eventName = AnalyticsEvent.get_help_flow_otp_confirm_click,
                            screenClass = ResetPasswordOTPVerificationFragment::class.simpleName,
                            "",
                            "",
                            "",
                            isLoggedIn = false
                        )
                        // The next screen gets the id from this response, not the userId this
                        // fragment was opened with.
                        val res = (it.data as VerifyOTPResponseModel).response
                        val bundle = Bundle()
                        bundle.putString("ID", res.id)
                        bundle.putString("USERNAME", username)
                        bundle.putString("MOBILE_NUMBER", mobileNumber)
                        bundle.putString("SOURCE", source)
                        bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                        bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                        bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                        bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                        bundle.putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
                        try {
                            findNavController().navigate(
                                R.id.action_resetPasswordOTPVerificationFragment_to_resetPasswordFragment,
                                bundle
                            )
                        } catch (e: Exception) {
                        }

                    } else if (it.error == UiEvent.RESEND_OTP) {
                        // A successful resend reuses the confirmPasswordError title for the
                        // success text and sets the max length to 0, the value the icon click
                        // replaces with 8.
                        binding.confirmPasswordError.titleText.text =
                            getString(R.string.otp_success_message)
                        viewModel.getConfirmPasswordMaxLength().value = 0
                    }
                }

                UiEvent.FAIL -> {
                    // A failed result paints the boxes red and clears them. Typing the next
                    // character turns them green again in onTextChanged.
                    viewModel.getOtpBoxBackground().value =
                        ContextCompat.getDrawable(
                            TSBApplication.getAppContext(), R.drawable.pin_red_bg
                        )
                    clearOtpFields()
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = it.data.toString()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Each box takes one character by index. For example, "1234" fills four boxes, then the
     * out-of-range read throws and is caught, leaving the last two empty. Characters after the
     * sixth are ignored.
     */
    override fun onOtpReceived(otp: String) {
        try {
            val otpArray = otp.toCharArray()

            // Each setText raises onTextChanged with a non-zero count, so focus moves forward and
            // the verify button is re-validated box by box.
            binding.firstOtpInput.setText(otpArray[0].toString())
            binding.secondOtpInput.setText(otpArray[1].toString())
            binding.thirdOtpInput.setText(otpArray[2].toString())
            binding.fourthOtpInput.setText(otpArray[3].toString())
            binding.fifthOtpInput.setText(otpArray[4].toString())
            binding.sixthOtpInput.setText(otpArray[5].toString())

        } catch (e: Exception) {
        }
    }

    /**
     * Focus is moved to the first box before clearing, so the cursor ends up there rather than in
     * whichever box was active.
     */
    fun clearOtpFields() {
        binding.firstOtpInput.requestFocus()
        binding.firstOtpInput.setText("")
        binding.secondOtpInput.setText("")
        binding.thirdOtpInput.setText("")
        binding.fourthOtpInput.setText("")
        binding.fifthOtpInput.setText("")
        binding.sixthOtpInput.setText("")
    }

    /**
     * Enabled and disabled states each set the colour together with isEnabled, so the resend
     * label's look always matches whether it can be clicked.
     */
    private fun setResendEnabled(textView: TextView, enabled: Boolean) {
        if (enabled) {
            textView.isEnabled = true
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getAppContext(),
                    R.color.greens_accent_green
                )
            )
        } else {
            textView.isEnabled = false
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getAppContext(),
                    R.color.blacks_black_038
                )
            )
        }
    }

    private fun showProgress(value: Boolean) {
        if (value) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the loader can
            // take its place without other views shifting.
            binding.loaderService.visibility = View.VISIBLE
            binding.verifyButton.visibility = View.INVISIBLE
        } else {
            binding.loaderService.visibility = View.GONE
            binding.verifyButton.visibility = View.VISIBLE
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back in any OTP box acts like a tap on the header back image, and the result of
        // performClick is returned as whether the key was handled.
        if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
            return binding.headerLayout.backImage.performClick()
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Delete moves focus to the box before the current one. The first box has no case
            // here, so delete there gets no focus change.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                when (v!!.id) {
                    binding.secondOtpInput.id -> {
                        AppUtils.focusAndMoveCursorToEnd(binding.firstOtpInput)

                    }

                    binding.thirdOtpInput.id -> {
                        AppUtils.focusAndMoveCursorToEnd(binding.secondOtpInput)
                    }

                    binding.fourthOtpInput.id -> {
                        AppUtils.focusAndMoveCursorToEnd(binding.thirdOtpInput)
                    }

                    binding.fifthOtpInput.id -> {
                        AppUtils.focusAndMoveCursorToEnd(binding.fourthOtpInput)
                    }

                    binding.sixthOtpInput.id -> {
                        AppUtils.focusAndMoveCursorToEnd(binding.fifthOtpInput)
                    }
                }
            }
        }
        // Returning false lets the key keep its normal handling, so the box's own delete still
        // happens after the focus change.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled and the SMS receiver unregistered so neither outlives the
        // fragment. The cast again assumes the host is HomeActivity.
        viewModel.cancelOtpTimer()
        (activity as HomeActivity).unregisterSmsReceiver()
    }

    private fun setupKeyListener() {
        view?.apply {
            // The root view must be focusable in touch mode to receive key events. It only gets
            // back presses while it holds focus, not while an OTP box does.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Builds the same forwarding bundle as the back-image click, minus the
                    // keyboard hide, so both back routes restore the help screen the same way.
                    val bundle = Bundle()
                    bundle.putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
                    bundle.putString("SOURCE", source)
                    bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                    bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                    bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                    bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                    try {
                        this@ResetPasswordOTPVerificationFragment.findNavController()
                            .navigate(R.id.action_resetPasswordOTPVerificationFragment_to_getHelpFragment2, bundle)
                    } catch (e: Exception) {
                    }
                    // The back key is consumed only on ACTION_UP. Every other key event returns
                    // false and passes through.
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is closed again whenever the user comes
        // back to this screen.
        hideBottomNavigation?.onClose()
    }

    private fun updateContinueButtonState() {
        // Sends all six boxes for checking under CONTINUE_BTN_ENABLE. The status observer's branch
        // for that event then enables or disables the verify button.
        viewModel.validateInputFields(arrayOf(
            binding.firstOtpInput,
            binding.secondOtpInput,
            binding.thirdOtpInput,
            binding.fourthOtpInput,
            binding.fifthOtpInput,
            binding.sixthOtpInput),
            UiEvent.CONTINUE_BTN_ENABLE
        )
    }
}
