/*
 * Shows a bottom sheet where a user logs in with a username and password, continues as a guest,
 * skips, or opens help and sign-up, then finishes setting up the session and returns to the screen
 * that opened it. A login tap sends both fields through encrypt to LoginViewModel2. Answers come
 * back on two LiveData streams, observed by observeLoginState and observeViewModelEvents, and each
 * answer starts the next step: token storage, cart count, basket and customer update,
 * saveLoginData, the LOGIN_PREF_DATA_SAVED cleanup, and finally handleSourceNavigation through the
 * activity's fetchUserDetails callback. The source field, read from the SOURCE argument, picks the
 * branch at most of these steps, and coldLoginResponseModel must hold the login response before
 * saveLoginData runs. Shared state lives in AppPreferences.prefModel, which the steps edit and
 * write back, and the host activity is cast to HomeActivity throughout.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import melnovio.NotSignedInException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment.AlertDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.data.model.ColdLoginResponseModel
import app.data.model.GuestUserCartLocalData
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import app.model.BaristaContent
import app.model.CohortResponseModel
import app.security2.CryptoUtils.decrypt
import app.security2.CryptoUtils.encrypt
import app.security2.EcdhKeyHelper
import app.checkout.UpdateCustomer
import app.databinding.LoginBinding5
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.identity.IdentifierType
import analytics.AnalyticsLogger
import app.converters.AppPreferences
import app.api.model.ProfileData
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.io.File
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * One debounced onClick serves all registered buttons. AlertDialogCallback.onConfirm retries the
 * login with the current field values. The LocationPermissionDelegate role is registered in
 * onCreate so that the activity can report the location-settings outcome back here.
 */
