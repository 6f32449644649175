/*
 * Shows a bottom sheet that cannot be dismissed, where a returning user types a four-digit PIN
 * across four one-character boxes, then reacts to the ViewModel's verdict by finishing login,
 * opening PIN reset or sending the user to the username login screen. Each keystroke goes through
 * onTextChanged, which moves focus forward and calls the ViewModel's validation with
 * WARM_LOGIN_BTN_ENABLE; the status observer turns that action into applyLoginButtonState, which
 * submits the PIN when the button becomes enabled. Two LiveData streams drive the rest: the result
 * stream carries PIN check outcomes, and the status stream carries cart, progress, navigation and
 * login-database actions. The SOURCE argument switches the sheet into a profile-verification mode
 * through the global TSBApplication.isProfileVerification flag, which the success path,
 * finishLogin and the back key read and clear.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.moengage.core.MoECoreHelper
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.PasswordMaskTransformationMethod
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import app.model.CohortResponseModel
import app.data.model.ColdLoginResponseModel
import app.databinding.LoginFormBinding2
import app.di.DaggerViewModelFactory
import analytics.AnalyticsLogger
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.domain.event.Resource
import app.domain.state.UiState
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * Bottom sheet for the warm login flow, where the user enters a 4-digit PIN.
 * Handles:
 * - UI rendering
 * - Event propagation to ViewModel
 * - State observation (LiveData)
 * - Navigation
 */
