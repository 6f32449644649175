/*
 * Runs the settings screen: it reads the stored PrefModel and its JSON profile to decide which
 * sections show, keeps SMS and email consent in the view model's visibility values, and handles
 * the notification, location and Wi-Fi switches. Every tappable view goes to onClick, which hands
 * off to navigation, PIN and biometric flows, permission checks, and OpenRoaming profile install
 * or removal. Biometric setup has HomeActivity create a keystore key that needs user
 * authentication, then authenticates a cipher with BiometricPrompt. userProfile is the shared
 * in-memory copy these paths change and save, so loadUserSettings must run before any click
 * handler reads it.
 */
package com.evnemex.app.profile.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.cisco.or.sdk.OpenRoaming
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventLogger
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.device_security.BiometricListener
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.isLocationEnabled
import com.evnemex.app.core.utils.show
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet
import com.evnemex.app.home.presentation.view.fragment.WifiConnectedDialog
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel
import app.base.BlankFragment
import app.converters.AppPreferences
import app.converters.PrefModel
import app.databinding.AccountListBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.dialog.TwoButtonMessageDialog
import analytics.AnalyticsLogger
import app.api.model.ProfileData
import app.request.NotificationPreferences
import app.security.BiometricHelper
import app.security.KeyguardHelper
import app.domain.state.UiEvent
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * The fragment is the callback target for its own clicks, biometric results, single- and
 * two-button dialogs, HomeActivity's location permission delegates and the Wi-Fi bottom sheet, so
 * most of its overrides are entry points called from outside.
 */
