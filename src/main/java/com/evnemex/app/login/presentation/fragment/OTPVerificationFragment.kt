/*
 * Runs a six-box one-time-code screen whose digits come from typing or from an SMS read through
 * the hosting activity, and sends the joined code to one of three verification calls chosen by the
 * "SOURCE" argument. initViews copies the arguments into userId, accessToken and mobileNumber and
 * starts the view model's countdown. onViewCreated then attaches observers to two LiveData
 * streams. uiEvents drives the timer text, the progress spinner and submission without a tap,
 * while handleResponse picks the next screen on success, or clears the boxes and shows the server
 * message on failure. Text and key listeners move focus forward after a digit is entered and back
 * on delete.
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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.databinding.OtpVerificationBinding
import app.data.model.WhatsAppResponse
import app.di.DaggerViewModelFactory
import app.domain.request.OtpVerifyRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import app.domain.state.UiEvent
import app.converters.AppPreferences
import app.data.model.VerifyOTPResponseModel
import app.security2.CryptoUtils
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.PasswordMaskTransformationMethod
import com.evnemex.app.core.utils.sms.SmsReceiverDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import java.io.File
import javax.inject.Inject

class OTPVerificationFragment : BlankFragment(), View.OnClickListener, TextWatcher, View.OnKeyListener,
    SmsReceiverDelegate {

    /**
     * Filled by the appComponent inject call in onCreateView, which has to run before
     * ViewModelProvider reads this factory.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: OtpVerificationBinding
    /**
     * Set in initViews from the "ID" argument and sent with both the plain verify request and the
     * resend request.
     */
    private var userId: String = ""
    /**
     * Built in initViews as the bearer string resource, a space, then the "ACCESS_TOKEN" argument,
     * so an absent token gives the text "null" after the space.
     */
    private var accessToken: String = ""
    /**
     * Kept exactly as received: it is decrypted only for display, and the stored form is what
     * resend and the set-PIN bundle carry.
     */
    private var mobileNumber: String = ""
    /**
     * Replaced in initViews whenever arguments exist, and forwarded as "SOURCE" to the next
     * screen.
     */
    private var source: String = "OTP_VERIFICATION_SCREEN"
    /**
     * Assigned only when SOURCE is "WHATSAPP_FRAGMENT". Reading it on any other path throws
     * UninitializedPropertyAccessException, and that source is the only one whose branches send
     * the WhatsApp verify request.
     */
    private lateinit var whatsAppUserData: WhatsAppResponse

    /**
     * Focus goes to the first box before clearing so typing restarts there. Each empty setText
     * reaches onTextChanged with count 0, so none of the clears moves focus forward.
     */
    private fun clearOtpFields() {
        binding.etOne.requestFocus()
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFive.setText("")
        binding.etSix.setText("")
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is dropped with the view. Because it is
     * created enabled, it replaces the default back behaviour with handleBackNavigation. Any
     * exception from registration is ignored.
     */
    private fun registerBackHandler() {
        try {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Shared by the system back button and the toolbar back image. The WhatsApp-create flow goes
     * to the help screen and passes its saved bundle along, while every other source simply pops
     * one destination.
     */
    private fun handleBackNavigation() {
        if (arguments?.getString("SOURCE").equals("WHATSAPP_CREATE_FRAGMENT")) {
            AppUtils.hideKeyboard(requireActivity())
            val nextBundle = Bundle()
            nextBundle.putString("SOURCE", "WHATSAPP_CREATE_FRAGMENT")
            nextBundle.putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
            // This put replaces the earlier "SOURCE" entry. In this branch initViews has already
            // set source from that same argument, so the value sent is still
            // "WHATSAPP_CREATE_FRAGMENT".
            nextBundle.putString("SOURCE", source)
            findNavController().navigate(R.id.action_OTPVerificationFragment_to_getHelpFragment, nextBundle)
        } else {
            binding.toolbar.backImage.findNavController().navigateUp()
        }
    }

    /**
     * Events are matched by action. A null event throws at the non-null assertion. Timer events
     * show the remaining value through the time-remaining format string.
     */
    private fun observeUiEvents() {
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            when (it!!.action) {
                UiEvent.OTP_TIMER_STARTED_VALUE -> {
                    binding.helperText.text = getString(R.string._time_remaining, it.data.toString())
                }
                UiEvent.OTP_TIMER_FINISHED -> {
                    // Resend becomes tappable only when the countdown ends. initViews and the
                    // resend click both turn it off again.
                    setResendEnabled(binding.tvResend, true)
                    binding.helperText.text = getString(R.string._time_remaining, it.data.toString())
                }
                UiEvent.SHOW_PROGRESS -> {
                    applyProgressVisibility(it.data as Boolean)
                }
                UiEvent.CONTINUE_BTN_ENABLE -> {
                    viewModel.setActionButtonState(binding.tvConfirmBtn, it.data as Boolean)
                }
                // Submits the code without a confirm tap, choosing among the same three requests
                // as the confirm button in onClick. The code is the six boxes read in order, so
                // boxes holding 1,2,3,4,5,6 give "123456".
                UiEvent.CONFIRM_ENABLE -> {
                    if (arguments?.getString("SOURCE").equals("WHATSAPP_FRAGMENT")) {
                        val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                                binding.etThree.text.toString() + binding.etFour.text.toString() +
                                binding.etFive.text.toString() + binding.etSix.text.toString()
                        // WhatsApp verification sends only the encrypted code, with accessToken in
                        // a separate argument.
                        val request = WhatsAppVerifyOtpRequest(CryptoUtils.encrypt(otp))
                        viewModel.whatsAppVerifyOtpWithInternetCheck(request, accessToken)
                    } else if (arguments?.getString("SOURCE").equals("WHATSAPP_CREATE_FRAGMENT")) {
                        val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                                binding.etThree.text.toString() + binding.etFour.text.toString() +
                                binding.etFive.text.toString() + binding.etSix.text.toString()
                        // requireArguments throws if the fragment has no arguments. The record id
                        // is read from "ID" at send time rather than from userId.
                        val request = WhatsAppOtpVerificationRequest(CryptoUtils.encrypt(otp), requireArguments().getString("ID"))
                        viewModel.whatsAppOtpVerificationWithInternetCheck(request)
                    } else {
                        val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                                binding.etThree.text.toString() + binding.etFour.text.toString() +
                                binding.etFive.text.toString() + binding.etSix.text.toString()
                        // The default flow sends the code unencrypted, paired with userId.
                        val request = OtpVerifyRequest(userId, otp)
                        viewModel.verifyOtpWithInternetCheck(request, accessToken)
                    }
                }
                // Clears the view model's cached login, identity, banner, coupon, favourites and
                // event data, then opens the welcome screen marked with the WhatsApp-create
                // source.
                UiEvent.LOGIN_PREF_DATA_SAVED -> {
                    viewModel.clearLoginDataObserve()
                    viewModel.clearUserIdentity()
                    viewModel.clearCohortBannersObserve()
                    viewModel.clearCouponsObserve()
                    viewModel.clearReorderFavouritesObserve()
                    viewModel.clearCohortBannersObserve()
                    viewModel.clearEventsObserve()
                    viewModel.clearEventDataObserve()
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "WHATSAPP_CREATE_FRAGMENT")
                    findNavController().navigate(R.id.action_OTPVerificationFragment_to_welcomeScreenFragment, bundle)
                }
                else -> {}
            }
        }
    }

    /**
     * SUCCESS results use the error field to tell which request they answer, and that tag picks
     * the follow-up. FAIL always resets the boxes whatever the request.
     */
    private fun observeResponses() {
        viewModel.handleResponse.observe(viewLifecycleOwner) {
            when (it!!.status) {
                UiEvent.SUCCESS -> {
                    // Sign-up verification logs the confirm event and then opens personal details.
                    // The bundle carries the token, the returned id, the email and phone arguments
                    // and the refer-a-friend texts.
                    if (it.error == UiEvent.VERIFY_OTP) {
                        ScreenEventTracker.logScreenEvent(
                            AnalyticsEvent.sign_up_OTP,
                            AnalyticsEvent.sign_up_otp_confirm_click,
                            OTPVerificationFragment::class.simpleName,
                            "",
                            "",
                            "",
                            false,
                            false
                        )
                        val response = it.data as VerifyOTPResponseModel
                        val bundle = Bundle()
                        bundle.putString("ACCESS_TOKEN", accessToken)
                        bundle.putString("ID", response.response.id)
                        bundle.putString("EMAIL", requireArguments().getString("EMAIL"))
                        bundle.putString("MOBILE_NUMBER", requireArguments().getString("MOBILE_NUMBER"))
                        bundle.putString("SOURCE", source)
                        // Missing refer-a-friend description or title is sent as an empty string.
                        bundle.putString("REFER_FRIEND_DESCRIPTION", response.response.Description ?: "")
                        bundle.putString("REFER_FRIEND_TITLE", response.response.title ?: "")
                        try {
                            // A failed navigation, such as when the current destination has no
                            // such action, is swallowed, so the user stays on this screen.
                            binding.tvConfirmBtn.findNavController().navigate(R.id.action_OTPVerificationFragment_to_personalDetailsFragment, bundle)
                        } catch (e: Exception) {
                        }
                    } else {
                        // After a resend succeeds, the title changes to the success message and
                        // counterField3 is shown. Tapping otpLayout's right icon hides it again.
                        if (it.error == UiEvent.RESEND_OTP) {
                            binding.otpLayout.titleText.text = getString(R.string.otp_success_message)
                            viewModel.counterField3.value = View.VISIBLE
                        } else if (it.error == UiEvent.WHATSAPP_VERIFY_OTP) {
                            // Only valid when whatsAppUserData was set, which happens on the
                            // WHATSAPP_FRAGMENT path of initViews.
                            handleWhatsAppLogin(whatsAppUserData)
                        } else if (it.error == UiEvent.WHATSAPP_OTP_VERIFICATION) {
                            // Moves to PIN setup with the source, the still-encrypted mobile
                            // number and the saved bundle passed through.
                            val bundle = Bundle()
                            bundle.putString("SOURCE", requireArguments().getString("SOURCE"))
                            bundle.putString("MOBILE_NUMBER", mobileNumber)
                            bundle.putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
                            try {
                                findNavController().navigate(R.id.action_OTPVerificationFragment_to_setPinFragment, bundle)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                UiEvent.FAIL -> {
                    // Marks the boxes red and empties them so a new code can be typed.
                    // onTextChanged turns the boxes green again on the next digit.
                    viewModel.backgroundField5.value = ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_red_bg)
                    clearOtpFields()
                    CustomSnackBar.showSnackBar(message = it.data.toString(), view = binding.root)
                }
                else -> {}
            }
        }
    }

    /**
     * Changes the enabled flag and the colour together, so the look of resend always matches
     * whether it reacts to taps.
     */
    private fun setResendEnabled(view: TextView, enabled: Boolean) {
        if (enabled) {
            view.isEnabled = true
            view.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.greens_accent_green))
        } else {
            view.isEnabled = false
            view.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_038))
        }
    }

    /**
     * Marks the user as logged in with a PIN set and stores the session from the WhatsApp
     * response, then deletes the app cache directory. Any error while deleting is ignored.
     */
    private fun handleWhatsAppLogin(data: WhatsAppResponse) {
        val preferences = AppPreferences
        val prefModel = preferences.prefModel
        prefModel.isLogin = true
        prefModel.isPinSet = true
        // A null or empty tier falls back to "Welcome": "" becomes "Welcome", while "Gold" is
        // kept.
        prefModel.tier = if (data.profile?.tier.isNullOrEmpty()) "Welcome" else data.profile?.tier ?: "Welcome"
        prefModel.orderingChannel = "mop-delivery"
        prefModel.userLoginId = data.profile?.userId
        prefModel.refreshToken = data.refreshToken
        // The stored auth token is the encrypted form of "Bearer " followed by the access token.
        prefModel.authToken = CryptoUtils.encrypt("Bearer " + data.accessToken)
        prefModel.profileData = Gson().toJson(data.profile)
        viewModel.savePrefModel(prefModel)
        AppUtils.setCrashlyticsUserId()
        try {
            val files = File(TSBApplication.appContext.cacheDir.path)
            files.deleteRecursively()
        } catch (e: Exception) {
        }
    }

    /**
     * The confirm button becomes INVISIBLE rather than GONE, so it keeps its space while the
     * spinner shows, and a hidden button cannot be tapped twice.
     */
    private fun applyProgressVisibility(show: Boolean) {
        if (show) {
            binding.includedProgress.visibility = View.VISIBLE
            binding.tvConfirmBtn.visibility = View.INVISIBLE
        } else {
            binding.includedProgress.visibility = View.GONE
            binding.tvConfirmBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Hands all six boxes to the view model in display order so it can check whether every one is
     * filled. onTextChanged calls this after each entered digit.
     */
    private fun configureOtpFields() {
        viewModel.checkFieldsFilledObserve(arrayOf(
            binding.etOne, binding.etTwo, binding.etThree,
            binding.etFour, binding.etFive, binding.etSix
        ))
    }

    private fun showDefaultOtpMessage() {
        binding.otpSentText.text = getString(R.string.otp_sent_to_your_mobile_number)
        // Both WhatsApp sources show the full decrypted number, whereas the default path in
        // initViews masks it.
        viewModel.textField1.value = getString(R.string.default_code) + CryptoUtils.decrypt(mobileNumber)
        binding.logoImage.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
        binding.closeIcon.visibility = View.GONE
        binding.footerDivider.visibility = View.GONE
        binding.eyeIcon.visibility = View.GONE
    }

    override fun getLayout() = R.layout.fragment_o_t_p_varification

    /**
     * Runs from onViewCreated before the observers attach. The confirm button and resend start
     * disabled, and the countdown starts at once.
     */
    override fun initViews() {
        viewModel.setActionButtonState(binding.tvConfirmBtn, false)
        setResendEnabled(binding.tvResend, false)
        viewModel.startOtpTimer()
        binding.toolbar.titleText.text = getString(R.string.verification)
        binding.signUpText.paintFlags = binding.signUpText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvResend.paintFlags = binding.tvResend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // A missing argument becomes the text "null", because toString is called on the nullable
        // result.
        userId = arguments?.getString("ID").toString()
        accessToken = getString(R.string.txt_bearer) + " " + arguments?.getString("ACCESS_TOKEN")
        mobileNumber = arguments?.getString("MOBILE_NUMBER").toString()
        binding.etOne.addTextChangedListener(this)
        binding.etOne.transformationMethod = PasswordMaskTransformationMethod()
        binding.etTwo.addTextChangedListener(this)
        binding.etTwo.transformationMethod = PasswordMaskTransformationMethod()
        binding.etThree.addTextChangedListener(this)
        binding.etThree.transformationMethod = PasswordMaskTransformationMethod()
        binding.etFour.addTextChangedListener(this)
        binding.etFour.transformationMethod = PasswordMaskTransformationMethod()
        binding.etFive.addTextChangedListener(this)
        binding.etFive.transformationMethod = PasswordMaskTransformationMethod()
        binding.etSix.addTextChangedListener(this)
        binding.etSix.transformationMethod = PasswordMaskTransformationMethod()
        binding.etOne.setOnKeyListener(this)
        binding.etTwo.setOnKeyListener(this)
        binding.etThree.setOnKeyListener(this)
        binding.etFour.setOnKeyListener(this)
        binding.etFive.setOnKeyListener(this)
        binding.etSix.setOnKeyListener(this)
        binding.etOne.requestFocus()
        AppUtils.showKeyboard(binding.etOne, requireActivity())
        // Inside this check requireArguments cannot throw, and SOURCE is read here before the
        // source comparisons below.
        if (arguments != null) source = requireArguments().getString("SOURCE").toString()
        if (arguments?.getString("SOURCE").equals("WHATSAPP_CREATE_FRAGMENT")) {
            showDefaultOtpMessage()
        } else {
            if (arguments?.getString("SOURCE").equals("WHATSAPP_FRAGMENT")) {
                // Throws if "WHATSAPP_USER_DATA" is missing, because of the non-null assertion.
                whatsAppUserData = arguments?.getParcelable<WhatsAppResponse>("WHATSAPP_USER_DATA")!!
                showDefaultOtpMessage()
            } else viewModel.textField1.value = getString(R.string.default_code) + AppUtils.maskMobileNumber(CryptoUtils.decrypt(mobileNumber))
        }
        (activity as HomeActivity).startSmsRetrieval(this)
    }

    /**
     * All four targets share onClick, which dispatches on the view id.
     */
    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.tvConfirmBtn.setOnClickListener(this)
        binding.tvResend.setOnClickListener(this)
        binding.otpLayout.rightIconImage.setOnClickListener(this)
    }

    /**
     * Puts the first six characters into the six boxes, and each setText triggers onTextChanged,
     * which moves focus along. A shorter code such as "1234" fills four boxes, then the index
     * exception is caught and the rest stay empty. Characters past the sixth are ignored.
     */
    override fun onOtpReceived(otp: String) {
        try {
            otp.toCharArray().let {
                binding.etOne.setText(it[0].toString())
                binding.etTwo.setText(it[1].toString())
                binding.etThree.setText(it[2].toString())
                binding.etFour.setText(it[3].toString())
                binding.etFive.setText(it[4].toString())
                binding.etSix.setText(it[5].toString())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The confirm branch repeats the three-way request choice used for CONFIRM_ENABLE in
     * observeUiEvents, so the two must be changed together.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toolbar.backImage.id -> handleBackNavigation()
            binding.tvConfirmBtn.id -> {
                if (arguments?.getString("SOURCE").equals("WHATSAPP_FRAGMENT")) {
                    val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                            binding.etThree.text.toString() + binding.etFour.text.toString() +
                            binding.etFive.text.toString() + binding.etSix.text.toString()
                    // This path encrypts the joined code, as the CONFIRM_ENABLE path does.
                    val request = WhatsAppVerifyOtpRequest(CryptoUtils.encrypt(otp))
                    viewModel.whatsAppVerifyOtpWithInternetCheck(request, accessToken)
                } else {
                    if (arguments?.getString("SOURCE").equals("WHATSAPP_CREATE_FRAGMENT")) {
                        val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                                binding.etThree.text.toString() + binding.etFour.text.toString() +
                                binding.etFive.text.toString() + binding.etSix.text.toString()
                        val request = WhatsAppOtpVerificationRequest(CryptoUtils.encrypt(otp), requireArguments().getString("ID"))
                        viewModel.whatsAppOtpVerificationWithInternetCheck(request)
                    } else {
                        val otp = binding.etOne.text.toString() + binding.etTwo.text.toString() +
                                binding.etThree.text.toString() + binding.etFour.text.toString() +
                                binding.etFive.text.toString() + binding.etSix.text.toString()
                        val request = OtpVerifyRequest(userId, otp)
                        viewModel.verifyOtpWithInternetCheck(request, accessToken)
                    }
                }
            }
            // Resend clears and re-greens the boxes and asks for a new code. It then cancels and
            // restarts the countdown, so only one timer runs, and disables resend until the timer
            // finishes.
            binding.tvResend.id -> {
                clearOtpFields()
                viewModel.backgroundField5.value = ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_green_bg)
                // The WhatsApp-create flow sends an empty token, while every other source reuses
                // accessToken.
                val token = if (arguments?.getString("SOURCE").equals("WHATSAPP_CREATE_FRAGMENT")) ""
                else accessToken
                viewModel.resendOtpWithInternetCheck(UserContactRequest(userId, mobileNumber), token)
                viewModel.cancelOtpTimer()
                viewModel.startOtpTimer()
                setResendEnabled(binding.tvResend, false)
                viewModel.viewField5.value = View.VISIBLE
            }
            // Hides the counter view that a successful resend showed.
            binding.otpLayout.rightIconImage.id -> viewModel.counterField3.value = View.GONE
        }
    }

    /**
     * Injection has to come before the ViewModelProvider line, since the factory is only filled by
     * inject. Giving the binding viewLifecycleOwner lets its LiveData bindings stop when the view
     * is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel::class.java)
        binding.setLoginViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Logged every time the view is created, including on return from the back stack.
        ScreenViewLogger.logScreenView(AnalyticsEvent.sign_up_OTP, OTPVerificationFragment::class.simpleName)
        return binding.root
    }

    /**
     * initViews must come first because it fills the fields and arguments that the listeners and
     * observers later read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
        registerBackHandler()
        // Observers are attached only when none are registered yet; otherwise the existing ones are removed
        if (viewModel.uiEvents.hasObservers()) viewModel.uiEvents.removeObservers(this) else observeUiEvents()
        if (viewModel.handleResponse.hasObservers()) viewModel.handleResponse.removeObservers(this) else observeResponses()
    }

    /**
     * Stops the countdown and the SMS receiver when the fragment itself is destroyed. The cast
     * throws if the host activity is not HomeActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelOtpTimer()
        (activity as HomeActivity).unregisterSmsReceiver()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * A count of zero means nothing was inserted, as with deletions or clears, so only typed or
     * pasted characters change the background and move focus. The box is found by comparing the
     * hash of s with each box's text. The last box only rechecks the fields, because there is no
     * box after it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count != 0) {
            viewModel.backgroundField5.value = ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_green_bg)
            // Moves focus to the next OTP box once a digit is entered
            when (s.hashCode()) {
                binding.etOne.text.hashCode() -> {
                    configureOtpFields()
                    AppUtils.focusAndMoveCursorToEnd(binding.etTwo)
                }
            }

            when (s.hashCode()) {
                binding.etTwo.text.hashCode() -> {
                    configureOtpFields()
                    AppUtils.focusAndMoveCursorToEnd(binding.etThree)
                }
            }

            when (s.hashCode()) {
                binding.etThree.text.hashCode() -> {
                    configureOtpFields()
                    AppUtils.focusAndMoveCursorToEnd(binding.etFour)
                }
            }

            when (s.hashCode()) {
                binding.etFour.text.hashCode() -> {
                    configureOtpFields()
                    AppUtils.focusAndMoveCursorToEnd(binding.etFive)
                }
            }

            when (s.hashCode()) {
                binding.etFive.text.hashCode() -> {
                    configureOtpFields()
                    AppUtils.focusAndMoveCursorToEnd(binding.etSix)
                }
            }

            when (s.hashCode()) {
                binding.etSix.text.hashCode() -> configureOtpFields()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
    /**
     * Only key-down events for delete are handled. The first box has no previous box, so delete
     * there just clears it. A null event or view throws at the non-null assertions.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // On delete, moves focus back to the previous OTP box
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    when (v!!.id) {
                        binding.etTwo.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etOne)
                        }
                        binding.etThree.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etTwo)
                        }
                        binding.etFour.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etThree)
                        }
                        binding.etFive.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etFour)
                        }
                        binding.etSix.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etFive)
                        }
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the key itself, so delete also removes
        // the character.
        return false
    }
}
