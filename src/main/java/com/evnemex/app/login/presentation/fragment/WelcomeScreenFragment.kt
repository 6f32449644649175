package com.evnemex.app.login.presentation.fragment

import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.api.model.ProfileData
import app.base.BlankFragment
import app.converters.AppPreferences
import app.di.DaggerViewModelFactory
import app.security.BiometricHelper
import com.moengage.core.MoECoreHelper
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.device_security.BiometricListener
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * The first screen after the splash: log in, sign up, or go on as a guest. A user a caller has
 * logged in goes on to home: the four-digit setup, set-PIN and sign-up screens hand over USERNAME /
 * IS_GUEST_USER / SOURCE arguments, the cold login leaves WELCOME_DATA (or WELCOME_GUEST_DATA after
 * its Skip) on this entry, and a warm login that answers with the welcome screen closes itself over
 * it. With a PIN set, "Log in" opens the warm (PIN) login; with the device lock (biometric) chosen
 * instead, the biometric prompt.
 */
class WelcomeScreenFragment : BlankFragment(), BiometricListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private var leaving = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().appComponent.inject(this)
        val view = inflater.inflate(R.layout.welcome_screen, container, false)
        val navController = NavHostFragment.findNavController(this)
        view.findViewById<View>(R.id.loginBtn)!!.setOnClickListener {
            val prefs = AppPreferences.prefModel
            when {
                prefs.isPinSet -> navController.navigate(R.id.warmLoginFragment)
                prefs.isBiometricEnabled -> logInWithBiometric()
                else -> navController.navigate(R.id.coldLoginFragment)
            }
        }
        view.findViewById<View>(R.id.signupBtn)!!.setOnClickListener { navController.navigate(R.id.createAccountFragment) }
        view.findViewById<View>(R.id.txtSkip)!!.setOnClickListener { continueAsGuest() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        val entry = navController.currentBackStackEntry ?: return
        if (arguments != null && AppPreferences.prefModel.isLogin) view.post { goHome() }
        entry.savedStateHandle.getLiveData<ProfileData>("WELCOME_DATA").observe(viewLifecycleOwner) { view.post { goHome() } }
        entry.savedStateHandle.getLiveData<Boolean>("WELCOME_GUEST_DATA").observe(viewLifecycleOwner) { view.post { goHome() } }
        var shown = 0
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == entry.destination.id && shown == R.id.warmLoginFragment && AppPreferences.prefModel.isLogin) view.post { goHome() }
            shown = destination.id
        }
        navController.addOnDestinationChangedListener(listener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) navController.removeOnDestinationChangedListener(listener)
        })
    }

    override fun onResume() {
        super.onResume()
        (activity as? HideBottomNavigation)?.onClose()
    }

    /** The device lock chosen at setup or in settings: the biometric prompt, with the settings screen's key (made here when missing). */
    private fun logInWithBiometric() {
        val home = activity as HomeActivity
        try {
            if (home.secretKey == null) home.generateSecretKey(KeyGenParameterSpec.Builder("BIOMETRIC_SECURITY", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true).build())
            val cipher = home.cipher
            cipher.init(Cipher.ENCRYPT_MODE, home.secretKey)
            BiometricHelper.buildPrompt(home).authenticate(BiometricHelper.buildPromptInfo(home, this), BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            onHelp()
        }
    }

    /** Recognised: the server records the biometric login, and the user goes on to home. */
    override fun onSuccess() {
        ViewModelProvider(requireActivity(), daggerViewModelFactory)[LoginViewModel2::class.java].callUpdateBiometricLogin()
        goHome()
    }

    override fun onFailure() = onHelp()

    override fun onError(errorCode: Int) = onHelp()

    /** Dismissed or locked out: the password login instead. */
    override fun onHelp() {
        if (isAdded) NavHostFragment.findNavController(this).navigate(R.id.coldLoginFragment)
    }

    /** A finger not recognised: the prompt stays for another try. */
    override fun onCancel() {
    }

    /** A guest, as the cold login's Skip gives: a saved login (and its PIN or device lock) is dropped, not passed. */
    private fun continueAsGuest() {
        if (AppPreferences.prefModel.isLogin) {
            (activity as HomeActivity).resetSessionFlags()
            ViewModelProvider(requireActivity(), daggerViewModelFactory)[LoginViewModel2::class.java].apply { clearMsrCards(); clearReorderFavourites(); clearLoginDatabase() }
            AppUtils.clearWelcomeState(requireContext())
            MoECoreHelper.logoutUser(requireContext())
            AppPreferences.applyPrefModel(AppPreferences.prefModel.apply { isLogin = false; isPinSet = false; isBiometricEnabled = false; userLoginId = ""; tier = "Welcome"; authToken = null; refreshToken = null })
        }
        goHome()
    }

    /** Home becomes the first screen: the welcome and the splash leave the back stack. */
    private fun goHome() {
        if (leaving || !isAdded) return
        leaving = true
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
    }
}
