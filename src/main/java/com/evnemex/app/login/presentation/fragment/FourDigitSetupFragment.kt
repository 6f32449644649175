/*
 * Bottom sheet where a logged-in user picks between the device lock and a four-digit PIN for quick
 * login. onCreateView injects dependencies and inflates the layout. onViewCreated then runs
 * initViewModels, which reads the USERNAME and SOURCE arguments, observes LoginViewModel2 and
 * hooks the Back key, followed by setClickListeners. Tapping an option records it in
 * deviceLockSelected, moves the tick marks and enables Continue. Continue then either checks
 * biometrics or opens PIN setup. Skip, Back and every finished biometric path call completeSetup,
 * which stores the biometric flag in AppPreferences and leaves the sheet by a route chosen from
 * source.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel
import app.databinding.AccountBinding
import app.di.DaggerViewModelFactory
import app.converters.AppPreferences
import app.security.KeyguardHelper
import app.domain.state.UiEvent as ActionEvent
import javax.inject.Inject

class FourDigitSetupFragment : BottomSheetDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: LoginViewModel2
    private lateinit var profileSettingsViewModel: ProfileSettingsViewModel

    private lateinit var binding: AccountBinding
    /**
     * SystemClock.elapsedRealtime value of the last accepted tap, used by onClick to drop quick
     * repeat taps.
     */
    private var lastClickTime: Long = 0
    /**
     * Filled from the USERNAME argument. If that argument is null, username.toString() puts the
     * text "null" into the outgoing bundles.
     */
    private var username: String? = ""
    /**
     * Filled from the SOURCE argument. It picks the route in completeSetup and is passed on as
     * SOURCE to the welcome and PIN screens.
     */
    private var source: String? = ""
    /**
     * True after a tap on conFingerPrint and false after conDigitPin. It starts false, so Continue
     * takes the PIN path unless the device-lock option was chosen.
     */
    private var deviceLockSelected: Boolean? = false

    private fun observeViewModel() {
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) {
            when (it.action) {
                ActionEvent.LOGIN_USER_NAME_TEXT_CHANGED -> {
                    // The length is changed only when its current value is exactly 0. In that case
                    // it becomes 8 and the underline drawable is set. Any other non-null value is
                    // left unchanged.
                    viewModel.getUserNameMaxLength().value?.let {
                        if (it == 0) {
                            viewModel.getUserNameMaxLength().value = 8
                            viewModel.getUserNameUnderline().setValue(
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    R.drawable.edittext_bottom_line
                                )
                            )
                        }
                    }
                }

                // Both outcomes of the cart user-id update end the same way: the previous
                // back-stack entry receives IS_LOGIN = true through its SavedStateHandle, and the
                // sheet closes. dismissAllowingStateLoss does not throw if the fragment state is
                // already saved.
                ActionEvent.CART_USER_ID_UPDATED, ActionEvent.CART_USER_ID_UPDATE_FAIL -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_LOGIN", true)
                    dismissAllowingStateLoss()
                }

                else -> {}
            }

        }
    }

    /**
     * Sets the enabled flag, text colour and background together. Here it is only called with
     * true, from the two option taps.
     */
    private fun applyButtonStyle(textView: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            textView.isEnabled = true
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_100_primary
                )
            )
            textView.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.common_button_background
            )
        } else {
            textView.isEnabled = false
            textView.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                )
            )
            textView.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.in_active_button_background
            )
        }
    }

    /**
     * Stores the biometric choice first, then routes by source. For example, "PAY" goes to the pay
     * screen with SOURCE = PERSONAL_DETAIL_SCREEN, "CART_SCREEN" sends IS_LOGIN back and
     * dismisses, and an unlisted or null source goes to the welcome screen.
     */
    private fun completeSetup(enableBiometric: Boolean) {
        // The whole preference model is read, one flag is changed, and the model is written back,
        // so the other stored values keep their current contents.
        val model = AppPreferences.prefModel
        model.isBiometricEnabled = enableBiometric
        AppPreferences.applyPrefModel(model)
        source?.let { src ->
            when (src) {
                "STORE", "PREVIOUS_STORE" -> {

                    val bundle = Bundle().apply {
                        putString("SOURCE", "PERSONAL_DETAIL_SCREEN")
                    }
                    findNavController()
                        .navigate(R.id.action_fourDigitSetupFragment_to_orderFragment, bundle)

                }

                "PAY" -> {

                    val bundle = Bundle().apply {
                        putString("SOURCE", "PERSONAL_DETAIL_SCREEN")
                    }
                    findNavController()
                        .navigate(R.id.action_fourDigitSetupFragment_to_payFragment, bundle)

                }

                "MY_EVENTS", "BANNER_DETAIL_PAGE", "CART_SCREEN" -> {

                    findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("IS_LOGIN", true)

                    dismissAllowingStateLoss()

                }

                "PROFILE" -> {

                    val bundle = Bundle().apply {
                        putString("SOURCE", "PERSONAL_DETAIL_SCREEN")
                    }
                    findNavController()
                        .navigate(R.id.action_fourDigitSetupFragment_to_accountScreenFragment, bundle)

                }
                else -> {

                    val bundle = Bundle().apply {
                        putBoolean("IS_GUEST_USER", false)
                        putString("USERNAME", username.toString())
                        putString("SOURCE", source)
                    }
                    try {
                        findNavController()
                            .navigate(R.id.action_fourDigitSetupFragment_to_welcomeScreenFragment, bundle)
                    } catch (e: Exception) {

                    }
                }
            }
        } ?: apply {
            val bundle = Bundle().apply {
                putBoolean("IS_GUEST_USER", false)
                putString("USERNAME", username.toString())
                putString("SOURCE", source)
            }
            try {
                findNavController()
                    .navigate(R.id.action_fourDigitSetupFragment_to_welcomeScreenFragment, bundle)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Asks BiometricManager whether biometric sign-in is possible. On success it logs analytics,
     * turns biometrics on in profile settings and finishes with true. With nothing enrolled or no
     * sensor, a secure lock screen reported by KeyguardHelper still finishes with true. Otherwise
     * the system security settings open and the sheet stays open. Any other canAuthenticate result
     * matches no branch, so nothing happens.
     */
    private fun checkBiometricSetup() {

        val biometricManager = BiometricManager.from(requireActivity())
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {


                ScreenEventTracker.logScreenEvent(
                    screenName = AnalyticsEvent.secure_account_fingerprit,
                    eventName = AnalyticsEvent.force_login,
                    screenClass = FourDigitSetupFragment::class.simpleName,
                    buttonText = "",
                    emailPrefClick = "",
                    smsPrefClick = "",
                    isLoggedIn = true
                )

                // Only this branch also updates ProfileSettingsViewModel. The keyguard branch
                // below records the choice only through completeSetup.
                profileSettingsViewModel.setBiometricEnabled(true)
                completeSetup(true)

            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {

                val isDeviceSecure =
                    KeyguardHelper.isDeviceSecure(requireActivity())

                if (isDeviceSecure) {
                    completeSetup(true)
                } else {
                    // If no activity handles ACTION_SECURITY_SETTINGS, startActivity throws. The
                    // exception is caught, so the tap does nothing more.
                    try {
                        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                        startActivity(intent)
                    } catch (e: Exception) {

                    }
                }

            }
        }

    }

    /**
     * The root view has to be focusable and focused, or it would not receive key events. Back is
     * acted on at key up only. Returning true marks it as handled and makes it count as skipping.
     * Key-down events and all other keys return false and pass through.
     */
    private fun setupBackKey() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            completeSetup(false)
                            true
                        }

                        else -> {
                            false
                        }
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * This needs binding from onCreateView and daggerViewModelFactory from injection, so it runs
     * from onViewCreated. Setting lifecycleOwner lets data-binding expressions in the layout
     * follow LiveData.
     */
    fun initViewModels() {
        binding.also {
            it.lifecycleOwner = this
            //init viewModel

            viewModel = ViewModelProvider(this, daggerViewModelFactory)
                .get(LoginViewModel2::class.java)
            // Gives the layout's binding expressions access to the ViewModel they bind to.
            binding.viewModel = viewModel

            profileSettingsViewModel = ViewModelProvider(this, daggerViewModelFactory)
                .get(ProfileSettingsViewModel::class.java)

            arguments?.also { args ->
                username = args.getString("USERNAME")
                source = args.getString("SOURCE")
            }

            // A new observer is added only when the status LiveData has none. If observers already
            // exist, those owned by this fragment are removed and no new one is added on this
            // call.
            if (viewModel.getStatusLiveData().hasObservers()) {
                viewModel.getStatusLiveData().removeObservers(this)
            } else {
                observeViewModel()
            }
            // Called last, from onViewCreated, when view is no longer null, so the key listener is
            // actually set.
            setupBackKey()
        }
    }

    fun setClickListeners() {

        binding.tvSkip.setOnClickListener(this)
        binding.conFingerPrint.setOnClickListener(this)
        binding.conDigitPin.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)

    }

    /**
     * Taps less than 1500 ms after the last accepted one are ignored. For example, a tap at 10,000
     * ms is accepted, one at 11,000 ms is dropped (1,000 < 1,500), and one at 11,600 ms is
     * accepted. A dropped tap does not move lastClickTime.
     */
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        when (v?.id) {
            R.id.tvSkip -> {

                ScreenEventTracker.logScreenEvent(
                    screenName = AnalyticsEvent.welcome,
                    eventName = AnalyticsEvent.quick_login_cancel_click,
                    screenClass = FourDigitSetupFragment::class.simpleName,
                    buttonText = "",
                    emailPrefClick = "",
                    smsPrefClick = "",
                    isLoggedIn = true
                )
                completeSetup(false)

            }

            // Choosing an option only records it and updates the UI. Nothing is saved until
            // Continue.
            R.id.conFingerPrint -> {
                deviceLockSelected = true
                applyButtonStyle(binding.tvContinue, true)
                binding.imgSetDeviceLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.checked_circle
                    )
                )
                binding.imgSetDigitPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.unchecked_circle
                    )
                )
            }

            R.id.conDigitPin -> {
                deviceLockSelected = false
                applyButtonStyle(binding.tvContinue, true)
                binding.imgSetDeviceLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.unchecked_circle
                    )
                )
                binding.imgSetDigitPin.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.checked_circle
                    )
                )
            }

            // A deviceLockSelected of true runs the biometric check. False or null opens PIN setup
            // with the username and source. The analytics event is logged in both cases, with the
            // chosen path as its button text.
            R.id.tvContinue -> {

                val action: String

                if (deviceLockSelected == true) {
                    action = "User current device lock"
                    checkBiometricSetup()
                } else {
                    action = "Setup 4 digit Pin"

                    val bundle = Bundle().apply {
                        putBoolean("IS_GUEST_USER", false)
                        putString("USERNAME", username.toString())
                        putString("SOURCE", source)
                    }
                    try {
                        findNavController().navigate(
                            R.id.action_fourDigitSetupFragment_to_setPinFragment,
                            bundle
                        )
                    } catch (e: Exception) {

                    }
                }

                ScreenEventTracker.logScreenEvent(
                    screenName = AnalyticsEvent.welcome,
                    eventName = AnalyticsEvent.quick_login_continue_click,
                    screenClass = SetPinFragment::class.simpleName,
                    buttonText = action,
                    emailPrefClick = "",
                    smsPrefClick = "",
                    includeScreenName = false,
                    isLoggedIn = true,
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog that uses
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown; expanded, all of the sheet, down to Continue, shows.
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection has to happen before onViewCreated reads daggerViewModelFactory. Without it,
        // the lateinit field throws UninitializedPropertyAccessException.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(
            // inflating view.
            inflater, R.layout.fragment_four_digit_setup_fragment, container, false
        )
        return binding.root
    }

    /**
     * The screen view is logged first. View models and observers come next, then click listeners,
     * so no tap can reach onClick before the view models exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScreenViewLogger.logScreenView(
            source = FourDigitSetupFragment::class.simpleName,
            screenName = AnalyticsEvent.welcome
        )
        //initialize the ViewModels
        initViewModels()
        //set the click listeners to the views
        setClickListeners()

    }

}
