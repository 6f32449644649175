/*
 * Runs a sign-up form with email, mobile number, password and confirm-password fields. Each
 * field's text goes through CryptoUtils.encrypt and is sent to LoginViewModel for checking, and
 * the results are shown back on screen. Leaving a field checks that one field; tapping continue
 * calls validatePasswordsAndNotify. The view model answers on uiEvents, where
 * PASSWORD_RESULT_SUCCESS starts registerUserWithInternetCheck, and the registration outcome comes
 * back on handleResponse, which moves on to OTP verification and stores tokens. onCreateView must
 * run first, since it injects the factory and creates the binding and view model that every later
 * method uses.
 */
package com.evnemex.app.login.presentation.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import app.base.BlankFragment
import app.converters.AppPreferences
import app.data.model.CreateUserResponseModel
import app.databinding.LoginFormBinding4
import app.di.DaggerViewModelFactory
import app.domain.state.UiState
import app.domain.state.UiEvent
import app.security2.CryptoUtils
import javax.inject.Inject

/**
 * Acts as its own click and focus listener, so onClick and onFocusChange both dispatch by
 * comparing the incoming view id against the binding's view ids.
 */
class CreateAccountFragment : BlankFragment(), View.OnClickListener,
    View.OnFocusChangeListener {
    /**
     * Assigned in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginFormBinding4

    private lateinit var viewModel: LoginViewModel

    /**
     * Filled by the inject call at the top of onCreateView, which must come before the
     * ViewModelProvider lookup that needs it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Replaced wholesale by the map from each LOGIN_PASSWORD_TEXT_CHANGES event. Only the keys
     * CHARACTERS, NUMERIC, UPPERCASE and SYMBOL are read, and a missing key counts as false. The
     * continue button also hands this map to validatePasswordsAndNotify.
     */
    private var errorStates: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Replaced in initViews by the SOURCE argument when arguments exist. handleBack reads it to
     * pick the back route, and a successful sign-up forwards it to the OTP screen.
     */
    private var source = "CREATE_ACCOUNT_SCREEN"
    /**
     * Starts false, and togglePasswordVisibility flips it after every call. While it is false, the
     * next toggle switches the password to plain text.
     */
    private var passwordHidden = false
    /**
     * Stays null when the activity is null or doesn't implement HideBottomNavigation. In both
     * cases the onOpen and onClose calls are skipped through the safe call.
     */
    private var bottomNavigation: HideBottomNavigation? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().getAppComponent().inject(this)

        // attachToParent is false because the fragment machinery adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container,
            false
        )
        // The provider is scoped to this fragment, so the same LoginViewModel instance comes back
        // for as long as this fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[LoginViewModel::class.java]
        binding.setViewModel(viewModel)
        // Gives the binding a lifecycle so LiveData used in the layout, such as the view model's
        // field LiveData written by showFieldError, can push updates to the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    /**
     * The order of the when branches decides precedence: a valid rule is green even when fromApi
     * is true. For example, isValid=false with fromApi=true gives red, and both false gives the
     * grey default.
     */
    private fun styleRequirementText(view: TextView, isValid: Boolean, fromApi: Boolean) {
        val drawable: Drawable?
        when {
            isValid -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.greens_digital_green
                    )
                )
                drawable = ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.password_error_green_bg
                )
            }

            fromApi -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.ui_kit_error_red
                    )
                )
                drawable = ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.password_error_red_bg
                )
            }

            else -> {
                view.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.blacks_black_058_secondary
                    )
                )
                drawable = ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.password_error_default_bg
                )
            }
        }

        // ContextCompat.getDrawable returns null when the resource can't be found, and passing
        // null here removes the background.
        view.setBackground(drawable)
    }

    /**
     * The continue button is made INVISIBLE rather than GONE while loading, so it keeps its space
     * in the layout.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.loadingView.setVisibility(View.VISIBLE)
            binding.tvContinueBtn.setVisibility(View.INVISIBLE)
        } else {
            binding.loadingView.setVisibility(View.GONE)
            binding.tvContinueBtn.setVisibility(View.VISIBLE)
        }
    }

    /**
     * onCreateView inflates this layout through DataBindingUtil.
     */
    override fun getLayout(): Int = R.layout.fragment_create_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen from the back stack logs the
        // screen view again.
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.sign_up_create_account,
            CreateAccountFragment::class.simpleName
        )
        setupBackKeyListener()
        initViews()
        setClickListeners()
        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeViewState()
        }
        if (viewModel.handleResponse.hasActiveObservers()) {
            viewModel.handleResponse.removeObservers(this)
        } else {
            observeNavigation()
        }
        val editTexts = arrayOf(
            binding.etEmailIdValue,
            binding.etConfirmPasswordValue, binding.etMobileNumberValue, binding.etCreatePasswordValue
        )
        AppUtils.processEditTexts(editTexts, activity)
    }

    /**
     * The root view is made focusable and given focus so it can receive key events. Only the
     * ACTION_UP of the back key is consumed (true), and every other key event returns false to the
     * framework.
     */
    private fun setupBackKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handleBack()
                true
            } else {
                false
            }
        }
    }

    override fun initViews() {
        try {
            // The cast is to a nullable type, so a null activity yields null. An activity that
            // doesn't implement HideBottomNavigation throws ClassCastException, which is swallowed
            // and leaves bottomNavigation unset.
            bottomNavigation = activity as HideBottomNavigation?
            bottomNavigation?.onOpen()
        } catch (ignored: Exception) {
        }
        binding.toolbar.titleText.text =
            TSBApplication.getMainAppContext().resources.getString(R.string.create_an_account)
        if (arguments != null) {
            // If arguments exist without a SOURCE key, getString returns null and toString() turns
            // it into the text "null". That matches neither PAY nor MY_EVENTS, so back falls
            // through to navigateUp.
            source = requireArguments().getString("SOURCE").toString()
        }
    }

    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.tvContinueBtn.setOnClickListener(this)
        binding.etEmailIdValue.setOnFocusChangeListener(this)
        binding.etCreatePasswordValue.setOnFocusChangeListener(this)
        binding.etConfirmPasswordValue.setOnFocusChangeListener(this)
        binding.etMobileNumberValue.setOnFocusChangeListener(this)
    }

    /**
     * The backIcon view toggles password visibility rather than navigating. On continue, only the
     * email text is trimmed; the phone and both password texts are sent exactly as typed.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            binding.toolbar.backImage.getId() -> {
                handleBack()
            }

            binding.backIcon.getId() -> {
                togglePasswordVisibility()
            }

            binding.tvContinueBtn.getId() -> {
                val name = CryptoUtils.encrypt(
                    binding.etEmailIdValue.text.toString().trim())
                val phone = CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString())
                val password = CryptoUtils.encrypt(binding.etCreatePasswordValue.text.toString())
                val reTypePassword = CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                viewModel.validatePasswordsAndNotify(errorStates, name, phone, password, reTypePassword)
            }
        }
    }

    /**
     * For PAY or MY_EVENTS sources, back goes to the cold login screen and passes the same SOURCE
     * on. Any exception from navigate is swallowed, so a failed navigation leaves the user on this
     * screen. Every other source pops the back stack.
     */
    private fun handleBack() {
        AppUtils.hideKeyboard(requireActivity())
        if (source == "PAY" || source == "MY_EVENTS") {
            val bundle = Bundle()
            bundle.putString("SOURCE", source)
            try {
                findNavController()
                    .navigate(
                        R.id.action_createAccountFragment_to_coldLoginFragment, bundle
                    )
            } catch (ignored: Exception) {
            }
        } else {
            binding.toolbar.backImage.findNavController().navigateUp()
        }
    }

    /**
     * Validation runs only when a field loses focus, never when it gains focus. Unlike the
     * continue path, the email text here is not trimmed.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.getId()) {
            binding.etEmailIdValue.getId() -> {
                if (!hasFocus) {
                    val name = CryptoUtils.encrypt(binding.etEmailIdValue.text.toString())
                    viewModel.validateEmail(name)
                }
            }

            binding.etCreatePasswordValue.getId() -> {
                if (!hasFocus) {
                    val password = CryptoUtils.encrypt(
                        binding.etCreatePasswordValue.text.toString()
                    )
                    viewModel.validatePassword(password)
                }
            }

            binding.etConfirmPasswordValue.getId() -> {
                if (!hasFocus) {
                    // Confirm-password validation sends both the create-password and confirm
                    // texts, so the view model gets both values for this check.
                    val password = CryptoUtils.encrypt(
                        binding.etCreatePasswordValue.text.toString()
                    )
                    val rePassword =
                        CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                    viewModel.setPasswordAndConfirm(password, rePassword)
                }
            }

            binding.etMobileNumberValue.getId() -> {
                if (!hasFocus) {
                    val phone = CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString())
                    viewModel.validateMobile(phone)
                }
            }
        }
    }

    /**
     * Sets isEnabled together with the colours, so a disabled button also stops delivering clicks
     * to onClick.
     */
    private fun styleContinueButton(view: TextView, enabled: Boolean) {
        if (enabled) {
            view.isEnabled = true
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_100_primary
                )
            )
            view.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.common_button_background
                )
            )
        } else {
            view.isEnabled = false
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            view.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.in_active_button_background
                )
            )
        }
    }

    /**
     * Every event is assumed non-null, and a null event throws NullPointerException. Each branch
     * trusts event.data to be the type it casts to, such as a map or a Boolean; any other type
     * throws ClassCastException inside the observer.
     */
    private fun observeViewState() {
        viewModel.uiEvents
            .observe(
                viewLifecycleOwner
            ) { event: UiState? ->
                when (event!!.action) {
                    UiEvent.LOGIN_PASSWORD_TEXT_CHANGES -> {
                        // fromApi is false, so this clears the password error line and message;
                        // the event text passed here is not shown.
                        showFieldError(
                            binding.tvCreatePasswordError.tvError,
                            viewModel.backgroundField2,
                            viewModel.viewField2,
                            event.data.toString(),
                            false
                        )
                        // This is an unchecked cast of the event data to a map. The new map
                        // replaces the old one, and both onResume and updatePasswordErrors later
                        // read it.
                        errorStates = event.data as MutableMap<String, Boolean>

                        styleRequirementText(
                            binding.tvCharacterLimit,
                            errorStates.get("CHARACTERS") ?: false,
                            false
                        )
                        styleRequirementText(
                            binding.tvNumberLimit,
                            errorStates.get("NUMERIC") ?: false,
                            false
                        )
                        styleRequirementText(
                            binding.tvUppercaseLimit,
                            errorStates.get("UPPERCASE") ?: false,
                            false
                        )
                        styleRequirementText(
                            binding.tvSymbolLimit,
                            errorStates.get("SYMBOL") ?: false,
                            false
                        )
                    }

                    UiEvent.FAIL -> {
                        CustomSnackBar.showSnackBar(
                            null,
                            binding.getRoot(), null, event.data.toString(), null, null, false
                        )
                    }

                    UiEvent.SHOW_PROGRESS -> {
                        setLoadingVisible(event.data as Boolean)
                    }

                    UiEvent.ON_TEXT_CHANGES -> {
                        // Registers the field watchers again, then clears the confirm, email and
                        // mobile errors. The password error is left untouched.
                        observeTextFields()
                        showFieldError(
                            binding.tvConfirmPasswordError.tvError,
                            viewModel.backgroundField3,
                            viewModel.viewField3,
                            event.data.toString(),
                            false
                        )
                        showFieldError(
                            binding.tvEmailIdError.tvError, viewModel.backgroundField1,
                            viewModel.viewField1,
                            event.data.toString(),
                            false
                        )
                        showFieldError(
                            binding.tvMobileNumberError.tvError, viewModel.backgroundField4,
                            viewModel.viewField4,
                            event.data.toString(),
                            false
                        )
                    }

                    UiEvent.PASSWORD_RESULT_FAILED -> {
                        // A non-empty message turns on error mode. For example, "" clears the
                        // message and leaves each requirement green or grey, while any text shows
                        // it and colours failed rules red.
                        updatePasswordErrors(
                            event.data.toString(),
                            event.data.toString().isNotEmpty()
                        )
                    }

                    UiEvent.CONFIRM_PASSWORD_RESULT_FAILED -> {
                        showFieldError(
                            binding.tvConfirmPasswordError.tvError,
                            viewModel.backgroundField3,
                            viewModel.viewField3,
                            event.data.toString(),
                            event.data.toString().isNotEmpty()
                        )
                    }

                    UiEvent.PASSWORD_RESULT_SUCCESS -> {
                        val firstName =
                            CryptoUtils.encrypt(
                                binding.etEmailIdValue.text.toString().trim()
                                    .replace(" ", "").lowercase()
                            )
                        val email = CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                        val mobile = CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString())
                        viewModel.registerUserWithInternetCheck(firstName, email, mobile)
                    }

                    UiEvent.ERROR_EMAIL -> {
                        showFieldError(
                            binding.tvEmailIdError.tvError, viewModel.backgroundField1,
                            viewModel.viewField1,
                            event.data.toString(),
                            event.data.toString().isNotEmpty()
                        )
                    }

                    UiEvent.ERROR_MOBILE_NUMBER -> {
                        showFieldError(
                            binding.tvMobileNumberError.tvError, viewModel.backgroundField4,
                            viewModel.viewField4, event.data.toString(),
                            event.data.toString().isNotEmpty()
                        )
                    }

                    // The event data must be a Boolean; it sets the enabled state and the styling
                    // together.
                    UiEvent.CONTINUE_BTN_ENABLE -> {
                        styleContinueButton(binding.tvContinueBtn, event.data as Boolean)
                    }

                    else -> {}
                }
            }
    }

    private fun observeNavigation() {
        viewModel.handleResponse.observe(viewLifecycleOwner) { resource ->
            // Results are handled only while the view is resumed
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@observe
            when (resource?.status) {
                // For both failure kinds, the snackbar shows the text of resource.data; a null
                // data shows the text "null".
                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    CustomSnackBar.showSnackBar(
                        null,
                        binding.getRoot(), null, resource?.data.toString(), null, null, false
                    )
                }

                UiEvent.SUCCESS -> {
                    ScreenEventTracker.logScreenEvent(
                        AnalyticsEvent.sign_up_create_account,
                        AnalyticsEvent.sign_up_continue_click,
                        CreateAccountFragment::class.simpleName, "", "", "", false, false, false
                    )
                    // This is an unchecked cast; any other data type throws here, after the
                    // analytics event has already been logged. A null inner response skips both
                    // the navigation and the token storage.
                    val response = resource.data as CreateUserResponseModel
                    val responseModel = response.response
                    if (responseModel != null) {
                        val bundle = Bundle()
                        bundle.putString("ID", responseModel.id)
                        bundle.putString(
                            "ACCESS_TOKEN",
                            responseModel.accessToken
                        )
                        bundle.putString(
                            "MOBILE_NUMBER",
                            CryptoUtils.encrypt(binding.etMobileNumberValue.text.toString())
                        )
                        bundle.putString(
                            "EMAIL",
                            CryptoUtils.encrypt(binding.etEmailIdValue.text.toString())
                        )
                        bundle.putString("SOURCE", source)
                        // Navigation is tried before the tokens are saved. Because its exceptions
                        // are swallowed, the tokens are still stored even when the navigation
                        // fails.
                        try {
                            binding.tvContinueBtn.findNavController()
                                .navigate(
                                    R.id.action_createAccountFragment_to_OTPVerificationFragment,
                                    bundle
                                )
                        } catch (ignored: Exception) {
                        }
                        // The refresh token is stored unchanged, while the access token and the
                        // "Bearer " prefixed token both go through CryptoUtils.encrypt.
                        // applyPrefModel is called last so all three fields are applied together.
                        val model = AppPreferences.prefModel
                        model.refreshToken = responseModel.refreshToken
                        model.accessToken =
                            CryptoUtils.encrypt(responseModel.accessToken)
                        model.authToken = CryptoUtils.encrypt(
                            "Bearer " + responseModel.accessToken
                        )
                        AppPreferences.applyPrefModel(model)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Only the create-password field's transformation changes; the confirm field keeps its own
     * setting. The icon is updated to match whichever state is being entered.
     */
    private fun togglePasswordVisibility() {
        if (!passwordHidden) {
            binding.etCreatePasswordValue.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.backIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.show_password_on_icon
                )
            )
        } else {
            binding.backIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.show_password_off_icon
                )
            )
            binding.etCreatePasswordValue.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
        // Exceptions from moving the cursor are swallowed, so the flag below still flips and stays
        // in step with the field's actual state.
        try {
            AppUtils.focusAndMoveCursorToEnd(binding.etCreatePasswordValue)
        } catch (ignored: Exception) {
        }
        passwordHidden = !passwordHidden
    }

    /**
     * Requirement colours come from the stored errorStates and not from the message. With fromApi
     * true, failed rules turn red and passed rules green; with false, failed rules go back to
     * grey.
     */
    private fun updatePasswordErrors(message: String, fromApi: Boolean) {
        showFieldError(
            binding.tvCreatePasswordError.tvError,
            viewModel.backgroundField2,
            viewModel.viewField2,
            message,
            fromApi
        )
        styleRequirementText(
            binding.tvCharacterLimit,
            errorStates.get("CHARACTERS") ?: false,
            fromApi
        )
        styleRequirementText(
            binding.tvNumberLimit,
            errorStates.get("NUMERIC") ?: false,
            fromApi
        )
        styleRequirementText(
            binding.tvUppercaseLimit,
            errorStates.get("UPPERCASE") ?: false,
            fromApi
        )
        styleRequirementText(
            binding.tvSymbolLimit,
            errorStates.get("SYMBOL") ?: false,
            fromApi
        )
    }

    /**
     * Only fromApi chooses the state; when it is false, the message is ignored and the text is
     * cleared. The visibility and line drawable are written into the MutableLiveData passed in,
     * not set on views directly.
     */
    private fun showFieldError(
        field: TextView,
        lineDrawable: MutableLiveData<Drawable?>,
        errorVisibility: MutableLiveData<Int>,
        message: String,
        fromApi: Boolean
    ) {
        if (fromApi) {
            errorVisibility.value = View.VISIBLE
            lineDrawable.value = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.edittext_bottom_error_line
            )
            field.text = message
        } else {
            errorVisibility.value = View.GONE
            lineDrawable.value = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.edittext_bottom_line
            )
            field.text = ""
        }
    }

    /**
     * Called from the ON_TEXT_CHANGES branch and from onResume, each time with the same four
     * fields in the same order as in onViewCreated.
     */
    private fun observeTextFields() {
        val editTexts = arrayOf(
            binding.etEmailIdValue,
            binding.etConfirmPasswordValue, binding.etMobileNumberValue, binding.etCreatePasswordValue
        )
        viewModel.checkFieldsFilledObserve(editTexts)
    }

    /**
     * Hides the bottom navigation again on every resume. If a password map was already received,
     * the requirement styles are rebuilt with fromApi false so no red is shown; for example,
     * CHARACTERS true and SYMBOL false give green and grey.
     */
    override fun onResume() {
        super.onResume()
        bottomNavigation?.onClose()
        observeTextFields()
        if (!errorStates.isEmpty()) {
            updatePasswordErrors("", false)
        }
    }
}