class WarmLoginFragment : BottomSheetDialogFragment(), View.OnClickListener, TextWatcher,
    View.OnKeyListener {

    /**
     * Created in onCreateView; every view access, including onClick and both observers, depends on
     * it being inflated first.
     */
    private lateinit var binding: LoginFormBinding2

    /**
     * Filled by the component injection at the start of onCreateView and read in setupViews to
     * build viewModel.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Built in setupViews with this fragment as the ViewModelStore owner, so it is scoped to the
     * fragment rather than the activity.
     */
    private lateinit var viewModel: LoginViewModel2

    /**
     * Guards the enter-PIN analytics event so it is logged at most once per fragment instance,
     * even if several SUCCESS events arrive.
     */
    private var pinEntered: Boolean = false

    /**
     * Stays null unless the cohort table has rows and the read succeeds; navigateHomeWithGuest
     * then sends no welcome extras.
     */
    private var cohortContent: CohortResponseModel? = null

    /**
     * Replaced by the SOURCE argument in setupViews; PROFILE_SETTINGS_SCREEN selects verification
     * mode, and a missing argument leaves null, which compares unequal just like the empty
     * default.
     */
    private var source: String? = ""

    /**
     * Read from arguments and forwarded as IS_FROM_RESUME on every route to the cold login screen,
     * with null treated as false.
     */
    var isFromResume: Boolean? = false
        private set

    /**
     * Layout inflated through data binding in onCreateView.
     */
    @get:LayoutRes
    val layoutId: Int
        get() = R.layout.warm_login_screen

    /**
     * Read only in finishLogin, which checks isInitialized first, so an unset value falls back to
     * the profile stored in preferences.
     */
    lateinit var coldLoginResponseModel: ColdLoginResponseModel

    /* -------------------------------------------------------------*/
    /* Function Name: onCreate */
    /* Description: Logs the screen view and sets the dialog style  */
    /* -------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on each creation, before any view exists, so a recreated fragment logs the screen
        // again.
        ScreenViewLogger
            .logScreenView(AnalyticsEvent.login_with_pin, WarmLoginFragment::class.simpleName)
        // Must run before onCreateDialog builds the dialog, since DialogFragment applies the style
        // only when it creates the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /* -------------------------------------------------------------*/
    /* Function Name: onCreateView */
    /* Description: UI Binding to fragment  */
    /* -------------------------------------------------------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inject Dependencies
        TSBApplication.getInstance().appComponent.inject(this)
        // attachToParent is false because the dialog attaches the root itself; the injection above
        // must run first because setupViews reads daggerViewModelFactory.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    /* -------------------------------------------------------------*/
    /* Function Name: onViewCreated */
    /* Description: Sets up views and click listeners  */
    /* -------------------------------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come before setupClickListeners: it creates viewModel, which onClick
        // uses for the submit button.
        setupViews()
        setupClickListeners()
    }

    /* -------------------------------------------------------------*/
    /* Function Name: onCreateDialog */
    /* Description: Configures the bottom sheet and the back key  */
    /* -------------------------------------------------------------*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view can only be found once the dialog is shown, so its behaviour is set here:
        // it cannot be hidden or dragged and opens fully expanded.
        dialog.setOnShowListener { _: DialogInterface ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.isHideable = false
                dialog.behavior
                    .state = BottomSheetBehavior.STATE_EXPANDED
                // Requests a fresh layout of the container two levels up after the state change.
                bottomSheet.parent.parent.requestLayout()
                dialog.behavior.isDraggable = false
            }
        }
        // With the key listener below, outside touches and the system back action cannot close the
        // sheet; back is handled by hand instead.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Back is consumed only on key up; key down returns false and other keys pass through.
        // Example: one back press gives DOWN, which returns false, then UP, which runs the branch
        // and returns true.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // From profile settings, back only clears the verification flag set in
                    // setupViews and closes the sheet.
                    if (source == "PROFILE_SETTINGS_SCREEN") {
                        TSBApplication.isProfileVerification = false
                        dismissAllowingStateLoss()
                    } else {
                        // On any other source, the sheet stays open and the stored login is wiped.
                        // A logged-in user is logged out through MoECoreHelper and a logout event
                        // is sent. Then the welcome state, cohort banners and login database are
                        // cleared, and the PIN flag, login id and tier are reset in preferences.
                        // The status observer's LOGIN_DB_CLEARED branch handles the
                        // database-cleared action.
                        if (AppPreferences.prefModel.isLogin) {
                            MoECoreHelper.logoutUser(requireContext())
                            AnalyticsLogger
                                .logEvent("force_logout_skip", 1005, "Tap on Skip button", "Tap on Skip button")
                        }
                        AppUtils.clearWelcomeState(requireContext())
                        viewModel.clearCohortBanners()
                        viewModel.clearLoginDatabase()
                        val prefModel = AppPreferences.prefModel
                        prefModel.isPinSet = false
                        prefModel.userLoginId = ""
                        prefModel.tier = "Welcome"
                        // Called after all three fields are set, so they are applied together.
                        AppPreferences.applyPrefModel(prefModel)
                    }
                    return@setOnKeyListener true
                }
                false
            } else false
        }
        return dialog
    }

    private fun setupViews() {
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel2::class.java)
        // Giving the binding the ViewModel and this fragment as lifecycle owner lets layout
        // expressions follow the ViewModel's LiveData.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Each observer is attached only when its LiveData has no observers at this point;
        // otherwise this branch removes observers tied to this fragment and adds none.
        if (viewModel.getStatusLiveData().hasObservers())
            viewModel.getStatusLiveData().removeObservers(this)
        else
            observeCartState()

        if (viewModel.getResultLiveData().hasObservers())
            viewModel.getResultLiveData().removeObservers(this)
        else
            observeLoginState()

        // Arguments are optional; without them source keeps its default and isFromResume stays
        // false.
        if (arguments != null) {
            source = arguments?.getString("SOURCE")
            isFromResume = arguments?.getBoolean("IS_FROM_RESUME", false)
        }

        // Verification mode sets the global flag that the success path, finishLogin and the back
        // key read and clear, retitles the texts and hides the help and username-login texts.
        if (source.equals("PROFILE_SETTINGS_SCREEN")) {
            TSBApplication.isProfileVerification = true
            binding.termsText.text =  getString(R.string.verify_your_account)
            binding.signUpText.text = 	getString(R.string.enter_current_4_digit_pin)
            binding.privacyText.text =  getString(R.string.continue_text)
            ViewUtils.hide(binding.helpText)
            ViewUtils.hide(binding.resendText)
        }

        // The four boxes hold one PIN digit each, in the order password, otp, phone, email; all
        // share this fragment as text watcher and key listener, and each gets a mask so digits
        // show hidden.
        binding.passwordInput.addTextChangedListener(this)
        binding.otpInput.addTextChangedListener(this)
        binding.phoneInput.addTextChangedListener(this)
        binding.emailInput.addTextChangedListener(this)

        binding.passwordInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.otpInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.phoneInput.transformationMethod = PasswordMaskTransformationMethod()
        binding.emailInput.transformationMethod = PasswordMaskTransformationMethod()

        binding.passwordInput.setOnKeyListener(this)
        binding.otpInput.setOnKeyListener(this)
        binding.phoneInput.setOnKeyListener(this)
        binding.emailInput.setOnKeyListener(this)

        // Focus and the keyboard start on the first box.
        binding.passwordInput.requestFocus()

        AppUtils.showKeyboard(binding.passwordInput, requireActivity())

        // Cohort content is read only when the cohort table has a row; a failed read leaves it
        // null, and home navigation then passes no welcome content.
        val cohortCount = DatabaseHolder.getDatabase()?.orderDao()?.countCohorts()

        // A null count, from a missing database or DAO, skips the read just as zero rows does.
        if (cohortCount != null && cohortCount > 0) {
            try {
                cohortContent = DatabaseHolder.getDatabase()?.orderDao()?.getCohort()
            } catch (alsoException: java.lang.Exception) {
            }
        }
    }

    /**
     * Used to attach listener
     */
    private fun setupClickListeners() {
        // Going by their analytics labels, forgotPasswordText acts as Cancel and resendText as the
        // username login link; privacyText is the submit button.
        binding.forgotPasswordText.setOnClickListener(this)
        binding.resendText.setOnClickListener(this)
        binding.privacyText.setOnClickListener(this)
    }


    /* -------------------------------------------------------------*/
    /* Function Name: onClick */
    /* Description: CLick Events attached */
    /* -------------------------------------------------------------*/

    override fun onClick(view: View?) {
        // Any tap first hides the loading shimmer and shows the submit button again.
        setLoadingVisibility(false)

        when (view?.id) {
            // Username login closes the sheet and opens the cold login screen; a navigation
            // exception is caught and ignored.
            binding.resendText.id -> {
                ScreenEventTracker.logScreenEvent(AnalyticsEvent.login_with_pin,AnalyticsEvent.login_with_username_click,
                    WarmLoginFragment::class.simpleName
                    ,
                    "Login with Username", "", "",
                    includeScreenName = false,
                    isLoggedIn = true)
                dismissAllowingStateLoss()
                val coldLoginBundle = Bundle()
                coldLoginBundle.putBoolean("IS_FROM_RESUME", isFromResume ?: false)
                try {
                    NavHostFragment.findNavController(
                        this
                    ).navigate(R.id.action_warmLoginFragment_to_coldLoginFragment, coldLoginBundle)
                } catch (ignored: Exception) {
                }
            }

            // Cancel logs the same click event as username login, with a different label, then
            // dismisses.
            binding.forgotPasswordText.id -> {
                ScreenEventTracker.logScreenEvent(AnalyticsEvent.login_with_pin,
                    AnalyticsEvent.login_with_username_click, WarmLoginFragment::class.simpleName,
                    "Cancel", "", "",
                    includeScreenName = false,
                    isLoggedIn = true)
                dismissAllowingStateLoss()
                // from the profile settings screen, the dialog is only dismissed
                if (!source.equals("PROFILE_SETTINGS_SCREEN")) {
                    val coldLoginBundle = Bundle()
                    coldLoginBundle.putBoolean("IS_FROM_RESUME", isFromResume ?: false)
                    try {
                        NavHostFragment.findNavController(
                            this
                        ).navigate(R.id.action_warmLoginFragment_to_coldLoginFragment, coldLoginBundle)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // Manual submit hides the keyboard and asks the ViewModel to check the PIN, the same
            // call that enabling the button makes.
            binding.privacyText.id -> {
                AppUtils.hideKeyboard(requireActivity())
                viewModel.checkWarmLogin()
            }
        }
    }

    private fun observeLoginState() {
        // Bound to viewLifecycleOwner, so events stop when the sheet's view is destroyed; every
        // event first hides the loading state.
        viewModel.getResultLiveData().observe(
            viewLifecycleOwner,
            Observer { it: Resource? ->
                setLoadingVisibility(false)
                when (it!!.status) {
                    UiEvent.SUCCESS -> {
                        // pinEntered makes the enter-PIN event fire once, even if SUCCESS arrives
                        // again, for example after a second submit.
                        if (!pinEntered) {
                            pinEntered = true
                            ScreenEventTracker
                                .logScreenEvent(
                                    AnalyticsEvent.login_with_pin,
                                    AnalyticsEvent.login_enter_pin_click,
                                    WarmLoginFragment::class.simpleName,
                                    "",
                                    "",
                                    "",
                                    isLoggedIn = true
                                )
                        }
                        // In verification mode a correct PIN ends verification: the sheet closes
                        // and the flag is cleared, and when opened from profile settings the
                        // set-PIN screen opens in RESET_PIN mode with the stored user name.
                        // Outside verification the only step is updateRememberMe(true).
                        if (TSBApplication.isProfileVerification) {
                            dismissAllowingStateLoss()
                            TSBApplication.isProfileVerification = false
                            if (source.equals("PROFILE_SETTINGS_SCREEN")) {
                                // Profile data is kept as JSON in preferences and parsed here only
                                // to read the user name.
                                val profileData = Gson().fromJson(
                                    AppPreferences.prefModel.profileData,
                                    ProfileData::class.java
                                )
                                val bundle = Bundle()
                                bundle.putBoolean("IS_GUEST_USER", false)
                                bundle.putString("USERNAME", profileData.userName)
                                bundle.putString("SOURCE", "PROFILE_SETTINGS_SCREEN")
                                bundle.putString("IS_FOR", "RESET_PIN")
                                NavHostFragment.findNavController(this)
                                    .navigate(R.id.action_warmLoginFragment_to_setPinFragment, bundle)
                            }
                        } else {
                            viewModel.updateRememberMe(true)
                        }
                    }

                    // A DELETE_BASKET error is treated as a finished login rather than a wrong
                    // PIN; any other 400 clears the digits, disables the button and shows the
                    // server message.
                    UiEvent.FAIL_400 -> {
                        if (it.error == UiEvent.DELETE_BASKET) {
                            finishLogin()
                        } else {
                            viewModel.clearOtpDigits()
                            applyLoginButtonState(binding.privacyText, false)
                            setLoadingVisibility(false)
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = it.data.toString()
                            )
                        }
                    }

                    // Forbidden responses go to PermissionUtil with the message and this fragment.
                    UiEvent.FAIL_403 -> PermissionUtil.handleForbiddenError(
                        it.data.toString(),
                        this
                    )

                    // Same handling as FAIL_400, plus focus returns to the first box and the
                    // active box background turns red; the next typed digit turns it green again
                    // in onTextChanged.
                    UiEvent.FAIL -> if (it.error == UiEvent.DELETE_BASKET) {
                        finishLogin()
                    } else {
                        viewModel.clearOtpDigits()
                        applyLoginButtonState(binding.privacyText, false)
                        setLoadingVisibility(false)
                        AppUtils.focusAndMoveCursorToEnd(binding.passwordInput)
                        viewModel.getOtpBoxActiveBackground().setValue(
                            ContextCompat.getDrawable(
                                TSBApplication.getMainAppContext(),
                                R.drawable.pin_red_bg
                            )
                        )

                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString()
                        )
                    }

                    else -> {
                    }
                }
            })
    }

    private fun finishLogin() {
        // Marks the user logged in and stores the login id. It prefers the cold-login response and
        // falls back to the stored profile when that model was never set or has no id. Example:
        // with an uninitialised model the left side is null, so profileData.userLoginId is stored.
        val profileData = Gson().fromJson(
            AppPreferences.prefModel.profileData,
            ProfileData::class.java
        )
        val pref = AppPreferences.prefModel
        pref.isLogin = true
        pref.userLoginId =
            (if (::coldLoginResponseModel.isInitialized) coldLoginResponseModel.response?.profile?.userLoginId else null)
                ?: profileData.userLoginId
        AppPreferences.applyPrefModel(pref)
        // Same split as the success path: verification mode just closes the sheet, otherwise
        // updateRememberMe(true) is the next step.
        if (TSBApplication.isProfileVerification) {
            dismissAllowingStateLoss()
            TSBApplication.isProfileVerification = false
        } else {
            viewModel.updateRememberMe(true)
        }
    }

    /************************************************Login - Observe**************************************************/
    private fun observeCartState() {
        // Registered on viewLifecycleOwner; each branch casts data to the type its action carries:
        // Int for the cart count, Boolean for the branches below that read it.
        viewModel.getStatusLiveData().observe(
            viewLifecycleOwner,
            Observer { it: UiState ->
                when (it.action) {
                    // With items in the cart the basket is deleted first; an empty cart goes
                    // straight to finishing login.
                    UiEvent.CART_PRODUCT_COUNT -> if (it.data as Int > 0) {
                        viewModel.deleteBasket()
                    } else {
                        finishLogin()
                    }

                    // A cleared cart and a failed clear both lead to finishLogin, so the cart
                    // outcome never blocks login.
                    UiEvent.CLEAR_CART, UiEvent.CLEAR_CART_FAIL -> {
                        finishLogin()
                    }

                    // The same Boolean is stored as isLogin and sent to the home screen as
                    // IS_GUEST_USER.
                    UiEvent.LAUNCH_HOME_SCREEN -> {
                        setLoadingVisibility(false)
                        setLoggedIn(it.data as Boolean)
                        navigateHomeWithGuest(it.data as Boolean)
                    }

                    // Progress events swap the shimmer in for the submit button.
                    UiEvent.SHOW_PROGRESS -> {
                        setLoadingVisibility(it.data as Boolean)
                    }

                    // Stores the login flag and closes the sheet without navigating.
                    UiEvent.LAUNCH_WELCOME_SCREEN -> {
                        setLoadingVisibility(false)
                        setLoggedIn(it.data as Boolean)
                        dismissAllowingStateLoss()
                    }
                    // Carries the result of the validation started in updatePinFields; enabling
                    // the button here also submits the PIN.
                    UiEvent.WARM_LOGIN_BTN_ENABLE -> {
                        applyLoginButtonState(binding.privacyText, it.data as Boolean)
                    }
                    // Logs that cold login was opened and sets remember-me to false.
                    UiEvent.LOGIN_DB_CLEARED -> {
                        AnalyticsLogger.logEvent("cold_login_opened",1022,"Cold Login Enabled",
                            "Opened From Tap on Skip button")
                        viewModel.updateRememberMe(false)
                    }
                    // A 400 on auth refresh drops the PIN sheet and falls back to cold login,
                    // passing isFromResume with null as false.
                    UiEvent.AUTH_REFRESH_400 -> {
                        dismissAllowingStateLoss()
                        val bundle = Bundle()
                        bundle.putBoolean("IS_FROM_RESUME",isFromResume == true)
                        try {
                            NavHostFragment.findNavController(this)
                                .navigate(R.id.action_warmLoginFragment_to_coldLoginFragment, bundle)
                        } catch (e : java.lang.Exception){

                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /* -------------------------------------------------------------*/
    /* Button state and Visibility */
    /* -------------------------------------------------------------*/
    private fun applyLoginButtonState(textView: TextView, isEnabled: Boolean) {
        // Enabling does more than restyle: it hides the keyboard, starts the warm login check and
        // shows the shimmer, so a full PIN is submitted without a tap. Disabling only greys out
        // the button.
        if (isEnabled) {
            textView.isEnabled = true
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_100_primary
                )
            )
            textView.background =
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.common_button_background
                )
            AppUtils.hideKeyboard(requireActivity())
            viewModel.checkWarmLogin()
            setLoadingVisibility(true)
        } else {
            textView.isEnabled = false
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            textView.background =
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.in_active_button_background
                )
        }
    }

    /**
     * Shimmer and submit button trade places; INVISIBLE keeps the button's space while loading,
     * GONE removes the shimmer afterwards.
     */
    private fun setLoadingVisibility(status: Boolean) {
        if (status) { // Start Loading
            binding.shimmerLayout.setVisibility(View.VISIBLE)
            binding.privacyText.setVisibility(View.INVISIBLE)
        } else { // Stop Loading
            binding.shimmerLayout.setVisibility(View.GONE)
            binding.privacyText.setVisibility(View.VISIBLE)
        }
    }

    /* -------------------------------------------------------------*/
    /* Text Watcher */
    /* -------------------------------------------------------------*/
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Any non-empty change sets the active box background to green, replacing the red one set
        // after a failed check.
        if (s != null && s.length > 0) {
            if (viewModel.getOtpBoxActiveBackground().value != ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            ) {
                viewModel.getOtpBoxActiveBackground().setValue(
                    ContextCompat.getDrawable(
                        TSBApplication.getMainAppContext(), R.drawable.pin_green_bg
                    )
                )
            }
        }
        // count is zero for deletions, so only insertions advance focus. The changed box is found
        // by comparing text hash codes; each match revalidates all four boxes and moves focus to
        // the next box.
        if (count != 0) {
            if ((s?.hashCode() ?: 0) == binding.passwordInput.text.hashCode()) {
                updatePinFields()
                AppUtils.focusAndMoveCursorToEnd(binding.otpInput)
                // Keeps one digit per box: typing into a filled box gives two characters and only
                // the last stays. Example: the box holds 3 and the user types 7, so 37 becomes 7;
                // setText fires this watcher again with that single digit.
                if (s!!.length >= 2) binding.passwordInput.setText(
                    s.toString().substring(s.length - 1, s.length)
                )
            }
            if ((s?.hashCode() ?: 0) == binding.otpInput.text.hashCode()) {
                updatePinFields()
                AppUtils.focusAndMoveCursorToEnd(binding.phoneInput)
                if (s!!.length >= 2) binding.otpInput.setText(
                    s.toString().substring(s.length - 1, s.length)
                )
            }
            if ((s?.hashCode() ?: 0) == binding.phoneInput.text.hashCode()) {
                updatePinFields()
                AppUtils.focusAndMoveCursorToEnd(binding.emailInput)
                if (s!!.length >= 2) binding.phoneInput.setText(
                    s.toString().substring(s.length - 1, s.length)
                )
            }
            // In the last box there is no next box to focus, so only revalidation and the
            // one-digit trim run.
            if ((s?.hashCode() ?: 0) == binding.emailInput.text.hashCode()) {
                updatePinFields()
                if (s!!.length >= 2) binding.emailInput.setText(
                    s.toString().substring(s.length - 1, s.length)
                )
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    private fun updatePinFields() {
        // The array order fixes the digit order passed to validation.
        val editText = arrayOf<EditText>(
            binding.passwordInput, binding.otpInput,
            binding.phoneInput, binding.emailInput
        )
        viewModel.validateInputFields(
            editText,
            UiEvent.WARM_LOGIN_BTN_ENABLE
        )
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Backspace on an empty box moves focus to the previous box, so deleting walks backwards;
        // the first box has no previous box. Returning false lets the edit text still handle the
        // key. Example: phone box empty, backspace moves focus to the otp box.
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (v!!.id == binding.otpInput.id) {
                    if (TextUtils.isEmpty(binding.otpInput.text.toString())) {
                        AppUtils.focusAndMoveCursorToEnd(binding.passwordInput)
                    }
                } else if (v.id == binding.phoneInput.id) {
                    if (TextUtils.isEmpty(binding.phoneInput.text.toString())) {
                        AppUtils.focusAndMoveCursorToEnd(binding.otpInput)
                    }
                } else {
                    if (v.id == binding.emailInput.id) {
                        if (TextUtils.isEmpty(binding.emailInput.text.toString())) {
                            AppUtils.focusAndMoveCursorToEnd(binding.phoneInput)
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Writes only isLogin, leaving the other preference fields as they are.
     */
    private fun setLoggedIn(value: Boolean) {
        val pref = AppPreferences.prefModel
        pref.isLogin = value
        AppPreferences.applyPrefModel(pref)
    }

    /**
     * When the cohort list has entries, passes the first welcome entry's title and background
     * image URL; navigation exceptions are caught and ignored.
     */
    private fun navigateHomeWithGuest(guestUser: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putBoolean("IS_GUEST_USER", guestUser)
            if (cohortContent?.response?.welcomeScreenContent?.isNotEmpty() == true) {
                bundle.putString(
                    "KNOW_MORE_CONTENT",
                    cohortContent?.response?.welcomeScreenContent?.get(0)?.title
                )
                bundle.putString(
                    "HERO_URL",
                    cohortContent?.response?.welcomeScreenContent?.get(0)?.appBackgroundImage?.url
                )
            }
            NavHostFragment.findNavController(this)
                .navigate(R.id.homeFragment, bundle)
        } catch (exception: java.lang.Exception) {
        }
    }
}
