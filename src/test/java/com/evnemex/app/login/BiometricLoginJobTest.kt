/*
 * Logs in with a password on a device that reports usable biometrics, chooses the fingerprint
 * option in the quick-login setup, then starts HomeActivity again and logs in through the
 * biometric prompt. Robolectric's shadows replace the hardware: ShadowBiometricManager is told
 * that authentication is possible, and recogniseFinger completes the pending prompt by reflection.
 * The checks read both the saved preferences and the backend's account record, so the two halves
 * must run in this order.
 */
package com.evnemex.app.login

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import android.widget.EditText
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest.Companion.idle
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.onHome
import com.evnemex.app.start.StartTest.Companion.runUntilWelcome
import com.evnemex.app.start.StartTest.Companion.viewOf
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import javax.crypto.Cipher

/** On a phone with a fingerprint: the quick-login setup's device lock after a cold login, then the app's restart logs in by it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometricLoginJobTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Each call builds a new HomeActivity in the same run and waits for the welcome screen, so the
     * second call sees what the first run saved.
     */
    private fun startApp(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { runUntilWelcome(it) }

    /** Robolectric's prompt answers success without the CryptoObject it was given; a phone hands the key's cipher back unlocked. */
    private fun recogniseFinger(activity: HomeActivity) {
        // Both the static session field and its callback field are private to Robolectric's
        // shadow, so they are read by reflection under exactly these names.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback")
        // The cipher is initialised for encryption with the activity's secret key before it is
        // wrapped, so the app receives an initialised cipher as a device would hand back.
        val cipher = activity.cipher.apply { init(Cipher.ENCRYPT_MODE, activity.secretKey) }
        // AuthenticationResult is built by reflection from the CryptoObject and the biometric
        // result type, since the test cannot call its constructor directly.
        callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(cipher)),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)))
    }

    @Test
    fun deviceLockChosenAtSetupThenRestartLogsInWithIt() {
        // BiometricManager is made to report that authentication is possible before the activity
        // starts.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // A default PrefModel is saved so the first start does not carry over earlier saved
        // settings.
        AppPreferences.savePrefModel(PrefModel())
        val activity = startApp()
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        idleUntil { viewOf(activity, R.id.etPasswordValue) != null }
        (viewOf(activity, R.id.etUserNameValue) as EditText).setText("9876543210")
        (viewOf(activity, R.id.etPasswordValue) as EditText).setText("Demo@1234")
        idle(2000)
        viewOf(activity, R.id.tvLoginBtn)!!.performClick()
        assertTrue("quick-login setup offered", idleUntil { viewOf(activity, R.id.conFingerPrint) != null })
        idle(2000)
        viewOf(activity, R.id.conFingerPrint)!!.performClick()
        idle(2000)
        viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue("home with its tabs after choosing the device lock", idleUntil { onHome(activity) })
        // The account record is fetched once and its fields are polled later, because biometric
        // and biometricLoginAt change only when the app's calls reach the backend.
        val account = backend.server.accounts.find("9876543210")
        assertTrue(AppPreferences.prefModel.isBiometricEnabled && idleUntil { account.biometric })

        val restarted = startApp()
        restarted.findViewById<View>(R.id.loginBtn)!!.performClick()
        // On the restarted activity, Log in is expected to bring up the prompt rather than the
        // password form, relying on the biometric flag saved above.
        assertTrue("Log in shows the biometric prompt", idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        recogniseFinger(restarted)
        assertTrue("home with its tabs after the fingerprint", idleUntil { onHome(restarted) })
        // A positive biometricLoginAt is the sign checked that the backend recorded the
        // fingerprint login.
        assertTrue("the server recorded the biometric login", idleUntil { account.biometricLoginAt > 0 })
    }
}