class ProfileSettingsFragment : BlankFragment(),
    View.OnClickListener, BiometricListener, SingleBtnDialogCallback,
    LocationPermissionDelegate, PermissionUtil.OnLocationCustomDialogDelegate,
    CiscoWifiConnectBottomSheet.CiscoBottomSheetCallback {

    /**
     * Set in onCreateView and used by nearly every method, so nothing that touches the views may
     * run before onCreateView.
     */
    private lateinit var binding: AccountListBinding
    private lateinit var viewModel: ProfileSettingsViewModel

    /**
     * Filled by appComponent.inject in onCreateView, which must happen before the
     * ViewModelProvider call that uses this factory.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * In-memory copy of AppPreferences.prefModel loaded in loadUserSettings and reloaded after a
     * PIN result; handlers change it and then save it with AppPreferences.savePrefModel, and
     * several of them dereference it with !! and so need it to be non-null.
     */
    private var userProfile: PrefModel? = null
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Read from the arguments in initializeData and passed on unchanged to the write-to-us screen.
     */
    private var sourceArg: String? = ""

    /**
     * Tells the view model whether biometrics are on: PIN taps pass false and a completed
     * biometric setup passes true.
     */
    private fun setViewModelEnabled(enabled: Boolean) {
        viewModel.setBiometricEnabled(enabled)
    }

    /**
     * Used when the device has no secure lock screen and the system security settings are opened;
     * a cancelled return sets resultHandled once, and onClick clears it before each new biometric
     * attempt.
     */
    private val dismissLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult?.resultCode == Activity.RESULT_CANCELED && !resultHandled) resultHandled = true
    }
    /**
     * An OK result from device-credential confirmation counts as completed biometric setup and is
     * saved the same way as a successful prompt.
     */
    private val biometricEnrollLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult?.resultCode == Activity.RESULT_OK) saveBiometricSetup()
    }
    /**
     * Leaving the app details screen with back reports RESULT_CANCELED, which triggers a fresh
     * read of the location permission so the switch matches whatever the user changed there.
     */
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult?.resultCode == Activity.RESULT_CANCELED) refreshLocationPermission()
    }
    private val locationEnableLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult?.resultCode == Activity.RESULT_CANCELED) viewModel.locationPermissionGranted.value = (requireContext().isLocationEnabled)
    }

    /**
     * Registers this fragment as HomeActivity's location permission and dialog delegate before
     * asking for permission, so the results come back to onLocationPermissionResult and
     * onLocationDialogResult; the cast assumes the host is always HomeActivity.
     */
    private fun configureHomeActivity() {
        (activity as HomeActivity).setLocationPermissionDelegate(this)
        (activity as HomeActivity).setLocationDialogDelegate(this)
        (activity as HomeActivity).requestLocationPermission(100)
    }

    /**
     * Used by both the toolbar back arrow and the hardware back key, so both leave the screen the
     * same way.
     */
    private fun navigateBack() {
        // Only a SOURCE argument equal to PROFILE_SETTING goes explicitly to the account screen
        // and passes SOURCE on; missing arguments, a null SOURCE or any other value fall back to
        // navigateUp.
        if (arguments != null && requireArguments().getString("SOURCE") != null && requireArguments().getString("SOURCE").equals("PROFILE_SETTING")) {
            val bundle = Bundle()
            bundle.putString("SOURCE", requireArguments().getString("SOURCE"))
            findNavController().navigate(R.id.accountScreenFragment, bundle)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Reset to false in onClick before each biometric enable attempt and set to true by
     * dismissLauncher on a cancelled return from security settings.
     */
    private var resultHandled = false

    /**
     * Sets the Wi-Fi switch from whether an OpenRoaming profile is already installed; any
     * exception leaves the switch as the layout set it.
     */
    private fun observeCiscoState(){
        try {
            OpenRoaming.profileExistence {
                binding.appPermission.switchWifi.isChecked = it
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Removes the installed OpenRoaming profile and logs analytics in three places: in the
     * completion callback, right after the call is issued, and on an exception.
     */
    private fun deleteCiscoProfile(){
        try {
            OpenRoaming.deleteProfile {
                AnalyticsLogger.logEvent("CISCO PROFILE DELETE SUCCESS", 1041, "CISCO PROFILE DELETE SUCCESS", "NO CALLBACK METHOD")
                try {
                    activity?.runOnUiThread(Runnable {
                    })
                }catch (e: Exception){
                }
            }
            // Logged as soon as deleteProfile returns, which may be before the success callback
            // above has run.
            AnalyticsLogger.logEvent("CISCO PROFILE DELETE METHOD CALL", 1044, "CISCO PROFILE DELETE METHOD CALL", "NO CALLBACK METHOD")
        }catch (e: Exception){
            AnalyticsLogger.logEvent("CISCO PROFILE DELETE EXCEPTION", 1042, "CISCO PROFILE DELETE EXCEPTION", e.message.toString())
        }
    }

    /**
     * Tags the user on the OpenRoaming side; onConnectClicked calls it only after an accepted
     * profile install on Android S and later.
     */
    private fun subscribeCiscoTag(){
        try{
            OpenRoaming.setUserTags(arrayOf("tsbappuser")) {
                AnalyticsLogger.logEvent("CISCO TAG", 1054, "CISCO TAG", "NO CALLBACK METHOD")
            }
        }catch (e: Exception){
            AnalyticsLogger.logEvent("CISCO TAG EXCEPTION", 1055, "CISCO TAG EXCEPTION", e.message.toString())
        }
    }
    /**
     * Builds a spec for the BIOMETRIC_SECURITY key used to encrypt and decrypt with CBC and PKCS7
     * padding. It requires user authentication and is invalidated when a new biometric is
     * enrolled, and HomeActivity generates the key from it. Any failure, including a host that is
     * not HomeActivity, is swallowed.
     */
    private fun createBiometricKey() {
        try {
            val keyGenParameterSpec = KeyGenParameterSpec.Builder("BIOMETRIC_SECURITY", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).setUserAuthenticationRequired(true).setUserAuthenticationValidWhileOnBody(false).setInvalidatedByBiometricEnrollment(true).build()
            (activity as HomeActivity).generateSecretKey(keyGenParameterSpec)
        } catch (e: Exception) {
        }
    }


    /**
     * The Wi-Fi bottom sheet was declined, so the switch the user had just turned on goes back to
     * off and a Skip event is logged.
     */
    override fun onCancelClicked() {
        binding.appPermission.switchWifi.isChecked = false
        ScreenEventLogger.logEvent(AnalyticsEvent.settings, AnalyticsEvent.Skip, ProfileSettingsFragment::class.simpleName)
    }

    /**
     * Deletes the installed OpenRoaming profile and leaves the Wi-Fi switch off, as the user set
     * it before the removal dialog.
     */
    override fun onOkay(status: UiEvent) {
        deleteCiscoProfile()

    }

    /**
     * Undoes the off toggle that opened the removal dialog by checking the switch again, so the
     * switch still matches the installed profile.
     */
    override fun onCancel(status: UiEvent) {
        binding.appPermission.switchWifi.isChecked = true
    }

    /**
     * Code 7 shows the lockout message and code 9 the permanent-lockout message; any other code
     * shows no dialog. Both dialogs can't be cancelled and report back with
     * UiEvent.BIOMETRIC_AUTH_FAILED.
     */
    override fun onError(errorCode: Int) {

        if (errorCode == 7) {

            val singleButtonDialog = SingleButtonDialog(
                TSBApplication.mainAppContext.getString(R.string.biometric_error_lockout_message),
                TSBApplication.mainAppContext.getString(R.string.ok),
                this@ProfileSettingsFragment, requireActivity(),
                UiEvent.BIOMETRIC_AUTH_FAILED, false
            )
            singleButtonDialog.setCancelable(false)
            // A transparent window background lets the dialog's own layout draw its shape without
            // the default window frame.
            singleButtonDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            singleButtonDialog.show()

        } else if (errorCode == 9) {

            val singleButtonDialog = SingleButtonDialog(
                TSBApplication.mainAppContext.getString(R.string.biometric_error_lockout_permanant_message),
                TSBApplication.mainAppContext.getString(R.string.ok),
                this@ProfileSettingsFragment, requireActivity(),
                UiEvent.BIOMETRIC_AUTH_FAILED, false
            )
            singleButtonDialog.setCancelable(false)
            singleButtonDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            singleButtonDialog.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come first because the next ViewModelProvider call reads
        // daggerViewModelFactory.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(ProfileSettingsViewModel::class.java)
        binding.setAccountViewModel(viewModel)
        // Setting the view lifecycle owner lets the data-binding layout observe the view model's
        // LiveData and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        ScreenViewLogger.logScreenView(AnalyticsEvent.settings, ProfileSettingsFragment::class.simpleName)
        return binding.root
    }

    /**
     * Order matters: initializeData needs the view model for observers and the toolbar,
     * loadUserSettings fills userProfile, and only then are the click listeners attached that read
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBiometricKey()
        initializeData()
        loadUserSettings()
        bindClickListeners()

        try {
            // If the host doesn't implement HideBottomNavigation the cast throws and is ignored,
            // so the bottom bar is left as it is.
            hideBottomNavigation = activity as HideBottomNavigation?
            hideBottomNavigation?.onClose()
        } catch (e: Exception) {
        }
        attachKeyListener()
    }

    /**
     * Every tappable view on the screen routes here by id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.toolbar.backImage.id -> navigateBack()
            binding.appPermission.switchNotification.id -> savePreferences()
            // The location switch goes to onNotificationToggle, which requests or revokes location
            // permission.
            binding.appPermission.switchLocation.id -> onNotificationToggle()
            binding.appPermission.switchWifi.id -> onCiscoToggle()
            // Tapping a consent box flips its value between 0 (View.VISIBLE, read as checked) and
            // 8 (View.GONE, unchecked); null counts as unchecked, so it becomes 0. A shimmer shows
            // until the server reply hides it, and both current values are sent together.
            binding.preferenceTerms.checkBoxSms.id -> {
                val value1 = viewModel.smsVisibility.value
                if (value1 != null && value1 == 0) {
                    viewModel.smsVisibility.value = (8)
                } else {
                    viewModel.smsVisibility.value = (0)
                }
                binding.preferenceTerms.shimmerSMSCheckBox.show()
                updateTermsState()
            }
            binding.preferenceTerms.checkBoxEmail.id -> {
                val value = viewModel.emailVisibility.value
                if (value != null && value == 0) {
                    viewModel.emailVisibility.value = 8
                } else {
                    viewModel.emailVisibility.value = 0
                }
                binding.preferenceTerms.shimmerEmailCheckBox.show()
                updateTermsState()
            }
            binding.securityPrivacy.pinLayout.id -> {
                // No PIN yet opens PIN creation, otherwise warm login; either way the view model
                // is told biometrics are off. A null userProfile throws here.
                if (!userProfile?.isPinSet!!) {
                    navigateToSetPin()
                } else {
                    navigateToWarmLogin()
                }
                setViewModelEnabled(false)
            }
            binding.securityPrivacy.biometricLayout.id -> {
                // Only starts enrollment when biometrics are off; tapping while they are already
                // on does nothing.
                if (!userProfile?.isBiometricEnabled!!) {
                    resultHandled = false
                    enableBiometric()
                }
            }
            binding.legal.termsLayout.id, binding.legal.privacyLayout.id -> navigateToTerms()
            binding.account.writeToUs.id -> navigateToWriteToUs()
            binding.account.changePassword.id -> navigateToChangePassword()
            binding.account.deleteAccount.id -> navigateToDeleteAccount()
        }
    }

    /**
     * Copies the notification switch into userProfile and saves it locally in every case, but only
     * tells the view model while logged in, so guests keep the setting on the device alone.
     */
    private fun savePreferences() {

        userProfile?.isNotificationEnable = binding.appPermission.switchNotification.isChecked
        AppPreferences.savePrefModel(userProfile!!)
        if (AppPreferences.prefModel.isLogin) {
            viewModel.setNotificationEnabled(binding.appPermission.switchNotification.isChecked)
        }
    }

    /**
     * Turns the two visibility values back into booleans, where 0 is true and any other value,
     * including null, is false; for example sms 0 and email 8 send (true, false).
     */
    private fun updateTermsState() {
        val checked = viewModel.smsVisibility.value == 0
        val checked2 = viewModel.emailVisibility.value == 0
        val notificationPreferences = NotificationPreferences(checked, checked2)
        viewModel.updatePreferencesWithCheck(notificationPreferences)
    }

    /**
     * hasBiometric drives the biometric indicator and hasPin drives the PIN indicator, text and
     * trailing arrow. An end drawable of 0 means no arrow.
     */
    private fun updatePinStatus(hasBiometric: Boolean, hasPin: Boolean) {
        val context = TSBApplication.mainAppContext
        val biometricIcon = if (hasBiometric) R.drawable.checked_circle else R.drawable.unchecked_circle
        binding.securityPrivacy.imgBiometricStatus.setImageDrawable(ContextCompat.getDrawable(context, biometricIcon))
        val pinIcon = if (hasPin) R.drawable.checked_circle else R.drawable.unchecked_circle
        binding.securityPrivacy.imgPinStatus.setImageDrawable(ContextCompat.getDrawable(TSBApplication.mainAppContext, pinIcon))
        binding.securityPrivacy.tvPinDescription.text = if (hasPin)
            TSBApplication.mainAppContext.getString(R.string.setup_4_digit_online_pin)
        else
            TSBApplication.mainAppContext.getString(R.string.set_4_digit_pin)
        binding.securityPrivacy.tvPin.text = if (hasPin)
            TSBApplication.mainAppContext.getString(R.string.reset_starbucks_pin)
        else
            TSBApplication.mainAppContext.getString(R.string.create_starbucks_pin)
        val endDrawable = if (hasPin) R.drawable.right_arrow_green_icon else 0
        // Arguments are start, top, end and bottom, so the PIN icon always leads and the arrow
        // shows only when a PIN exists.
        binding.securityPrivacy.tvPin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_pin, 0, endDrawable, 0)
    }

    private fun updateToggleStates() {
        // When both flags are true the second call wins and the screen shows only the PIN as set;
        // when neither is true nothing is updated and the layout defaults stay.
        if (userProfile?.isBiometricEnabled == true) updatePinStatus(true, false)
        if (userProfile?.isPinSet == true) updatePinStatus(false, true)
    }

    protected override fun getLayout(): Int = R.layout.fragment_profile_settings

    /**
     * Styles the shared toolbar for this screen: dark back arrow and title on a white bar.
     */
    private fun setupToolbar() {
        binding.toolbar.backImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.instance, R.color.blacks_black_058_secondary
            )
        )
        binding.toolbar.titleText.text = TSBApplication.mainAppContext.getString(R.string.settings)
        binding.toolbar.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.instance, R.color.blacks_black_100
            )
        )
        binding.toolbar.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.instance, R.color.whites_white_100_primary
            )
        )
    }

    /**
     * A null prefModel skips everything, leaving all sections as the layout set them. Gson returns
     * null for a null profileData string, so a logged-in user without stored profile data gets the
     * reduced guest layout.
     */
    private fun loadUserSettings() {
        val prefs = AppPreferences
        userProfile = prefs.prefModel
        if (userProfile != null) {
            syncLocationPreference()
            val profileData = Gson().fromJson(
                userProfile?.profileData, ProfileData::class.java
            )
            if (prefs.prefModel.isLogin && profileData != null) {
                setSectionVisibility(false)
                applyUserPreferences(profileData)
                updateToggleStates()
            } else {
                setSectionVisibility(true)
            }
        }
    }

    /**
     * true gives the reduced set (permissions and legal only); false shows all five sections.
     * Permissions and legal show in both cases.
     */
    private fun setSectionVisibility(show: Boolean) {
        if (show) {
            binding.appPermission.appPermission.show()
            binding.preferenceTerms.preferenceTerms.hide()
            binding.securityPrivacy.securityPrivacy.hide()
            binding.legal.legal.show()
            binding.account.account.hide()
        } else {
            binding.appPermission.appPermission.show()
            binding.preferenceTerms.preferenceTerms.show()
            binding.securityPrivacy.securityPrivacy.show()
            binding.legal.legal.show()
            binding.account.account.show()
        }
    }

    /**
     * Success builds the prompt and authenticates an encrypt-mode cipher, and the result comes
     * back through onSuccess or onError. A device with no enrolled biometrics or no hardware falls
     * back to the device credential or the security settings. Any other canAuthenticate status
     * does nothing.
     */
    private fun enableBiometric() {
        val biometricManager = BiometricManager.from(requireActivity())
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                biometricPrompt = BiometricHelper.buildPrompt(requireActivity())
                val context = TSBApplication.mainAppContext
                val listener = this
                val promptInfo = BiometricHelper.buildPromptInfo(context, listener)

                try {
                    val cipher = (activity as HomeActivity).getCipher()
                    val key = (activity as HomeActivity).getSecretKey()
                    // A missing key is regenerated here, but init below still uses the key value
                    // read before regeneration.
                    if (key == null) createBiometricKey()

                    try {
                        cipher.init(Cipher.ENCRYPT_MODE, key)
                        biometricPrompt!!.authenticate(
                            promptInfo,
                            BiometricPrompt.CryptoObject(cipher)
                        )

                    } catch (e: KeyPermanentlyInvalidatedException) {
                        createBiometricKey()
                    } catch (e: InvalidKeyException) {
                        createBiometricKey()
                    }
                } catch (e: Exception) {
                    if (KeyguardHelper.isDeviceSecure(requireActivity())) {
                        KeyguardHelper.createCredentialIntent(requireActivity())?.let { biometricEnrollLauncher.launch(it) }
                    }
                }
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                if (KeyguardHelper.isDeviceSecure(requireActivity())) {

                    val intent = KeyguardHelper.createCredentialIntent(requireActivity())
                    if (intent != null) {
                        biometricEnrollLauncher.launch(intent)
                    }

                } else {
                    // Without any secure lock screen the user is sent to system security settings
                    // to set one up; a launch failure is ignored.
                    val enrollIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                    try {
                        dismissLauncher.launch(enrollIntent)
                    } catch (e: Exception) {

                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Opens the terms list with SOURCE set to PROFILE_SETTING, the value navigateBack looks for.
     */
    fun onSingleButtonClick() {

        val bundle = Bundle()
        bundle.putString("SOURCE", "PROFILE_SETTING")
        findNavController().navigate(R.id.termsListFragment, bundle)
    }

    /**
     * The root view must be focusable and focused to receive key events. Acting only on ACTION_UP
     * of BACK runs navigateBack once per press instead of on both down and up, and returning true
     * consumes the event.
     */
    fun attachKeyListener() {
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    navigateBack()
                    true
                } else {
                    false
                }
            }
        }
    }


    /**
     * Turning the location switch on asks for location permission through HomeActivity. Turning it
     * off opens this app's system details page, since an app cannot revoke its own permission
     * there, and the permission is read again on return.
     */
    private fun onNotificationToggle() {
        if (binding.appPermission.switchLocation.isChecked) {
            configureHomeActivity()
        } else {
            openAppSettings()
        }
    }

    /**
     * Turning Wi-Fi on offers the install bottom sheet only when the SDK is enabled and no profile
     * exists yet; with a profile already installed nothing more happens. Turning it off asks for
     * confirmation before removal, and onOkay or onCancel acts on the answer.
     */
    private fun onCiscoToggle() {
        if(binding.appPermission.switchWifi.isChecked){
            if(AppPreferences.isCiscoSdkEnabled()){
                try {
                    OpenRoaming.profileExistence {
                        AnalyticsLogger.logEvent("CISCO PROFILE EXISTENCE", 1039, "CISCO PROFILE EXISTENCE", it.toString())
                        if (!it)
                            CiscoWifiConnectBottomSheet(this).show(requireActivity().supportFragmentManager, "")
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.logEvent("CISCO PROFILE EXISTENCE EXCEPTION", 1040, "CISCO PROFILE EXISTENCE EXCEPTION", e.message.toString())
                }
            }
        }
        else{
            val twoButtonMessageDialog =
                TwoButtonMessageDialog(
                    TSBApplication.mainAppContext.getString(R.string.are_you_sure_want_to_remove_wifi_hotspot),
                    TSBApplication.mainAppContext.getString(R.string.__cancel),
                    TSBApplication.mainAppContext.getString(R.string.delete),
                    this@ProfileSettingsFragment, requireActivity(),
                    UiEvent.SUCCESS, false
                )
            twoButtonMessageDialog.setCancelable(false)
            twoButtonMessageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            twoButtonMessageDialog.show()
        }

    }

    // Permission Util
    private fun refreshLocationPermission() {
        if (activity != null) {
            val locationGranted = PermissionUtil.isLocationPermissionGranted(activity as HomeActivity)
            viewModel.locationPermissionGranted.value = (locationGranted)
        }
    }

    override fun onLocationPermissionResult(isAccepted: Boolean) {
        refreshLocationPermission()
    }

    override fun onLocationDialogResult(isAccepted: Boolean) {
        refreshLocationPermission()
    }

    /**
     * Maps stored booleans onto the visibility convention: true becomes 0 and false or null
     * becomes 8.
     */
    private fun applyUserPreferences(profileData: ProfileData) {
        viewModel.smsVisibility.value = (if (profileData.enableSMS == true) 0 else 8)
        viewModel.emailVisibility.value = if (profileData.enableEmail == true) 0 else 8
    }

    /**
     * Hides whichever consent shimmer is showing once a preference update finishes, whether it
     * succeeded or failed.
     */
    private fun updateShimmerState() {
        if (binding.preferenceTerms.shimmerSMSCheckBox.visibility == View.VISIBLE) binding.preferenceTerms.shimmerSMSCheckBox.hide()
        if (binding.preferenceTerms.shimmerEmailCheckBox.visibility == View.VISIBLE) binding.preferenceTerms.shimmerEmailCheckBox.hide()
    }


    /**
     * These navigations find the controller from the toolbar arrow view rather than from the
     * fragment; both resolve to the same graph.
     */
    private fun navigateToChangePassword() {
        Navigation.findNavController(binding.toolbar.backImage).navigate(R.id.action_profileSettingsFragment_to_changePasswordFragment)
    }

    private fun navigateToDeleteAccount() {
        Navigation.findNavController(binding.toolbar.backImage).navigate(R.id.action_profileSettingsFragment_to_deleteAccountFragment)
    }

    private fun navigateToWriteToUs() {
        val bundle = Bundle()
        bundle.putString(TSBApplication.mainAppContext.getString(R.string.from), sourceArg)
        Navigation.findNavController(binding.toolbar.backImage).navigate(R.id.action_profileSettingsFragment_to_writeToUsHelpCentreFragment, bundle)
    }

    private fun navigateToTerms() {
        // Navigate to terms.
        Navigation.findNavController(binding.toolbar.backImage).navigate(R.id.action_profileSettingsFragment_to_termsListFragment)
    }

    /**
     * The PIN result observer is attached before navigating so the result is caught when the user
     * comes back.
     */
    private fun navigateToWarmLogin() {
        observePinFlow()
        val bundle = Bundle()
        bundle.putBoolean("IS_GUEST_USER", false)
        bundle.putString("SOURCE", "PROFILE_SETTINGS_SCREEN")
        // Navigation exceptions, for example from a double tap after the destination has already
        // changed, are swallowed so the screen stays put.
        try {
            findNavController().navigate(R.id.action_profileSettingsFragment_to_warmLoginFragment, bundle)
        } catch (e: Exception) {
        }
    }

    private fun navigateToSetPin() {
        observePinFlow()
        // Reads the username from stored profile data to pass to PIN creation; a null profile JSON
        // gives a null profileData and the next line throws.
        val profileData = Gson().fromJson(
            AppPreferences.prefModel.profileData,
            ProfileData::class.java
        )

        val bundle = Bundle()

        bundle.putBoolean("IS_GUEST_USER", false)
        bundle.putString("USERNAME", profileData.userName)
        bundle.putString("SOURCE", "PROFILE_SETTINGS_SCREEN")
        bundle.putString("IS_FOR", "SET_PIN")
        try {
            findNavController().navigate(R.id.action_profileSettingsFragment_to_setPinFragment, bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the loading dialog only when SHOW_PROGRESS carries the Boolean true; false or null
     * data dismisses it, and other actions are ignored.
     */
    private fun observeProgress() {
        viewModel.statusData.observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.SHOW_PROGRESS -> {
                    if (it.data != null && it.data as Boolean) {
                        AppUtils.showLoadingDialog(requireActivity())
                    } else {
                        AppUtils.dismissDialog()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Only a SUCCESS whose error field holds UPDATE_PREFERENCES writes the ticks back; failures
     * just hide the shimmer, and the view model values keep the toggled state.
     */
    private fun observePreferenceUpdates() {
        viewModel.responseStatusData.observe(viewLifecycleOwner) {
            when (it?.status) {
                UiEvent.SUCCESS -> {
                    when (it.error) {
                        UiEvent.UPDATE_PREFERENCES -> {
                            updateShimmerState()
                            // The saved ticks go into the stored profile this page reads when it opens again.
                            userProfile?.profileData = Gson().toJson(Gson().fromJson(userProfile?.profileData, ProfileData::class.java)
                                .apply { enableSMS = viewModel.smsVisibility.value == 0; enableEmail = viewModel.emailVisibility.value == 0 })
                            // Saves the updated JSON so loadUserSettings restores the same ticks
                            // next time; a null userProfile throws here.
                            AppPreferences.savePrefModel(userProfile!!)
                        }
                        else -> {}
                    }
                }
                UiEvent.FAIL, UiEvent.FAIL_400 -> updateShimmerState()
                else -> {}
            }
        }
    }

    // Reacts to the PIN setup result handed back through the previous back stack entry.
    private fun observePinFlow() {
        // Reads this screen's own back stack entry, which is the entry the PIN screens write
        // IS_FOR into before popping back.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        val pinResult = handle?.getLiveData<String>("IS_FOR")
        // Called on every PIN tap, so old observers are removed first to keep a single handler.
        pinResult?.removeObservers(viewLifecycleOwner)
        pinResult?.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // Clearing the key means the same result is not handled again when the observer
                // fires later.
                handle?.set<String>("IS_FOR", null)
                // Reloads prefs because the PIN screen saved the new PIN state there, not in this
                // fragment's copy.
                userProfile = AppPreferences.prefModel
                when (it) {
                    "SET_PIN" -> {
                        updateToggleStates()
                        viewModel.saveLoginSettings(userProfile)
                    }
                    "RESET_PIN" -> {}
                }
            }
        }
    }

    /**
     * Opens this app's page in system settings using the application-details action and a package:
     * URI built from the activity's package name.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        locationSettingsLauncher.launch(intent)
    }

    /**
     * Seeds actionButtonEnabled from the stored notification flag, then reads the live location
     * permission.
     */
    private fun syncLocationPreference() {
        viewModel.actionButtonEnabled.value = userProfile?.isNotificationEnable
        refreshLocationPermission()
    }

    /**
     * Successful biometric authentication logs the event and then saves the same state as a
     * credential-confirmed setup.
     */
    override fun onSuccess() {
        ScreenEventTracker.logScreenEvent(
            AnalyticsEvent.settings,
            AnalyticsEvent.force_login,
            FourDigitSetupFragment::class.simpleName,
            "", "", "",
            includeScreenName = true
        )
        saveBiometricSetup()
    }

    /**
     * Biometric and PIN are kept exclusive: enabling biometrics sets isPinSet to false. The new
     * state goes to the screen, local prefs and the view model. A null userProfile throws at the
     * save.
     */
    private fun saveBiometricSetup() {
        updatePinStatus(hasBiometric = true, hasPin = false)
        setViewModelEnabled(true)
        userProfile?.isBiometricEnabled = true
        userProfile?.isPinSet = false
        AppPreferences.savePrefModel(userProfile!!)
        viewModel.saveLoginSettings(userProfile)
    }

    /**
     * Observers are attached only when the LiveData has none; otherwise this call removes the
     * fragment-owned ones and attaches nothing new.
     */
    protected fun initializeData() {
        setupToolbar()
        if (viewModel.statusData.hasObservers()) {
            viewModel.statusData.removeObservers(this)
        } else {
            observeProgress()
        }
        if (viewModel.responseStatusData.hasObservers()) {
            viewModel.responseStatusData.removeObservers(this)
        } else {
            observePreferenceUpdates()
        }
        viewModel.appVersion.value = (AppUtils.getAppVersionName(requireContext()))
        if (arguments != null) {
            sourceArg = arguments?.getString(TSBApplication.mainAppContext.getString(R.string.from))
        }
        observeCiscoState()
        // Later checks override earlier ones: a logged-in user with hideWifi true, or with the SDK
        // disabled, ends with the Wi-Fi switch gone.
        if (AppPreferences.prefModel.isLogin) {
            binding.appPermission.switchWifi.visibility = View.VISIBLE
        }
        if (!AppPreferences.isCiscoSdkEnabled()) {
            binding.appPermission.switchWifi.visibility = View.GONE
        }
        if (AppPreferences.prefModel.hideWifi == true) {
            binding.appPermission.switchWifi.visibility = View.GONE
        }
    }

    /**
     * Every listener is this fragment, so all taps arrive in onClick; the switches are made
     * clickable explicitly so their taps reach it.
     */
    protected fun bindClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.appPermission.switchNotification.isClickable = true
        binding.appPermission.switchNotification.setOnClickListener(this)
        binding.appPermission.switchLocation.isClickable = true
        binding.appPermission.switchLocation.setOnClickListener(this)
        binding.appPermission.switchWifi.isClickable = true
        binding.appPermission.switchWifi.setOnClickListener(this)
        binding.preferenceTerms.checkBoxSms.setOnClickListener(this)
        binding.preferenceTerms.checkBoxEmail.setOnClickListener(this)
        binding.securityPrivacy.pinLayout.setOnClickListener(this)
        binding.securityPrivacy.biometricLayout.setOnClickListener(this)
        binding.legal.termsLayout.setOnClickListener(this)
        binding.legal.privacyLayout.setOnClickListener(this)
        binding.account.writeToUs.setOnClickListener(this)
        binding.account.changePassword.setOnClickListener(this)
        binding.account.deleteAccount.setOnClickListener(this)
    }

    /**
     * Ignored once the fragment has detached. On Android S and later the dialog and user tag
     * follow an ACCEPTED install status. Below S the legacy connect runs right after the install
     * call starts, without waiting for its callback. Any exception is passed to HomeActivity's
     * error handler.
     */
    override fun onConnectClicked() {
        if (isAdded) {
            try {
                ScreenEventLogger.logEvent(AnalyticsEvent.settings, AnalyticsEvent.Connect, ProfileSettingsFragment::class.simpleName)
                OpenRoaming.installProfile { status ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && status.name == "ACCEPTED") {
                        val wifiConnectedDialog = WifiConnectedDialog()
                        wifiConnectedDialog.isCancelable = false
                        // The install callback can arrive after the user left the screen, so the
                        // dialog is shown only while the fragment is still attached and not being
                        // removed.
                        if (isAdded && !isDetached && !isRemoving) {
                            wifiConnectedDialog.show(requireActivity().supportFragmentManager, "")
                        }
                        subscribeCiscoTag()
                    }
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    (activity as HomeActivity).connectWifiLegacy()
                }
            } catch (e: Exception) {
                (activity as HomeActivity).handleWifiConnectError()
            }
        }
    }

    /**
     * The remaining callbacks from the implemented interfaces take no action on this screen.
     */
    override fun onFailure() {}

    override fun onHelpClicked() {}

    override fun onCancel() {}

    override fun onHelp() {}

}