class ColdLoginFragment : BottomSheetDialogFragment(), View.OnClickListener, AlertDialogCallback,
    LocationPermissionDelegate {

    /**
     * Inflated in onCreateView. Any access before then throws, which is why initViews and the
     * click setup run from onViewCreated.
     */
    private lateinit var binding: LoginBinding5
    /**
     * Assigned in initViews from daggerViewModelFactory. Both observers, onClick and onConfirm
     * depend on it.
     */
    private lateinit var viewModel: LoginViewModel2
    /**
     * Guest checkout extras copied from the arguments in initViews. They are forwarded unchanged
     * to the guest-continue and get-help destinations.
     */
    private var guestUserCartData: GuestUserCartLocalData? = null
    /**
     * Loaded in initViews only when the cohort table has at least one row. While it stays null,
     * navigateToHomeFragment adds no welcome extras.
     */
    private var cohortContent: CohortResponseModel? = null
    /**
     * Set to true only on the PAY path of handleSourceNavigation. onDismiss reads it to mute the
     * activity's player once the sheet closes after that path.
     */
    private var navigatedAway: Boolean = false

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Set only when a plain SUCCESS result arrives in observeLoginState. saveLoginData,
     * handleSourceNavigation and the CART_PRODUCT_COUNT branch read it, so they must run after
     * that result or they throw UninitializedPropertyAccessException.
     */
    private lateinit var coldLoginResponseModel: ColdLoginResponseModel
    /**
     * Holds the elapsedRealtime of the last accepted tap, which onClick compares against. Starting
     * at 0 lets the first tap through unless it comes within 1.5 s of boot.
     */
    private var lastClickTime: Long = 0
    /**
     * This field and the next two default to "" and are replaced from the arguments when a value
     * is present.
     */
    private var guestUserTotalPrice = ""
    private var guestPickupDetails = ""
    private var guestDralanixDetails = ""
    /**
     * Read from IS_FROM_RESUME. When true, the default login branch and LAUNCH_WELCOME_SCREEN also
     * navigate to the welcome screen before the sheet closes.
     */
    private var isFromResume: Boolean? = false
    /**
     * Defaults to COLD_LOGIN_SCREEN when no SOURCE argument is given. The CART_SCREEN failure
     * paths in observeLoginState reset it to that value so that the later steps take the
     * cold-login branches.
     */
    private var source: String = "COLD_LOGIN_SCREEN"

    /**
     * Runs from onCreate, before any view exists. It registers this fragment with the activity so
     * that onLocationPermissionResult receives the outcome of the settings check started on the
     * next line.
     */
    private fun initLocationPermission() {
        (activity as HomeActivity).setLocationPermissionDelegate(this)
        LocationHelper.checkLocationSettings(requireActivity(), this@ColdLoginFragment)
    }

    /**
     * Reached from GET_DELIVERY_ADDRESS, either as a status event or as a result tag. If the user
     * has neither a PIN nor biometrics, it opens the four-digit setup and pops back to
     * cartFragment (kept, not inclusive), so that leaving setup lands on the cart. Otherwise it
     * signals the previous screen and dismisses. A navigation exception is swallowed, which leaves
     * the sheet open.
     */
    private fun navigateAfterLogin() {
        if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
            val builder =
                NavOptions.Builder().setPopUpTo(R.id.cartFragment, false).build()
            val args = Bundle()
            args.putString("SOURCE", source)
            try {
                findNavController()
                    .navigate(
                        R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                        args,
                        builder
                    )
            } catch (e: Exception) {
            }
        } else {
            // When there is no previous back-stack entry, no flag is set, but the sheet is still
            // dismissed.
            val inAppLoginHandle =
                findNavController().previousBackStackEntry?.savedStateHandle
            inAppLoginHandle?.set("IS_LOGIN", true)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Deletes the OpenRoaming profile. saveLoginData calls it when the SDK's phone number differs
     * from the logged-in user's number. NotSignedInException is caught, so having no signed-in
     * profile does nothing here.
     */
    private fun initCiscoSdk() {
        try {
            com.cisco.or.sdk.OpenRoaming.deleteProfile {
                try {
                    activity?.runOnUiThread { }
                } catch (e: Exception) {
                }
            }
        } catch (e: NotSignedInException) {
        }
    }

    /**
     * Clears the stored welcome state, but only while prefs say a user is logged in. Exceptions
     * are ignored. It runs at the start of handleSourceNavigation, from onSkip and from the
     * back-key handler.
     */
    private fun resetSession() {
        try {
            if (AppPreferences.prefModel.isLogin) {
                AppUtils.clearWelcomeState(TSBApplication.mainAppContext)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds the final login prefs from coldLoginResponseModel and passes them to
     * viewModel.savePreferences, whose completion comes back as LOGIN_PREF_DATA_SAVED. It is
     * reached from several places: directly for CART_SCREEN after login, after the cart count,
     * after the customer-update or basket-delete outcome, and on CLEAR_CART events.
     */
    private fun saveLoginData() {
        // Null when the database or its DAO is unavailable, or when no cart row holds a basket id.
        val basketId: String? =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.getLatestBasketId()
        val data = AppPreferences.prefModel
        data.isLogin = true
        // There are three cases. Any source other than COLD_LOGIN_SCREEN and CART_SCREEN sets
        // orderingChannel to the basket id, falling back to the user id, and clears the cached and
        // nearby addresses. COLD_LOGIN_SCREEN sets it to the user id. CART_SCREEN leaves it
        // unchanged. For example, source STORE with basket "B1" stores "B1", and with no basket it
        // stores the profile's userId.
        if (source != "COLD_LOGIN_SCREEN" && source != "CART_SCREEN") {
            val orderingChannel =
                basketId ?: coldLoginResponseModel.response?.profile?.userId
            data.orderingChannel = orderingChannel
            data.cachedSelectedAddress = ""
            data.nearByAddress = ""
        } else if (source != "CART_SCREEN") {
            data.orderingChannel = coldLoginResponseModel.response?.profile?.userId
        }
        // Despite its parameter, saveUserPreference only sets the analytics unique id from
        // AppUtils.getUserIdOrEmptyCopy.
        saveUserPreference(coldLoginResponseModel.response?.profile)

        // The SDK passes its current user. Its phone number is compared on the UI thread with the
        // decrypted encryptedMobile, and a mismatch clears the SDK profile. Any exception thrown
        // by the call itself is ignored.
        try {
            com.cisco.or.sdk.OpenRoaming.getUserDetails { user ->
                activity?.runOnUiThread {
                    // a different signed-in phone number on the SDK side is reset
                    if (user.phone != decrypt(coldLoginResponseModel.response?.profile?.encryptedMobile)) {
                        initCiscoSdk()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }

        // A null mobileNumber becomes the string "null" through toString. Event 1032 is logged as
        // soon as associateUser returns without throwing. If it throws, event 1031 is logged with
        // the exception message.
        try {
            com.cisco.or.sdk.OpenRoaming.associateUser(
                IdentifierType.MOBILE_NUMBER,
                coldLoginResponseModel.response?.profile?.mobileNumber.toString()
            ) { }
            AnalyticsLogger.logEvent(
                "CISCO ASSOCIATE",
                1032,
                "CISCO ASSOCIATE",
                "NO CALLBACK METHOD"
            )
        } catch (e: java.lang.Exception) {
            AnalyticsLogger.logEvent(
                "CISCO ASSOCIATE EXCEPTION",
                1031,
                "CISCO ASSOCIATE EXCEPTION",
                e.message.toString()
            )
        }
        // These writes repeat the ones made on SUCCESS in observeLoginState on the same prefModel.
        // The auth token is not touched here. The security block below can still override
        // isPinSet.
        data.isPinSet = coldLoginResponseModel.response?.isPinSet ?: false
        data.refreshToken = coldLoginResponseModel.response?.refreshToken
        data.userLoginId = coldLoginResponseModel.response?.profile?.loginId
        // A null or empty tier falls back to "Welcome". For example, "" stores "Welcome" and
        // "Gold" stores "Gold".
        data.tier =
            coldLoginResponseModel.response?.profile?.tier.takeIf { it.isNullOrEmpty().not() }
                ?: "Welcome"

        // Defaults a missing balance to "0.00" inside the response profile before it is
        // serialised, so the stored profile JSON carries a balance. With a null profile, the
        // safe-call assignment does nothing.
        coldLoginResponseModel.response?.profile?.balance =
            coldLoginResponseModel.response?.profile?.balance ?: "0.00"
        val gson = Gson()
        data.profileData = gson.toJson(coldLoginResponseModel.response?.profile)

        // Applies only when security is true and a type is present. The type is compared in lower
        // case, so "Pin" or "PIN" turns on the PIN, "Biometric" turns on biometrics, and any other
        // value turns both off. Without security or a type, isPinSet keeps its value from above
        // and isBiometricEnabled is left as it was.
        if (coldLoginResponseModel.response?.security != null && coldLoginResponseModel.response?.security == true) {
            if (coldLoginResponseModel.response?.type != null) {
                val type = coldLoginResponseModel.response?.type?.lowercase()
                if (type == "PIN".lowercase()) {
                    data.isPinSet = true
                    data.isBiometricEnabled = false
                } else if (type == "BIOMETRIC".lowercase()) {
                    data.isPinSet = false
                    data.isBiometricEnabled = true
                } else {
                    data.isPinSet = false
                    data.isBiometricEnabled = false
                }
            }
        }
        // The cart note, dralanix selection and cached address are cleared whatever the source.
        data.cartNote = ""
        data.cartDralanixSelection = ""
        data.cachedSelectedAddress = ""
        // An absent number is stored as "".
        data.mobileNumber = coldLoginResponseModel.response?.profile?.mobileNumber ?: ""
        // The save result comes back on the status LiveData as LOGIN_PREF_DATA_SAVED, which
        // continues the chain.
        viewModel.savePreferences(data)
    }

    /**
     * The last step of a login, run as the fetchUserDetails callback. It logs the login analytics
     * event, then routes by source. Each in-app source first writes isInAppLogin = true. The app
     * cache directory is deleted afterwards whichever branch ran.
     */
    private fun handleSourceNavigation() {
        resetSession()
        ScreenEventTracker.logScreenEvent(
            AnalyticsEvent.login_with_username_and_password,
            AnalyticsEvent.login_username_password_click,
            ColdLoginFragment::class.simpleName, "", "", "",
            isLoggedIn = true,
            source = source
        )
        // CART_SCREEN does no navigation here. It only asks the view model to attach the basket to
        // the login id, and that answer comes back as a CART_USER_ID event.
        when (source) {
            "CART_SCREEN" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    AppPreferences.applyPrefModel(it)
                }
                viewModel.setBasketIdForCart(
                    coldLoginResponseModel.response?.profile?.loginId
                )
            }

            "PREVIOUS_STORE" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    AppPreferences.applyPrefModel(it)
                }
                val args = Bundle()
                args.putString("SOURCE", source)
                // This pattern repeats for the in-app sources. If the user has neither a PIN nor
                // biometrics, the four-digit setup opens and pops back to the opener's
                // destination, so leaving setup returns there. Otherwise IS_LOGIN is written to
                // the previous entry and the sheet closes.
                if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
                    try {
                        val builder = NavOptions.Builder()
                            .setPopUpTo(R.id.orderFragment, false).build()
                        findNavController()
                            .navigate(
                                R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                args,
                                builder
                            )
                    } catch (e: Exception) {
                    }
                } else {
                    val inAppLoginHandle =
                        findNavController().previousBackStackEntry?.savedStateHandle
                    // PREVIOUS_STORE and STORE write their source name as IS_LOGIN, while the
                    // other sources write true. A reader of this key therefore sees either a
                    // String or a Boolean.
                    inAppLoginHandle?.set("IS_LOGIN", "PREVIOUS_STORE")
                    dismissAllowingStateLoss()
                }
            }

            "MY_EVENTS" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    // Also flags event data for a refresh, so the events screen reloads after the
                    // login.
                    it.eventsDataRefresh = true
                    AppPreferences.applyPrefModel(it)
                }
                val args = Bundle()
                args.putString("SOURCE", source)
                if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
                    try {
                        val builder = NavOptions.Builder()
                            .setPopUpTo(R.id.upcomingEventDetailsFragment, false).build()
                        findNavController()
                            .navigate(
                                R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                args,
                                builder
                            )
                    } catch (e: Exception) {
                    }
                } else {
                    val inAppLoginHandle =
                        findNavController().previousBackStackEntry?.savedStateHandle
                    inAppLoginHandle?.set("IS_LOGIN", true)
                    dismissAllowingStateLoss()
                }
            }

            "STORE" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    AppPreferences.applyPrefModel(it)
                }
                val args = Bundle()
                args.putString("SOURCE", source)
                if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
                    try {
                        val builder = NavOptions.Builder()
                            .setPopUpTo(R.id.orderFragment, false).build()
                        findNavController()
                            .navigate(
                                R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                args,
                                builder
                            )
                    } catch (e: Exception) {
                    }
                } else {
                    val inAppLoginHandle =
                        findNavController().previousBackStackEntry?.savedStateHandle
                    inAppLoginHandle?.set("IS_LOGIN", "STORE")
                    dismissAllowingStateLoss()
                }
            }

            "BANNER_DETAIL_PAGE" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    AppPreferences.applyPrefModel(it)
                }
                val args = Bundle()
                args.putString("SOURCE", source)
                if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
                    try {
                        val builder = NavOptions.Builder()
                            .setPopUpTo(R.id.bannerDetailsFragment, false).build()
                        findNavController()
                            .navigate(
                                R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                args,
                                builder
                            )
                    } catch (e: Exception) {
                    }
                } else {
                    val inAppLoginHandle =
                        findNavController().previousBackStackEntry?.savedStateHandle
                    inAppLoginHandle?.set("IS_LOGIN", true)
                    dismissAllowingStateLoss()
                }
            }

            "PAY", "PROFILE" -> {
                AppPreferences.prefModel.let {
                    it.isInAppLogin = true
                    AppPreferences.applyPrefModel(it)
                }
                val args = Bundle()
                args.putString("SOURCE", source)
                // PROFILE and PAY share the prefs write and arguments, then split. PROFILE
                // navigation waits in launchWhenStarted until the fragment's lifecycle is at least
                // STARTED.
                if (source == "PROFILE") {
                    if (!AppPreferences.prefModel.isPinSet && !AppPreferences.prefModel.isBiometricEnabled) {
                        lifecycleScope.launchWhenStarted {
                            try {
                                val builder = NavOptions.Builder()
                                    .setPopUpTo(R.id.accountScreenFragment, false).build()
                                findNavController()
                                    .navigate(
                                        R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                        args,
                                        builder
                                    )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        try {
                            // PROFILE users who already have a PIN or biometrics go to the welcome
                            // screen with SOURCE instead of setup.
                            lifecycleScope.launchWhenStarted {
                                findNavController()
                                    .navigate(R.id.action_coldLoginFragment_to_welcomeFragment, args)
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // On PAY with a PIN or biometrics, navigatedAway is set, the activity player
                    // is paused, payFragment opens (only while the fragment is still added) and
                    // the sheet is dismissed. Without either, navigatedAway is also set and the
                    // four-digit setup opens, popping back to payFragment.
                    if (AppPreferences.prefModel.isPinSet || AppPreferences.prefModel.isBiometricEnabled) {
                        navigatedAway = true
                        try {
                            if (isAdded) {
                                val player = (activity as? HomeActivity)?.exoPlayer
                                player?.playWhenReady = false
                                findNavController().navigate(R.id.payFragment)
                            }
                        } catch (e: Exception) {
                        }
                        dismissAllowingStateLoss()
                    } else {
                        try {
                            navigatedAway = true
                            val builder = NavOptions.Builder()
                                .setPopUpTo(R.id.payFragment, false).build()
                            findNavController()
                                .navigate(
                                    R.id.action_coldLoginFragment_to_fourDigitSetupFragment,
                                    args,
                                    builder
                                )
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            else -> {
                // This branch covers COLD_LOGIN_SCREEN and any unlisted source. For a resume
                // login, the welcome screen opens when isFromResume is true, popping
                // welcomeScreenFragment inclusively; then the sheet closes and the resume flag is
                // cleared. Otherwise only updateRememberMe(true) runs.
                if (TSBApplication.isResumeLogin) {
                    if (isFromResume == true) {
                        val args = Bundle()
                        args.putBoolean("IS_FROM_RESUME", isFromResume ?: false)
                        try {
                            val builder = NavOptions.Builder()
                                .setPopUpTo(R.id.welcomeScreenFragment, true).build()
                            findNavController()
                                .navigate(R.id.action_coldLoginFragment_to_welcomeFragment, args, builder)
                        } catch (e: Exception) {
                        }
                    }
                    dismissAllowingStateLoss()
                    TSBApplication.isResumeLogin = false
                } else {
                    viewModel.updateRememberMe(true)
                }
            }
        }
        // Removes the whole app cache directory for every source. Failures are ignored.
        try {
            File(TSBApplication.mainAppContext.cacheDir.path).deleteRecursively()
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the status observer on viewLifecycleOwner, so it stops when the sheet's view is
     * destroyed. event.data is cast per action, so each action must carry the type its branch
     * expects or the cast throws.
     */
    private fun observeViewModelEvents() {
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.LOGIN_USER_NAME_TEXT_CHANGED -> {
                    // 0 is View.VISIBLE. A username error that is showing is hidden again as soon
                    // as the user edits the field, and the normal underline comes back.
                    if (viewModel.getUserNameErrorVisibility().value == 0) {
                        viewModel.getUserNameErrorVisibility().value = View.GONE
                        viewModel.getUserNameUnderline().value = ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.edittext_bottom_line
                        )
                    }
                    // Both fields are validated on each change to either one. The verdict returns
                    // as COLD_LOGIN_BTN_ENABLE carrying a Boolean.
                    val textInputEt = arrayOf<EditText>(
                        binding.etUserNameValue, binding.etPasswordValue
                    )
                    viewModel.validateInputFields(
                        textInputEt,
                        UiEvent.COLD_LOGIN_BTN_ENABLE
                    )
                }

                UiEvent.LOGIN_PASSWORD_TEXT_CHANGES -> {
                    val textInputEt = arrayOf<EditText>(
                        binding.etUserNameValue, binding.etPasswordValue
                    )
                    viewModel.validateInputFields(
                        textInputEt,
                        UiEvent.COLD_LOGIN_BTN_ENABLE
                    )
                }

                UiEvent.COLD_LOGIN_BTN_ENABLE -> {
                    // Enables or disables the login button according to the Boolean verdict from
                    // validateInputFields.
                    viewModel.updateActionButton(binding.tvLoginBtn, event.data as Boolean)
                }

                UiEvent.ERROR_USERNAME -> {
                    // Shows the username error with the error underline and the message carried by
                    // the event.
                    viewModel.getUserNameErrorVisibility().value = View.VISIBLE
                    viewModel.getUserNameUnderline().value = ContextCompat.getDrawable(
                        TSBApplication.mainAppContext,
                        R.drawable.edittext_bottom_error_line
                    )
                    binding.usernameErrorLayout.tvError.text = event.data.toString()
                }

                // A true value means a logged-in user. If that user has neither a PIN nor
                // biometrics, the four-digit setup opens. Otherwise the result is handed to the
                // previous screen and the sheet closes.
                UiEvent.LAUNCH_WELCOME_SCREEN -> {
                    if (event.data as Boolean && !AppPreferences.prefModel.isPinSet &&
                        !AppPreferences.prefModel.isBiometricEnabled
                    ) {
                        setProgressVisible(false)
                        try {
                            findNavController()
                                .navigate(R.id.action_coldLoginFragment_to_fourDigitSetupFragment)
                        } catch (e: Exception) {
                        }
                    } else {
                        setProgressVisible(false)
                        val profile: ProfileData? =
                            Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
                        // A false value marks a guest. Only the guest flag is passed back, while a
                        // logged-in user's stored profile is passed back as WELCOME_DATA when it
                        // parses.
                        if (!(event.data as Boolean)) {
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("WELCOME_GUEST_DATA", event.data as Boolean)
                        } else if (profile != null) {
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("WELCOME_DATA", profile)
                        }
                        if (isFromResume == true) {
                            val args = Bundle()
                            args.putBoolean("IS_FROM_RESUME", isFromResume ?: false)
                            try {
                                val builder = NavOptions.Builder()
                                    .setPopUpTo(R.id.welcomeScreenFragment, true).build()
                                findNavController()
                                    .navigate(R.id.action_coldLoginFragment_to_welcomeFragment, args, builder)
                            } catch (e: Exception) {
                            }
                        }
                        dismissAllowingStateLoss()
                    }
                    // Runs after either branch, so isLogin ends up equal to the event value.
                    setLoggedIn(event.data as Boolean)
                }

                // Like LAUNCH_WELCOME_SCREEN, a logged-in user without a PIN or biometrics goes to
                // setup. Everyone else is marked logged in or out, the sheet closes and the home
                // screen opens with the guest flag.
                UiEvent.LAUNCH_HOME_SCREEN -> {
                    if (event.data as Boolean && !AppPreferences.prefModel.isPinSet &&
                        !AppPreferences.prefModel.isBiometricEnabled
                    ) {
                        setProgressVisible(false)
                        try {
                            findNavController()
                                .navigate(R.id.action_coldLoginFragment_to_fourDigitSetupFragment)
                        } catch (e: Exception) {
                        }
                    } else {
                        setProgressVisible(false)
                        setLoggedIn(event.data as Boolean)
                        dismissAllowingStateLoss()
                        navigateToHomeFragment(event.data as Boolean)
                    }
                }

                UiEvent.SHOW_PROGRESS -> {
                    setProgressVisible(event.data as Boolean)
                }

                // Both success and failure of attaching the basket go on to updateCustomer with
                // the stored basket id, or "" when none is stored. Its answer returns on the
                // result LiveData tagged UPDATE_CUSTOMER.
                UiEvent.CART_USER_ID_UPDATED, UiEvent.CART_USER_ID_UPDATE_FAIL -> {
                    viewModel.updateCustomer(
                        UpdateCustomer(AppPreferences.prefModel.basketId ?: "")
                    )
                }

                // Worked cases: source STORE with 2 items attaches the basket first, and
                // COLD_LOGIN_SCREEN with 2 items saves straight away. With 0 items, any source
                // other than COLD_LOGIN_SCREEN also marks the activity for a refresh before
                // saving.
                UiEvent.CART_PRODUCT_COUNT -> {
                    if ((event.data as Int) > 0) {
                        if (source != "COLD_LOGIN_SCREEN") {
                            viewModel.setBasketIdForCart(
                                coldLoginResponseModel.response?.profile?.loginId
                            )
                        } else {
                            saveLoginData()
                        }
                    } else {
                        if (source != "COLD_LOGIN_SCREEN") {
                            (activity as HomeActivity).setRefreshRequired(true)
                        }
                        saveLoginData()
                    }
                }

                // Success and failure of clearing the cart both continue to saveLoginData.
                UiEvent.CLEAR_CART_FAIL, UiEvent.CLEAR_CART -> {
                    saveLoginData()
                }

                // A false save result is only logged as event 1028. The flow continues as though
                // the save had succeeded.
                UiEvent.LOGIN_PREF_DATA_SAVED -> {
                    if (event.data is Boolean) {
                        if (!(event.data as Boolean)) {
                            AnalyticsLogger.logEvent(
                                "login_data_save",
                                1028,
                                "Login data insertion error",
                                "We recieved false while saving login data in sharedpreference"
                            )
                        }
                    }
                    // Only a cold login marks the activity for a refresh at this point. The other
                    // sources were marked earlier in the chain where they needed it.
                    if (source == "COLD_LOGIN_SCREEN") {
                        (activity as HomeActivity).setRefreshRequired(true)
                    }
                    // Locally stored data is cleared and the session token checked here.
                    // handleSourceNavigation is only ever reached from the fetchUserDetails
                    // callback below.
                    viewModel.clearMsrCards()
                    viewModel.clearReorderFavourites()
                    viewModel.clearCoupons()
                    viewModel.clearEvents()
                    viewModel.ensureSessionToken()
                    (activity as HomeActivity).fetchUserDetails({ handleSourceNavigation() }, true)
                }

                // Reached when the status stream reports GET_DELIVERY_ADDRESS. The same routing
                // also runs for the matching result tag.
                UiEvent.GET_DELIVERY_ADDRESS -> {
                    navigateAfterLogin()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Observes the result LiveData on viewLifecycleOwner. status gives the outcome and error names
     * the request being answered, even on SUCCESS. A SUCCESS with no known tag is the login
     * response itself.
     */
    private fun observeLoginState() {
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                UiEvent.SUCCESS -> {
                    // After a successful customer update, CART_SCREEN deletes the guest basket.
                    // Its failure comes back below as DELETE_BASKET. Other sources save the login
                    // data straight away.
                    if (result.error == UiEvent.UPDATE_CUSTOMER) {
                        setProgressVisible(false)
                        if (source == "CART_SCREEN") {
                            viewModel.deleteBasket()
                        } else {
                            if (source != "COLD_LOGIN_SCREEN") {
                                (activity as HomeActivity).setRefreshRequired(true)
                            }
                            saveLoginData()
                        }
                    } else if (result.error == UiEvent.GET_DELIVERY_ADDRESS) {
                        navigateAfterLogin()
                    } else {
                        // isLogin is applied once before the response is read, then applied again
                        // with the token fields on the next apply.
                        val data = AppPreferences.prefModel
                        data.isLogin = true
                        AppPreferences.applyPrefModel(data)
                        // Stores the login response for every later step. The cast throws if
                        // result.data is not a ColdLoginResponseModel.
                        coldLoginResponseModel = result.data as ColdLoginResponseModel
                        data.isLogin = true
                        data.isPinSet = coldLoginResponseModel.response?.isPinSet ?: false
                        data.refreshToken = coldLoginResponseModel.response?.refreshToken
                        data.userLoginId = coldLoginResponseModel.response?.profile?.loginId
                        data.tier =
                            coldLoginResponseModel.response?.profile?.tier.takeIf { it.isNullOrEmpty().not() }
                                ?: "Welcome"
                        // The access token is stored with a "Bearer " prefix and passed through
                        // encrypt before it is written.
                        data.authToken =
                            encrypt("Bearer " + coldLoginResponseModel.response?.accessToken)
                        AppPreferences.applyPrefModel(data)
                        // CART_SCREEN skips the cart-count request and saves straight away.
                        if (source == "CART_SCREEN") {
                            saveLoginData()
                        } else {
                            viewModel.getCartProductCount()
                        }
                    }
                }

                // FAIL_400 and FAIL are handled the same way. A failed basket delete still saves
                // the login, and a failed customer update still completes it.
                UiEvent.FAIL_400 -> {
                    if (result.error == UiEvent.DELETE_BASKET) {
                        saveLoginData()
                    } else if (result.error == UiEvent.UPDATE_CUSTOMER) {
                        setProgressVisible(false)
                        if (source == "CART_SCREEN") {
                            // Switching source here changes the rest of the chain. saveLoginData
                            // stores the user id as orderingChannel, LOGIN_PREF_DATA_SAVED marks a
                            // refresh, and handleSourceNavigation takes its default branch instead
                            // of CART_SCREEN.
                            source = "COLD_LOGIN_SCREEN"
                            saveLoginData()
                        } else {
                            if (source != "COLD_LOGIN_SCREEN") {
                                (activity as HomeActivity).setRefreshRequired(true)
                            }
                            saveLoginData()
                        }
                    } else {
                        // Any other 400 is treated as a rejected login. The password is cleared,
                        // the button comes back and the server message is shown.
                        binding.etPasswordValue.text.clear()
                        setProgressVisible(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = result.data.toString()
                        )
                    }
                }

                UiEvent.FAIL_403 -> {
                    setProgressVisible(false)
                    // A forbidden answer hides the progress shimmer and passes the message to the
                    // shared 403 handling with this fragment.
                    PermissionUtil.handleForbiddenError(result.data.toString(), this)
                }

                UiEvent.FAIL -> {
                    if (result.error == UiEvent.DELETE_BASKET) {
                        saveLoginData()
                    } else if (result.error == UiEvent.UPDATE_CUSTOMER) {
                        setProgressVisible(false)
                        if (source == "CART_SCREEN") {
                            source = "COLD_LOGIN_SCREEN"
                            saveLoginData()
                        } else {
                            if (source != "COLD_LOGIN_SCREEN") {
                                (activity as HomeActivity).setRefreshRequired(true)
                            }
                            saveLoginData()
                        }
                    } else {
                        // Same as the 400 case: the progress shimmer is hidden, the password is
                        // cleared and the message is shown.
                        setProgressVisible(false)
                        binding.etPasswordValue.text.clear()
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = result.data.toString()
                        )
                    }
                }

                else -> {
                    // Any unhandled status only stops the button shimmer.
                    setProgressVisible(false)
                }
            }
        }
    }

    /**
     * Called by the activity after the settings check started in onCreate. Only a cold login opens
     * the home screen when permission is granted, and any exception is ignored.
     */
    override fun onLocationPermissionResult(
        isGranted: Boolean,
    ) {
        try {
            if (isGranted && source == "COLD_LOGIN_SCREEN") {
                (activity as HomeActivity).showHomeScreen()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The guest button is shown only for PAY and CART_SCREEN in initViews, so those are the only
     * sources handled. Any other source does nothing.
     */
    private fun handleGuestContinue() {
        when (source) {
            "PAY" -> {
                // On PAY with a login already stored, the previous screen is told IS_LOGIN = false
                // and the sheet is popped. Without a login, the dialog closes and the activity
                // player resumes.
                if (AppPreferences.prefModel.isLogin) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "IS_LOGIN",
                        false
                    )
                    findNavController().popBackStack()
                } else {
                    dialog?.dismiss()
                    (activity as HomeActivity).exoPlayer?.playWhenReady = true
                }
            }

            "CART_SCREEN" -> {
                CartEventTracker.logCartEvent(
                    AnalyticsEvent.guest_user_continue_as_guest_click, "cart",
                    ColdLoginFragment::class.simpleName, ""
                )
                val args = Bundle()
                args.putString("SOURCE", source)
                args.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                args.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                args.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                args.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                // requireArguments cannot throw here, because source can only equal CART_SCREEN
                // when it was read from the arguments.
                args.putString(
                    "ORDER_INSTRUCTION",
                    requireArguments().getString("ORDER_INSTRUCTION")
                )
                findNavController()
                    .navigate(R.id.action_coldLoginFragment_to_continueAsGuestFragment, args)
            }
        }
    }

    /**
     * Logs the tap, dismisses the sheet, then opens help with the source and guest cart extras. A
     * navigation failure is ignored after the dismiss.
     */
    private fun openGetHelp() {
        ScreenEventTracker.logScreenEvent(
            AnalyticsEvent.login_with_username_and_password,
            AnalyticsEvent.login_username_get_help_click,
            ColdLoginFragment::class.simpleName, "", "", "",
            includeScreenName = false,
            source = source
        )
        dismissAllowingStateLoss()
        val args = Bundle()
        args.putString("SOURCE", source)
        args.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
        args.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
        args.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
        args.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
        try {
            findNavController()
                .navigate(R.id.action_coldLoginFragment_to_getHelpFragment, args)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the sign-up tap and opens account creation. The final SOURCE value in the bundle is the
     * current source field.
     */
    private fun openSignUp() {
        ScreenEventTracker.logScreenEvent(
            AnalyticsEvent.login_with_username_and_password,
            AnalyticsEvent.login_username_sign_up_click,
            ColdLoginFragment::class.simpleName, "", "", "",
            includeScreenName = false,
            source = source
        )
        val args = Bundle()
        if (arguments != null && requireArguments().getString("SOURCE").equals("MY_EVENTS")) {
            args.putString("SOURCE", requireArguments().getString("SOURCE"))
        }
        args.putString("SOURCE", source)
        try {
            findNavController()
                .navigate(R.id.action_coldLoginFragment_to_createAccountFragment, args)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles the Skip button, labelled Back for CART_SCREEN. A cold login clears session flags
     * and cached cards, favourites and the login database, and only a session that was logged in
     * logs event 1005 and logs out of MoEngage.
     */
    private fun onSkip() {
        if (source == "COLD_LOGIN_SCREEN") {
            (activity as HomeActivity).resetSessionFlags()
            viewModel.clearMsrCards()
            viewModel.clearReorderFavourites()
            viewModel.clearLoginDatabase()
            // The 1005 event and the logoutUser call run only when a login was active.
            if (AppPreferences.prefModel.isLogin) {
                AnalyticsLogger.logEvent(
                    "force_logout_skip",
                    1005,
                    "Tap on Skip button", "Tap on Skip button"
                )
                com.moengage.core.MoECoreHelper.logoutUser(requireContext())
            }
        }
        // Runs for every source. It clears the PIN flag and login id and resets the tier to
        // "Welcome".
        AppPreferences.prefModel.let {
            it.isPinSet = false
            it.userLoginId = ""
            it.tier = "Welcome"
            AppPreferences.applyPrefModel(it)
        }
        ScreenEventTracker.logScreenEvent(
            AnalyticsEvent.login_with_username_and_password,
            AnalyticsEvent.login_username_skip_click,
            ColdLoginFragment::class.simpleName, "", "", "",
            includeScreenName = false
        )
        resetSession()
        // Each in-app source leaves by popping or navigating and returns early. Only the default
        // branch, COLD_LOGIN_SCREEN or an unlisted source, marks the user logged out and turns
        // remember-me off.
        when (source) {
            "CART_SCREEN" -> {
                findNavController().popBackStack()
                return
            }

            "MY_EVENTS" -> {
                // Restores the event video volume before returning to the events screen.
                UpcomingEventDetailsFragment.exoPlayer?.volume = 1F
                findNavController().popBackStack()
                return
            }

            "PAY" -> {
                // On PAY, a stored login pops the sheet, while a guest closes the dialog and
                // resumes the activity player.
                if (AppPreferences.prefModel.isLogin) {
                    findNavController().popBackStack()
                } else {
                    dialog?.dismiss()
                    (activity as HomeActivity).exoPlayer?.playWhenReady = true
                }
                return
            }

            "STORE" -> {
                findNavController().popBackStack()
                return
            }

            "PROFILE" -> {
                if (source == "PROFILE") {
                    try {
                        findNavController()
                            .navigate(R.id.action_coldLoginFragment_to_accountScreenFragment)
                        return
                    } catch (_: Exception) {
                        return
                    }
                }
                return
            }

            "BANNER_DETAIL_PAGE" -> {
                findNavController().popBackStack()
                return
            }

            else -> {
                setLoggedIn(false)
                viewModel.updateRememberMe(false)
            }
        }
    }

    /**
     * Shows a rotating message for the opening page, but only to guests. Sources outside the four
     * named ones use the page key "". Any exception while parsing or indexing, such as an empty
     * list for the page, hides the brand block through the catch.
     */
    private fun setBaristaMessage(source: String) {
        try {
            val pageName = when (source) {
                "CART_SCREEN" -> "Cart"
                "PREVIOUS_STORE" -> "Stores"
                "PAY" -> "Pay"
                "STORE" -> "Stores"
                else -> ""
            }

            if (!AppPreferences.prefModel.isLogin) {
                val gson = Gson()
                // baristaContent is a JSON object keyed by page name. The page's entry is written
                // back to JSON and read again as a typed list.
                val baristaContentMap =
                    gson.fromJson(
                        AppPreferences.prefModel.baristaContent,
                        LinkedHashMap<String, Any>().javaClass
                    )
                val baristaContentType: Type = object : TypeToken<ArrayList<BaristaContent>>() {}.type
                val baristaContentListOfAllPages: ArrayList<BaristaContent> =
                    gson.fromJson(
                        gson.toJson(baristaContentMap[pageName]),
                        baristaContentType
                    )

                // baristaContentCount is a JSON object that maps each page name to its next index,
                // stored as a string.
                val contentCount =
                    gson.fromJson(
                        AppPreferences.prefModel.baristaContentCount,
                        LinkedHashMap<String, String>().javaClass
                    )
                val baristaContentCount: Int? = contentCount[pageName]?.toInt()

                // messages rotate per page; the stored index points at the next one to show
                var updatedBaristaContent: BaristaContent? = null
                // Example with 3 messages: a stored "1" shows index 1 and stores "2", and a stored
                // "2" shows index 2 and wraps to "0". An index outside the date range shows
                // nothing and leaves the count unchanged.
                if (baristaContentCount != null && baristaContentCount < baristaContentListOfAllPages.size) {
                    val validPageContent = AppUtils.isDateInRange(
                        baristaContentListOfAllPages[baristaContentCount].baristaStartDate
                            ?: "", baristaContentListOfAllPages[baristaContentCount].baristaEndDate
                            ?: ""
                    )
                    if (validPageContent) {
                        updatedBaristaContent = baristaContentListOfAllPages[baristaContentCount]
                        if (baristaContentCount == baristaContentListOfAllPages.size - 1) {
                            contentCount[pageName] = "0"
                        } else {
                            contentCount[pageName] = (baristaContentCount + 1).toString()
                        }
                    }
                }

                // Falls back to the first message when the stored index is missing, out of range
                // or expired. The first message is shown only if its dates are valid, and the
                // count is reset to "0".
                if (updatedBaristaContent == null) {
                    val validPageContent = AppUtils.isDateInRange(
                        baristaContentListOfAllPages[0].baristaStartDate ?: "",
                        baristaContentListOfAllPages[0].baristaEndDate ?: ""
                    )
                    if (validPageContent) {
                        updatedBaristaContent = baristaContentListOfAllPages[0]
                        contentCount[pageName] = "0"
                    }
                }

                // The counts are written back even when no message was chosen.
                AppPreferences.prefModel.let {
                    it.baristaContentCount = gson.toJson(contentCount)
                    AppPreferences.applyPrefModel(it)
                }

                // A chosen message is displayed only when its active flag is true. The title bolds
                // the barista name before the fixed text.
                if (updatedBaristaContent != null &&
                    updatedBaristaContent.isBaristaMessageActive == true
                ) {
                    binding.brandInclude.tvBaristaTitle.text =
                        Html.fromHtml(
                            "<b>${updatedBaristaContent.baristaName}</b>, ${
                                TSBApplication.mainAppContext
                                    .getString(R.string.anand_our_barista_has_a_message_for_you)
                            }",
                            Html.FROM_HTML_MODE_COMPACT
                        )

                    binding.brandInclude.tvBaristaMessage.text =
                        AppUtils.fromHtml(updatedBaristaContent.baristaContent)
                }

                // When neither text view has text, the whole brand block is hidden.
                if (binding.brandInclude.tvBaristaTitle.text.isEmpty() &&
                    binding.brandInclude.tvBaristaMessage.text.isEmpty()
                ) {
                    binding.brandInclude.root.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {
            binding.brandInclude.root.visibility = View.GONE
        }
    }

    /**
     * Writes isLogin into the shared prefs model and applies it at once.
     */
    private fun setLoggedIn(isLoggedIn: Boolean) {
        AppPreferences.prefModel.let {
            it.isLogin = isLoggedIn
            AppPreferences.applyPrefModel(it)
        }
    }

    /**
     * While busy, the shimmer replaces the login button. INVISIBLE keeps the button's space, so
     * the layout does not jump.
     */
    private fun setProgressVisible(
        isVisible: Boolean
    ) {
        if (isVisible) with(binding) {
            shimmerLoginBtn.visibility = View.VISIBLE
            tvLoginBtn.visibility = View.INVISIBLE
        }
        else with(binding) {
            shimmerLoginBtn.visibility = View.GONE
            tvLoginBtn.visibility = View.VISIBLE
        }
    }

    private fun saveUserPreference(
        profile: ProfileData?
    ) {
        MoEAnalyticsHelper.setUniqueId(requireContext(), AppUtils.getUserIdOrEmptyCopy())
    }

    /**
     * Opens home with the guest flag. When cohort content exists, it also passes the title and
     * background image URL of the first welcome item. Navigation errors are ignored.
     */
    private fun navigateToHomeFragment(it: Boolean) {
        try {
            val dataBundle = Bundle()
            dataBundle.putBoolean("IS_GUEST_USER", it)

            if (!cohortContent?.response?.welcomeScreenContent.isNullOrEmpty()) {
                dataBundle.putString(
                    "KNOW_MORE_CONTENT",
                    cohortContent?.response?.welcomeScreenContent?.get(0)?.title
                )
                dataBundle.putString(
                    "HERO_URL",
                    cohortContent?.response?.welcomeScreenContent?.get(0)?.appBackgroundImage?.url
                )
            }

            findNavController().navigate(
                R.id.action_coldLoginFragment_to_homeFragment, dataBundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Runs from onViewCreated after the binding exists. It creates the view model, attaches the
     * observers, makes sure key material exists, reads the arguments, logs analytics and
     * configures the layout for the source.
     */
    fun initViews() {
        binding.lifecycleOwner = this
        // Scoping the provider to this fragment gives a LoginViewModel2 that lives as long as the
        // fragment.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel2::class.java)
        binding.viewModel = viewModel
        if (viewModel.getStatusLiveData().hasObservers()) {
            viewModel.getStatusLiveData().removeObservers(this)
        } else {
            observeViewModelEvents()
        }
        if (viewModel.getResultLiveData().hasObservers()) {
            viewModel.getResultLiveData().removeObservers(this)
        } else {
            observeLoginState()
        }
        // When no client public key is stored, a new key pair is generated and saved through
        // EcdhKeyHelper.
        if (AppPreferences.prefModel.clientPublicKey.isNullOrEmpty()) {
            EcdhKeyHelper().saveKeys(EcdhKeyHelper().generateKeyPair())
        }
        // Underlines the three link-style text views by adding to their existing paint flags.
        binding.tvGetHelp.paintFlags = binding.tvGetHelp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCreateAccount.paintFlags =
            binding.tvCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCreateAccountWhatsApp.paintFlags =
            binding.tvCreateAccountWhatsApp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        if (arguments != null) {
            // A missing SOURCE keeps the default COLD_LOGIN_SCREEN value.
            source = requireArguments().getString("SOURCE") ?: "COLD_LOGIN_SCREEN"
            isFromResume = arguments?.getBoolean("IS_FROM_RESUME", false)
            guestUserCartData =
                requireArguments().getParcelable<GuestUserCartLocalData>("GUEST_USER_CART_DATA")
            guestUserTotalPrice = requireArguments().getString("GUEST_USER_TOTAL_PRICE") ?: ""
            guestPickupDetails = requireArguments().getString("GUEST_PICKUP_DETAILS") ?: ""
            guestDralanixDetails = requireArguments().getString("GUEST_DRALANIX_DETAILS") ?: ""
            // A refresh failure shows a snackbar, using a default message when none is given. The
            // flag is then removed, so a later initViews run with the same arguments does not show
            // it again.
            if (arguments?.getBoolean("FROM_REFRESH_FAIL", false) == true) {
                var message = arguments?.getString("REFRESH_FAIL_MESSAGE", "") ?: ""
                val title = TSBApplication.mainAppContext.getString(R.string.we_ll_be_right_back)
                if (message.isEmpty()) {
                    message =
                        TSBApplication.mainAppContext.getString(R.string.looks_something_went_wrong)
                }
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    title = title,
                    message = message
                )
                arguments?.remove("FROM_REFRESH_FAIL")
            }
        }
        // A cold login logs a screen view. Every other source logs event 1022 with the source name
        // instead.
        if (source == "COLD_LOGIN_SCREEN") {
            try {
                ScreenViewLogger.logScreenView(
                    AnalyticsEvent.login_with_username_and_password,
                    ColdLoginFragment::class.simpleName
                )
            } catch (e: Exception) {
            }
        } else {
            AnalyticsLogger.logEvent(
                "cold_login_opened",
                1022,
                "Cold Login Enabled",
                "Guest User Login From -  $source"
            )
        }
        // In-app sources show the brand block and barista message, and PAY and CART_SCREEN also
        // show the guest button. PROFILE and BANNER_DETAIL_PAGE hide the brand block again after
        // setBaristaMessage.
        if (source == "CART_SCREEN" || source == "PREVIOUS_STORE" || source == "STORE" ||
            source == "PROFILE" || source == "PAY" || source == "BANNER_DETAIL_PAGE" ||
            source == "MY_EVENTS"
        ) {
            if (source == "CART_SCREEN") {
                binding.tvSkip.text = TSBApplication.mainAppContext.getString(R.string.back)
            }
            binding.brandInclude.root.visibility = View.VISIBLE
            setBaristaMessage(source)
            if (source == "PAY" || source == "CART_SCREEN") {
                binding.btnGuestContinue.visibility = View.VISIBLE
            }
            if (source == "PROFILE" || source == "BANNER_DETAIL_PAGE") {
                binding.brandInclude.root.visibility = View.GONE
            }
        }
        if (source == "CART_SCREEN") {
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.cart,
                ColdLoginFragment::class.simpleName
            )
        } else if (source == "PAY") {
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.starbucks_pay,
                ColdLoginFragment::class.simpleName
            )
        }
        // Null when the database or DAO is unavailable, which skips the cohort load.
        val cohortCount: Int? = DatabaseHolder.getDatabase()?.orderDao()?.countCohorts()
        // Cohort content is read only when the cohort table has a row. navigateToHomeFragment
        // uses it for its welcome content.
        if (cohortCount != null && cohortCount > 0) {
            try {
                cohortContent = DatabaseHolder.getDatabase()?.orderDao()?.getCohort()
            } catch (e: Exception) {
            }
        }
        // Keeps any filters already on the field and adds a 250-character limit to the username.
        val filters = binding.etUserNameValue.filters
        binding.etUserNameValue.filters = filters + InputFilter.LengthFilter(250)
    }

    /**
     * Routes these six views to onClick. It must run after initViews, since onClick uses the view
     * model.
     */
    fun setupClickListenersBinding() {
        binding.tvGetHelp.setOnClickListener(this)
        binding.tvCreateAccount.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        binding.tvLoginBtn.setOnClickListener(this)
        binding.btnGuestContinue.setOnClickListener(this)
        binding.tvCreateAccountWhatsApp.setOnClickListener(this)
    }

    /**
     * Example: a tap accepted at 10,000 ms makes a tap at 11,200 ms ignored (1,200 < 1,500), while
     * a tap at 11,600 ms is accepted. Ignored taps do not move lastClickTime.
     */
    override fun onClick(view: View?) {
        // ignore taps that come within 1.5 s of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < (1500)) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (view?.id) {
            binding.tvSkip.id -> {
                onSkip()
            }

            binding.btnGuestContinue.id -> {
                handleGuestContinue()
            }

            binding.tvLoginBtn.id -> {
                // A literal "null" string is treated as the default source.
                if (source == "null") {
                    source = "COLD_LOGIN_SCREEN"
                }
                AppUtils.hideKeyboard(requireActivity())
                // The username is trimmed and the password sent as typed. Both pass through
                // encrypt, and the answer arrives in observeLoginState.
                viewModel.verifyUserAndLogin(
                    encrypt(
                        binding.etUserNameValue.text.toString().trim()
                    ), encrypt(
                        binding.etPasswordValue.text.toString()
                    )
                )
            }

            binding.tvGetHelp.id -> {
                openGetHelp()
            }

            binding.tvCreateAccount.id -> {
                openSignUp()
            }

            // Any of these four WhatsApp views opens the WhatsApp account-creation screen. A
            // navigation failure is ignored.
            binding.tvWhatsAppTitle.id, binding.ivWhatsApp.id,
            binding.clWhatsAppCreateAccount.id, binding.tvCreateAccountWhatsApp.id -> {
                try {
                    findNavController()
                        .navigate(R.id.action_coldLoginFragment_to_whatsAppCreateAccountFragment)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The style must be set before the dialog is created. Registering for the location result here
     * happens before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        initLocationPermission()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet is fully expanded and cannot be dragged or hidden. The layout
        // request on the sheet's grandparent lays it out again after the state change.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.isDraggable = false
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.parent.parent.requestLayout()
                bottomSheetDialog.behavior.isHideable = false
            }
        }
        // Back presses and outside taps cannot cancel the dialog. Back is handled only by the key
        // listener below.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Acts on key release only, and returning true consumes it so the dialog's own back
        // handling does not run. A key press returns false.
        bottomSheetDialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                // A cold login without a PIN clears the session the same way Skip does, and also
                // resets orderingChannel to "mop-delivery". Event 1005 is logged only when a login
                // was active.
                if (!AppPreferences.prefModel.isPinSet &&
                    source == "COLD_LOGIN_SCREEN"
                ) {
                    if (AppPreferences.prefModel.isLogin) {
                        AnalyticsLogger.logEvent(
                            "force_logout_skip",
                            1005,
                            "Tap on Skip button", "Tap on Skip button"
                        )
                    }
                    (activity as HomeActivity).resetSessionFlags()
                    viewModel.clearMsrCards()
                    viewModel.clearReorderFavourites()
                    viewModel.clearLoginDatabase()
                    val data = AppPreferences.prefModel
                    data.isPinSet = false
                    data.orderingChannel = "mop-delivery"
                    data.userLoginId = ""
                    data.tier = "Welcome"
                    AppPreferences.applyPrefModel(data)
                    resetSession()
                }
                // Per-source exits mirror onSkip. On PAY with a stored login, IS_LOGIN = false is
                // also written to the previous entry before popping.
                when (source) {
                    "CART_SCREEN" -> {
                        findNavController().popBackStack()
                    }

                    "MY_EVENTS" -> {
                        UpcomingEventDetailsFragment.exoPlayer?.volume = 1F
                        findNavController().popBackStack()
                    }

                    "PAY" -> {
                        if (AppPreferences.prefModel.isLogin) {
                            val handle =
                                findNavController().previousBackStackEntry?.savedStateHandle
                            handle?.set("IS_LOGIN", false)
                            findNavController().popBackStack()
                        } else {
                            dialog?.dismiss()
                            (activity as HomeActivity).exoPlayer?.playWhenReady = true
                        }
                    }

                    "STORE" -> {
                        findNavController().popBackStack()
                    }

                    "PROFILE" -> {
                        if (source == "PROFILE") {
                            try {
                                findNavController()
                                    .navigate(R.id.action_coldLoginFragment_to_accountScreenFragment)
                            } catch (_: Exception) {
                            }
                        }
                    }

                    "BANNER_DETAIL_PAGE" -> {
                        findNavController().popBackStack()
                    }

                    else -> {
                        // For the default source, a user who has a PIN is sent to the warm login
                        // screen. Otherwise remember-me is only turned off and the sheet stays
                        // open.
                        if (AppPreferences.prefModel.isPinSet) {
                            try {
                                findNavController()
                                    .navigate(R.id.action_coldLoginFragment_to_warmLoginFragment)
                            } catch (e: Exception) {
                            }
                        } else {
                            viewModel.updateRememberMe(false)
                        }
                    }
                }
                true
            } else {
                false
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before initViews, which reads daggerViewModelFactory.
        TSBApplication.appContext.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    /**
     * After the PAY path navigates away, the activity player is muted once the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (navigatedAway) {
            (activity as HomeActivity).exoPlayer?.volume = 0f
        }
    }

    /**
     * Pauses the activity's player each time the sheet resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).exoPlayer?.playWhenReady = false
    }

    /**
     * The order matters: initViews sets the view model and observers before the click listeners
     * are attached. The field processing then works on the bound inputs, and the activity player
     * is paused.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListenersBinding()
        val textInputEt = arrayOf<EditText>(
            binding.etUserNameValue, binding.etPasswordValue
        )
        AppUtils.processEditTexts(textInputEt, activity)
        (activity as HomeActivity).exoPlayer?.playWhenReady = false
    }

    override fun onCancel() {
    }

    /**
     * Confirming the alert sets the cart item count to 1 and repeats the login with the current
     * field values. The keyboard is hidden only while the fragment is added.
     */
    override fun onConfirm() {
        viewModel.getCartItemCount().value = 1
        if (isAdded) {
            AppUtils.hideKeyboard(requireActivity())
        }
        viewModel.verifyUserAndLogin(
            encrypt(binding.etUserNameValue.text.toString().trim()),
            encrypt(binding.etPasswordValue.text.toString())
        )
    }

    /**
     * Supplies the layout that onCreateView inflates into binding.
     */
    fun getLayout(): Int {
        return R.layout.cold_login_screen_content
    }
}
