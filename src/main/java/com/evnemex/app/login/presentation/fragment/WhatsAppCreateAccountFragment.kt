/*
 * Runs the sign-up form for creating an account through a messaging login. It validates mobile,
 * email, password and a four-box PIN, then sends an encrypted create-user request. User input goes
 * through focus, text, key and click callbacks into LoginViewModel, which answers on two LiveData
 * streams: uiEvents drives field errors, the password rule chips, the Continue button and the
 * progress state, and handleResponse carries the create-user result. A SOURCE argument containing
 * "SET_PIN_FRAGMENT" selects a second mode in which the mobile number and PIN arrive as arguments,
 * most of the form is hidden, and success stores a login session instead of opening OTP
 * verification. errorStates is shared between the password-rule events, the rule painting and the
 * Continue validation.
 */
package com.evnemex.app.login.presentation.fragment

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.cisco.or.sdk.OpenRoaming
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.PasswordMaskTransformationMethod
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import app.security2.CryptoUtils
import app.databinding.SignupBinding
import app.di.DaggerViewModelFactory
import com.moengage.core.analytics.MoEAnalyticsHelper
import app.identity.IdentifierType
import analytics.AnalyticsLogger
import app.converters.AppPreferences
import app.domain.request.WhatsAppCreateUserRequest
import app.data.model.WhatsAppCreateUserResModel
import app.data.model.WhatsAppResponse
import app.domain.state.UiEvent
import app.domain.state.UiState
import java.io.File
import javax.inject.Inject

/**
 * Acts as its own click, focus, text and key listener, so each callback switches on the view id to
 * decide which field it serves.
 */
class WhatsAppCreateAccountFragment : BlankFragment(), View.OnClickListener,
    View.OnFocusChangeListener, TextWatcher, View.OnKeyListener {

    private lateinit var binding: SignupBinding
    private lateinit var viewModel: LoginViewModel
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var isPasswordVisible = false
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Holds the latest password-rule results keyed "CHARACTERS", "NUMERIC", "UPPERCASE" and
     * "SYMBOL", as sent by LOGIN_PASSWORD_TEXT_CHANGES. Missing keys are read as false, and the
     * map is passed back to the view model when Continue is pressed.
     */
    private var errorStates: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Keeps the mobile number exactly as it arrived in the arguments, still encrypted; it is
     * decrypted only for display.
     */
    private var mobileNumber = ""

    override fun getLayout(): Int {
        return R.layout.fragment_whats_app_create_account
    }

    /**
     * Runs from onViewCreated after onCreateView has built binding and viewModel, both of which
     * this method needs.
     */
    protected override fun initViews() {
        try {
            // The hosting activity may not implement HideBottomNavigation, so the cast is wrapped
            // and a failure simply leaves the bottom bar untouched.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onOpen()
        } catch (_: Exception) {
        }
        binding.titleText.titleText.text =
            TSBApplication.mainAppContext.resources.getString(R.string.create_an_account)
        binding.footerText.paintFlags = binding.footerText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.referralContainer.textFour.background =
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.round_corner_16dp_bg)

        // uiEvents gets this fragment's observer only when it has no active observer; when one is
        // already active, observers tied to this fragment are removed instead. handleResponse
        // below follows the same rule.
        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeUiEvents()
        }

        if (viewModel.handleResponse.hasActiveObservers()) {
            viewModel.handleResponse.removeObservers(this)
        } else {
            observeCreateUserResult()
        }

        // In SET_PIN_FRAGMENT mode the number is fixed, so it is shown decrypted and made
        // read-only, and the state, form, city and footer sections are hidden.
        if (arguments?.getString("SOURCE") != null && requireArguments().getString(
                "SOURCE"
            )?.contains("SET_PIN_FRAGMENT") == true
        ) {
            // If MOBILE_NUMBER is absent, toString on the null result gives the text "null", which
            // is what gets passed to decrypt.
            mobileNumber = arguments?.getString("MOBILE_NUMBER").toString()
            binding.etMobileNumberValue.setText(CryptoUtils.decrypt(mobileNumber))
            binding.etMobileNumberValue.isEnabled = false
            binding.stateLayout.visibility = View.GONE
            binding.formLayout.visibility = View.GONE
            binding.cityText.visibility = View.GONE
            binding.footerText.visibility = View.GONE
        }

        // All four PIN boxes share this fragment's onTextChanged and onKey, which move focus
        // forward and backward between them, and each box masks its digit.
        binding.etOne.addTextChangedListener(this)
        binding.etTwo.addTextChangedListener(this)
        binding.etThree.addTextChangedListener(this)
        binding.etFour.addTextChangedListener(this)
        binding.etOne.transformationMethod = PasswordMaskTransformationMethod()
        binding.etTwo.transformationMethod = PasswordMaskTransformationMethod()
        binding.etThree.transformationMethod = PasswordMaskTransformationMethod()
        binding.etFour.transformationMethod = PasswordMaskTransformationMethod()
        binding.etOne.setOnKeyListener(this)
        binding.etTwo.setOnKeyListener(this)
        binding.etThree.setOnKeyListener(this)
        binding.etFour.setOnKeyListener(this)
    }

    protected override fun setClickListeners() {
        binding.tvContinueBtn.setOnClickListener(this)
        binding.titleText.backImage.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.referralContainer.textFour.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.etCreatePasswordValue.onFocusChangeListener = this
        binding.etConfirmPasswordValue.onFocusChangeListener = this
        binding.etMobileNumberValue.onFocusChangeListener = this
        binding.etEmailIdValue.onFocusChangeListener = this
    }

    /**
     * Observes the "CALLBACK_KEY" entry in the saved state of the current back stack entry. When
     * the referral screen writes a code there, the code is shown with the "code applied" label and
     * copied into viewModel.textField8. The observer is bound to viewLifecycleOwner, so it stops
     * when the view is destroyed.
     */
    private fun setupReferralObserver() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val observer =
            navBackStackEntry?.savedStateHandle?.getLiveData<String>("CALLBACK_KEY")
        observer?.observe(viewLifecycleOwner) {
            binding.referralContainer.textTwo.visibility = View.VISIBLE
            binding.referralContainer.iconView.visibility = View.VISIBLE
            binding.referralContainer.textFour.text =
                TSBApplication.mainAppContext.getString(R.string.code_applied)
            binding.referralContainer.textTwo.text = it
            viewModel.textField8.value = it
        }
    }

    /**
     * While loading, the button is made INVISIBLE rather than GONE, so it keeps its space in the
     * layout and the progress indicator takes its visual place.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progress.visibility = View.VISIBLE
            binding.tvContinueBtn.visibility = View.INVISIBLE
        } else {
            binding.progress.visibility = View.GONE
            binding.tvContinueBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Enabled and disabled states differ in the isEnabled flag, text colour and background
     * drawable, all set together so the look always matches whether the button can be clicked.
     */
    private fun setContinueButtonEnabled(view: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            view.isEnabled = true
            view.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary)
            )
            view.background =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background)
        } else {
            view.isEnabled = false
            view.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_040_secondary)
            )
            view.background =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background)
        }
    }

    /**
     * Handles the create-user result. On success the payload is cast to
     * WhatsAppCreateUserResModel; if its inner response is null, nothing happens.
     */
    private fun observeCreateUserResult() {
        viewModel.handleResponse.observe(viewLifecycleOwner) { result ->
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe

            when (result!!.status) {
                UiEvent.SUCCESS -> {
                    val response = result.data as WhatsAppCreateUserResModel
                    response.response?.let {
                        // The OTP screen receives the re-encrypted mobile number from the field,
                        // the access token, the whole response as a Parcelable, and the profile
                        // user id, or an empty string when the profile or id is null.
                        val otpArgs = Bundle().apply {
                            putString("SOURCE", "WHATSAPP_FRAGMENT")
                            putString("MOBILE_NUMBER", CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString()))
                            putString("ACCESS_TOKEN", it.accessToken)
                            putParcelable("WHATSAPP_USER_DATA", it)
                            putString("ID", it.profile?.userId ?: "")
                        }
                        if (arguments?.getString("SOURCE") != null && requireArguments().getString(
                                "SOURCE"
                            )?.contains("SET_PIN_FRAGMENT") == true
                        ) {
                            // In SET_PIN_FRAGMENT mode no navigation happens here. The session is
                            // stored, the number is associated, and the analytics id is set;
                            // moving on to the welcome screen is left to the LOGIN_PREF_DATA_SAVED
                            // branch of observeUiEvents whenever the view model emits that event.
                            saveUserSession(it)
                            sendCiscoAssociate(it)
                            dispatchReferral(it)
                        } else {
                            findNavController().navigate(R.id.OTPVerificationFragment, otpArgs)
                        }
                    }
                }
                // Both failure kinds show result.data as text in a snackbar, so whatever the view
                // model puts in data is what the user reads.
                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = result.data.toString()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Maps each view model action to UI work. Most branches pass event.data as a message string
     * where an empty string means no error, or as a Boolean for the button and progress state.
     */
    private fun observeUiEvents() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event!!.action) {
                // Clears the stored password, mobile and email error state in the view model
                // before leaving for the welcome screen, tagged with this screen as SOURCE.
                UiEvent.LOGIN_PREF_DATA_SAVED -> {
                    viewModel.resetPasswordErrors()
                    viewModel.resetMobileErrors()
                    viewModel.resetEmailErrors()
                    viewModel.resetMobileErrors()
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "WHATSAPP_CREATE_FRAGMENT")
                    findNavController().navigate(R.id.welcomeScreenFragment, bundle)
                }

                UiEvent.LOGIN_PASSWORD_TEXT_CHANGES -> {
                    // The password error line is always hidden here, because isError is false. The
                    // rule chips are then repainted from the new map, with isFocused false, so
                    // unmet rules show grey rather than red.
                    setErrorField(
                        binding.tvCreatePasswordError.tvError,
                        viewModel.backgroundField2,
                        viewModel.viewField2,
                        event.data.toString(),
                        false
                    )
                    @Suppress("UNCHECKED_CAST")
                    errorStates = event.data as MutableMap<String, Boolean>
                    setRuleState(binding.tvCharacterLimit, errorStates["CHARACTERS"] ?: false, false)
                    setRuleState(binding.tvNumberLimit, errorStates["NUMERIC"] ?: false, false)
                    setRuleState(binding.tvUppercaseLimit, errorStates["UPPERCASE"] ?: false, false)
                    setRuleState(binding.tvSymbolLimit, errorStates["SYMBOL"] ?: false, false)
                }

                UiEvent.PASSWORD_RESULT_SUCCESS -> {
                    // The PIN comes from the "PIN" argument in SET_PIN_FRAGMENT mode, since the
                    // boxes are not used there; otherwise it is the four box texts joined in
                    // order, for example "1", "2", "3", "4" giving "1234".
                    val pin =
                        if (arguments?.getString("SOURCE") != null && requireArguments().getString(
                                "SOURCE"
                            )?.contains("SET_PIN_FRAGMENT") == true
                        ) {
                            arguments?.getString("PIN")
                        } else {
                            binding.etOne.text.toString() + binding.etTwo.text.toString() + binding.etThree.text.toString() + binding.etFour.text.toString()
                        }
                    // Every value is encrypted before it goes into the request, and only the email
                    // is trimmed. The argument order of mobile, email, password, confirm password
                    // and PIN must match the WhatsAppCreateUserRequest constructor.
                    val req = WhatsAppCreateUserRequest(
                        CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString()),
                        CryptoUtils.encrypt(binding.etEmailIdValue.text.toString().trim()),
                        CryptoUtils.encrypt(binding.etCreatePasswordValue.text.toString()),
                        CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString()),
                        CryptoUtils.encrypt(pin)
                    )
                    viewModel.whatsAppCreateUserWithInternetCheck(req)
                }

                // Any text change rechecks whether the required fields are filled and hides the
                // confirm-password and mobile errors, whatever event.data holds.
                UiEvent.ON_TEXT_CHANGES -> {
                    resetEditTextsState()
                    setErrorField(
                        binding.tvConfirmPasswordError.tvError,
                        viewModel.backgroundField3,
                        viewModel.viewField3,
                        event.data.toString(),
                        false
                    )
                    setErrorField(
                        binding.tvMobileNumberError.tvError,
                        viewModel.backgroundField4,
                        viewModel.viewField4,
                        event.data.toString(),
                        false
                    )
                }

                UiEvent.CONTINUE_BTN_ENABLE -> {
                    setContinueButtonEnabled(binding.tvContinueBtn, event.data as Boolean)
                }

                // Example: data "" gives valid.isNotEmpty() false, so the mobile error is hidden;
                // data "Invalid number" shows that text with the red underline.
                UiEvent.ERROR_MOBILE_NUMBER -> {
                    val valid = event.data.toString()
                    setErrorField(
                        binding.tvMobileNumberError.tvError,
                        viewModel.backgroundField4,
                        viewModel.viewField4,
                        valid,
                        valid.isNotEmpty()
                    )
                }

                UiEvent.ERROR_EMAIL -> {
                    val valid = event.data.toString()
                    setErrorField(
                        binding.tvEmailIdError.tvError,
                        viewModel.backgroundField1,
                        viewModel.viewField1,
                        valid,
                        valid.isNotEmpty()
                    )
                }

                // A non-empty message both shows the password error and paints unmet rule chips
                // red, because updatePasswordRules uses the same flag for both.
                UiEvent.PASSWORD_RESULT_FAILED -> {
                    val valid = event.data.toString()
                    updatePasswordRules(valid, valid.isNotEmpty())
                }

                UiEvent.CONFIRM_PASSWORD_RESULT_FAILED -> {
                    val valid = event.data.toString()
                    setErrorField(
                        binding.tvConfirmPasswordError.tvError,
                        viewModel.backgroundField3,
                        viewModel.viewField3,
                        valid,
                        valid.isNotEmpty()
                    )
                }

                UiEvent.SHOW_PROGRESS -> {
                    setLoading(event.data as Boolean)
                }

                else -> {}
            }
        }
    }

    /**
     * Feeds the fields that must be filled into checkFieldsFilledObserve. The PIN boxes are left
     * out in SET_PIN_FRAGMENT mode because that PIN comes from the arguments, so 4 fields are
     * checked there and 8 otherwise.
     */
    private fun resetEditTextsState() {
        if (arguments?.getString("SOURCE") != null && requireArguments().getString(
                "SOURCE"
            )?.contains("SET_PIN_FRAGMENT") == true
        ) {
            viewModel.checkFieldsFilledObserve(arrayOf(
                binding.etMobileNumberValue,
                binding.etConfirmPasswordValue,
                binding.etCreatePasswordValue,
                binding.etEmailIdValue
            ))
        } else {
            viewModel.checkFieldsFilledObserve(arrayOf(
                binding.etMobileNumberValue,
                binding.etConfirmPasswordValue,
                binding.etCreatePasswordValue,
                binding.etEmailIdValue,
                binding.etOne,
                binding.etTwo,
                binding.etThree,
                binding.etFour
            ))
        }
    }

    /**
     * Fills the preference model for a logged-in user with the PIN already set and hands it to
     * viewModel.savePrefModel.
     */
    private fun saveUserSession(response: WhatsAppResponse) {
        val prefModel = AppPreferences.prefModel
        prefModel.isLogin = true
        prefModel.isPinSet = true
        // A null or empty tier is stored as "Welcome"; for example, tier "Gold" is kept and tier
        // "" becomes "Welcome".
        prefModel.tier = if (response.profile?.tier.isNullOrEmpty()) {
            "Welcome"
        } else {
            response.profile?.tier ?: "Welcome"
        }
        prefModel.orderingChannel = "mop-delivery"
        prefModel.userLoginId = response.profile?.userId
        prefModel.refreshToken = response.refreshToken
        // The access token is stored with a "Bearer " prefix and encrypted, while the refresh
        // token is stored as received.
        prefModel.authToken = CryptoUtils.encrypt("Bearer ${response.accessToken}")
        prefModel.profileData = Gson().toJson(response.profile)
        prefModel.mobileNumber = response.profile?.mobileNumber ?: ""
        viewModel.savePrefModel(prefModel)
        AppUtils.setCrashlyticsUserId()
        try {
            // Deletes the app cache directory recursively once the session is saved; any failure
            // is ignored so the login path continues.
            val cacheDir = File(TSBApplication.mainAppContext.cacheDir.path)
            cacheDir.deleteRecursively()
        } catch (_: Exception) {
        }
    }

    /**
     * Drives one field's error display through view model LiveData (visibility and underline
     * drawable) plus the error TextView. When isError is false, errorMessage is ignored and the
     * text is cleared.
     */
    private fun setErrorField(
        fieldLayout: TextView,
        fieldLineImageDrawable: MutableLiveData<Drawable?>,
        fieldError: MutableLiveData<Int>,
        errorMessage: String,
        isError: Boolean
    ) {
        if (isError) {
            fieldError.value = View.VISIBLE
            fieldLineImageDrawable.value =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
            fieldLayout.text = errorMessage
        } else {
            fieldError.value = View.GONE
            fieldLineImageDrawable.value =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line)
            fieldLayout.text = ""
        }
    }

    /**
     * resetFlag does two jobs: it decides whether the password error shows, and it is passed as
     * isFocused so unmet rules turn red instead of grey. For example, ("", false) hides the error
     * and greys the unmet rules.
     */
    private fun updatePasswordRules(s: String, resetFlag: Boolean) {
        setErrorField(
            binding.tvCreatePasswordError.tvError,
            viewModel.backgroundField2,
            viewModel.viewField2,
            s,
            resetFlag
        )

        setRuleState(binding.tvCharacterLimit, errorStates["CHARACTERS"] ?: false, resetFlag)
        setRuleState(binding.tvNumberLimit, errorStates["NUMERIC"] ?: false, resetFlag)
        setRuleState(binding.tvUppercaseLimit, errorStates["UPPERCASE"] ?: false, resetFlag)
        setRuleState(binding.tvSymbolLimit, errorStates["SYMBOL"] ?: false, resetFlag)
    }

    /**
     * A passed rule always wins, so green is chosen whenever isValid is true. Red appears only for
     * a failed rule with isFocused true, and grey covers a failed rule when isFocused is false.
     */
    private fun setRuleState(view: TextView, isValid: Boolean, isFocused: Boolean) {
        when {
            isValid -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_digital_green
                    )
                )
                view.background =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.password_error_green_bg)
            }

            isFocused -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.ui_kit_error_red
                    )
                )
                view.background =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.password_error_red_bg)
            }

            else -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_058_secondary
                    )
                )
                view.background =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.password_error_default_bg)
            }
        }
    }

    /**
     * The root view is made focusable in touch mode and given focus so it receives the hardware
     * back key. Back is handled on ACTION_UP and consumed by returning true; every other key
     * returns false.
     */
    private fun setupBackKeyListener() {
        if (view != null) {
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener { _, keyCode, event ->
                when (event.action) {
                    KeyEvent.ACTION_UP -> when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            navigateBack()
                            return@setOnKeyListener true
                        }
                    }
                }

                false
            }
        }
    }

    /**
     * In SET_PIN_FRAGMENT mode, back leads to the welcome screen through an explicit action
     * instead of popping the stack to the previous screen.
     */
    private fun navigateBack() {
        if (arguments?.getString("SOURCE") != null && requireArguments().getString(
                "SOURCE"
            )?.contains("SET_PIN_FRAGMENT") == true
        ) {
            findNavController().navigate(R.id.action_whatsAppCreateAccountFragment_to_welcomeScreenFragment)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Hides the keyboard before opening help. A navigation exception, such as the action not being
     * valid from the current destination, is swallowed, so the tap then does nothing.
     */
    private fun openHelp() {
        AppUtils.hideKeyboard(requireActivity())
        val bundle = Bundle()
        bundle.putString("SOURCE", "WHATSAPP_CREATE_FRAGMENT")
        try {
            findNavController().navigate(R.id.action_whatsAppCreateAccountFragment_to_getHelpFragment, bundle)
        } catch (_: Exception) {
        }
    }

    /**
     * backIcon toggles password visibility rather than navigating; back navigation is on
     * titleText.backImage.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.titleText.backImage.id -> {
                navigateBack()
            }

            binding.backIcon.id -> {
                togglePasswordVisibility()
            }

            binding.tvContinueBtn.id -> {
                // The email is trimmed before encryption.
                viewModel.validatePasswordsAndNotify(
                    errorStates,
                    CryptoUtils.encrypt(binding.etEmailIdValue.text.toString().trim()),
                    CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString()),
                    CryptoUtils.encrypt(binding.etCreatePasswordValue.text.toString()),
                    CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                )
            }

            binding.referralContainer.textFour.id -> {
                // The referral callback observer is attached again before opening the referral
                // screen, so the code it returns is picked up on return.
                setupReferralObserver()
                try {
                    val navController = Navigation.findNavController(binding.referralContainer.textFour)
                    navController.navigate(R.id.action_whatsAppCreateAccountFragment_to_referFriend)
                } catch (_: Exception) {
                }
            }

            binding.footerText.id -> {
                openHelp()
            }
        }
    }

    /**
     * Each field is validated only when it loses focus, and its value is encrypted before it
     * reaches the view model; results return as ERROR_MOBILE_NUMBER, ERROR_EMAIL,
     * PASSWORD_RESULT_FAILED or CONFIRM_PASSWORD_RESULT_FAILED events.
     */
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        when (view?.id) {
            binding.etMobileNumberValue.id -> {
                if (!isFocused) {
                    viewModel.validateMobile(CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString()))
                }
            }

            binding.etEmailIdValue.id -> {
                if (!isFocused) {
                    viewModel.validateEmail(
                        CryptoUtils.encrypt(
                            binding.etEmailIdValue.text.toString()
                        )
                    )
                }
            }

            binding.etCreatePasswordValue.id -> {
                if (!isFocused) {
                    viewModel.validatePassword(CryptoUtils.encrypt(binding.etCreatePasswordValue.text.toString()))
                }
            }

            binding.etConfirmPasswordValue.id -> {
                if (!isFocused) {
                    // Both passwords are sent together so the view model can compare them.
                    viewModel.setPasswordAndConfirm(
                        CryptoUtils.encrypt(binding.etCreatePasswordValue.text.toString()),
                        CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                    )
                }
            }
        }
    }

    /**
     * Shared by all four PIN boxes. Any non-empty text sets the PIN background LiveData to the
     * green drawable before the box-specific handling.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s?.isNotEmpty() == true && viewModel.backgroundField5
                .value != ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.pin_green_bg)
        ) {
            viewModel.backgroundField5.value =
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.pin_green_bg)
        }

        // Early return for empty count
        if (count == 0) return

        // Each PIN box is matched by the hash of its text; every box is checked in turn
        if ((s?.hashCode() ?: 0) == binding.etOne.text.hashCode()) {
            // Moves focus to the next box after input. When a box ends up with two or more
            // characters, only the last one is kept; for example, "3" followed by a typed "7"
            // gives "37", which is reset to "7".
            resetEditTextsState()
            AppUtils.focusAndMoveCursorToEnd(binding.etTwo)
            if (s!!.length >= 2) {
                // setText fires onTextChanged again for the same box, this time with length 1, so
                // focus and the fill check run a second time without trimming.
                binding.etOne.setText(s.toString().substring(s.length - 1, s.length))
            }
        }

        if ((s?.hashCode() ?: 0) == binding.etTwo.text.hashCode()) {
            resetEditTextsState()
            AppUtils.focusAndMoveCursorToEnd(binding.etThree)
            if (s!!.length >= 2) {
                binding.etTwo.setText(s.toString().substring(s.length - 1, s.length))
            }
        }

        if ((s?.hashCode() ?: 0) == binding.etThree.text.hashCode()) {
            resetEditTextsState()
            AppUtils.focusAndMoveCursorToEnd(binding.etFour)
            if (s!!.length >= 2) {
                binding.etThree.setText(s.toString().substring(s.length - 1, s.length))
            }
        }

        // The last box has no next box to move to, so only the fill check and the trimming apply.
        if ((s?.hashCode() ?: 0) == binding.etFour.text.hashCode()) {
            resetEditTextsState()
            if (s!!.length >= 2) {
                binding.etFour.setText(s.toString().substring(s.length - 1, s.length))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * On a DEL key-down in an empty box, focus moves back to the previous box; the first box has
     * no previous box. It returns false so the normal delete still happens.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    when (v!!.id) {
                        binding.etTwo.id -> {
                            if (TextUtils.isEmpty(binding.etTwo.text.toString())) {
                                AppUtils.focusAndMoveCursorToEnd(binding.etOne)
                            }
                        }
                        binding.etThree.id -> {
                            if (TextUtils.isEmpty(binding.etThree.text.toString())) {
                                AppUtils.focusAndMoveCursorToEnd(binding.etTwo)
                            }
                        }
                        binding.etFour.id -> {
                            if (TextUtils.isEmpty(binding.etFour.text.toString())) {
                                AppUtils.focusAndMoveCursorToEnd(binding.etThree)
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Only the create-password field is switched between plain and masked text; the confirm field
     * keeps its own masking. The icon reflects the new state, and the flag is flipped last so the
     * next call takes the other branch.
     */
    private fun togglePasswordVisibility() {
        if (!isPasswordVisible) {
            binding.etCreatePasswordValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.backIcon.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.show_password_on_icon))
        } else {
            binding.backIcon.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.show_password_off_icon))
            binding.etCreatePasswordValue.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        try {
            // The cursor is moved to the end because changing the transformation method can reset
            // its position.
            AppUtils.focusAndMoveCursorToEnd(binding.etCreatePasswordValue)
        } catch (_: Exception) {
        }

        isPasswordVisible = !isPasswordVisible
    }

    /**
     * Sets the analytics unique id from AppUtils.getUserIdOrEmptyCopy() after the session has been
     * saved.
     */
    private fun dispatchReferral(response: WhatsAppResponse) {
        MoEAnalyticsHelper.setUniqueId(
            requireContext(),
            AppUtils.getUserIdOrEmptyCopy()
        )
    }

    /**
     * Decrypts the profile mobile number and passes it to OpenRoaming.associateUser with an empty
     * callback. A success event is logged right after the call, and any exception is logged with
     * its message instead of being rethrown.
     */
    private fun sendCiscoAssociate(response: WhatsAppResponse) {
        try {
            val mobile = CryptoUtils.decrypt(response.profile?.mobileNumber.toString())
            OpenRoaming.associateUser(IdentifierType.MOBILE_NUMBER, mobile) {}
            AnalyticsLogger.logEvent("CISCO ASSOCIATE", 1045, "CISCO ASSOCIATE", "NO CALLBACK METHOD")

        } catch (e: Exception) {
            AnalyticsLogger.logEvent("CISCO ASSOCIATE EXCEPTION", 1046, "CISCO ASSOCIATE EXCEPTION", e.message.toString())
        }
    }

    /**
     * Injection must happen before the ViewModelProvider call, because daggerViewModelFactory is
     * lateinit. The view model is scoped to this fragment and bound to the layout with
     * viewLifecycleOwner so LiveData bindings update the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[LoginViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Order matters: initViews registers the observers and field setup that the listeners,
     * back-key handling and referral observer rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
        setupBackKeyListener()
        setupReferralObserver()
    }

    /**
     * On every resume the bottom bar is closed and the fill state rechecked. If rule results
     * exist, the rules are repainted neutral with the password error hidden.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
        resetEditTextsState()
        if (errorStates.isNotEmpty()) {
            updatePasswordRules("", false)
        }
    }
}
