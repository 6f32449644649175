package com.evnemex.app.profile

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.converters.AppPreferences
import app.databinding.AccountListBinding
import app.databinding.ActionHeaderBinding
import app.databinding.ProfileFragmentBinding
import com.evnemex.app.R
import com.evnemex.app.profile.ProfileWalk.account
import com.evnemex.app.payment.PayTab
import com.evnemex.app.profile.ProfileWalk.arrive
import com.evnemex.app.profile.ProfileWalk.ink
import com.evnemex.app.profile.ProfileWalk.settings
import com.evnemex.app.profile.ProfileWalk.shown
import com.evnemex.app.profile.ProfileWalk.texts
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The Account tab (the hub), its settings toggles and log-out, walked from the started app against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobTest {

    @get:Rule
    val backend = BackendRule()
    private val demo get() = backend.server.accounts.find("9876543210")

    @Test
    fun homeAndHubShowTheMembersNameStarsAndEmailAndAGuestNoNulls() {
        val guest = account(StartTest.continueAsGuest())
        val header = shown<ProfileFragmentBinding>(guest)
        assertEquals(View.VISIBLE, header.labelAddress.visibility)
        assertEquals(View.GONE, header.labelAction.visibility)
        assertFalse(texts(header.root).toString(), texts(header.root).any { it.contains("null") })

        val home = StartTest.logInThroughUi()
        assertTrue(idleUntil { "Hi Demo" in texts(home.window.decorView) })
        val activity = account(home)
        val hub = shown<ProfileFragmentBinding>(activity)
        // One completed seed order of 525: 10 stars, still the WELCOME tier.
        assertTrue(idleUntil { hub.labelStatus.text.toString() == "Demo User Tier" })
        assertEquals("WELCOME 10", hub.labelAction.text.toString())
        assertEquals("demo@example.com", hub.labelEmail.text.toString())
        // The invite (first visit after logging in): its title shows, and it shares text holding the member's plain code.
        assertTrue(idleUntil { hub.scrollContainer.fullScroll(View.FOCUS_DOWN); hub.labelTitle.isShown && hub.labelTitle.getGlobalVisibleRect(Rect()) })
        assertEquals("Invite your friends", hub.labelDob.text.toString())
        StartTest.tap(hub.labelTitle)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("my code REF${demo.id} when"))
    }

    /** Settings -> Delete account: its back icon shows (art, not a blank spot), and a tap on it goes back to settings. */
    @Test
    fun deleteAccountsBackIconShowsAndGoesBack() {
        val activity = settings()
        shown<AccountListBinding>(activity).account.deleteAccount.performClick()
        arrive(activity, R.id.deleteAccountFragment)
        val back = shown<ActionHeaderBinding>(activity).includedHeader.backImage
        assertTrue(ProfileWalk.inked(back))
        StartTest.tap(back)
        arrive(activity, R.id.profileSettingsFragment)
    }

    /** Settings' fingerprint and PIN marks read not set (grey) after a login without either; a PIN set from its row turns its mark set (green). */
    @Test
    fun securityMarksShowNotSetUntilAPinIsSet() {
        val activity = settings()
        val security = shown<AccountListBinding>(activity).securityPrivacy
        val notSet = Color.rgb(0x9E, 0x9E, 0x9E)
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(security.pinLayout)
        StartTest.idle(500)
        PayTab.png(activity, "settings-security")
        assertEquals(listOf(notSet, notSet), listOf(ink(security.imgBiometricStatus), ink(security.imgPinStatus)))
        fun type(sheet: Int, digit: String) =
            ProfileWalk.views(StartTest.viewOf(activity, sheet)!!.rootView).filterIsInstance<EditText>().forEach { it.setText(digit); StartTest.idle(200) }
        StartTest.tap(security.pinLayout)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvSetPin) != null })
        StartTest.idle(1000)
        type(R.id.tvSetPin, "7")
        assertTrue(idleUntil { ProfileWalk.at(activity, R.id.profileSettingsFragment) && ink(security.imgPinStatus) == Color.rgb(0x00, 0x70, 0x4A) })
        assertEquals(notSet, ink(security.imgBiometricStatus))
        PayTab.png(activity, "settings-security-pin-set")
        // Reset PIN: the current PIN opens the new-PIN sheet, which stays; the new PIN, set twice, is the stand-in's (a PIN login asks it)
        StartTest.tap(security.pinLayout)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvEnter4Digit) != null })
        StartTest.idle(1000)
        type(R.id.tvEnter4Digit, "7")
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvSetPin) != null })
        StartTest.idle(1000)
        PayTab.png(activity, "settings-reset-pin")
        type(R.id.tvSetPin, "5")
        assertTrue(idleUntil { ProfileWalk.at(activity, R.id.profileSettingsFragment) && backend.server.accounts.checkPin(demo, "5555") })
        assertEquals(Color.rgb(0x00, 0x70, 0x4A), ink(security.imgPinStatus))
    }

    /** The hub's earlier profile answer must not overwrite what settings saved: back on settings at once, then after the hub's new answer. */
    @Test
    fun settingsKeepTheSavedTogglesAfterGoingBackToTheHub() {
        val activity = account()
        fun openSettings(): AccountListBinding = shown(settings(activity))
        var settings = openSettings()
        assertTrue(settings.appPermission.switchNotification.isChecked)
        assertEquals(View.GONE, settings.preferenceTerms.iconTwo.visibility)
        settings.appPermission.switchNotification.performClick()
        assertTrue(idleUntil { !demo.notifications })
        settings.preferenceTerms.checkBoxSms.performClick()
        assertTrue(idleUntil { demo.enableSMS && settings.preferenceTerms.shimmerSMSCheckBox.visibility != View.VISIBLE })

        settings.toolbar.backImage.performClick()
        arrive(activity, R.id.accountScreenFragment)
        assertFalse(openSettings().appPermission.switchNotification.isChecked)
        // the SMS tick shows at once, before the hub fetches the profile again
        assertEquals(View.VISIBLE, shown<AccountListBinding>(activity).preferenceTerms.iconTwo.visibility)
        shown<AccountListBinding>(activity).toolbar.backImage.performClick()
        arrive(activity, R.id.accountScreenFragment)
        // Settings shows the SMS choice of the profile the hub fetches anew.
        assertTrue(idleUntil { AppPreferences.prefModel.profileData!!.contains("\"enableSMS\":true") })
        settings = openSettings()
        assertFalse(settings.appPermission.switchNotification.isChecked)
        assertEquals(View.VISIBLE, settings.preferenceTerms.iconTwo.visibility)
    }

    /**
     * Log out from a hub the user came back to (from settings): the hub scrolls down to the invite row and Log out; Log
     * out's loading dialog shows and goes, the session ends and the app is on the welcome screen, and one back leaves
     * the app (nothing of the account shows, no loading dialog left on the back stack).
     */
    @Test
    fun logOutGoesToWelcome() {
        val activity = settings()
        val stored = AppPreferences.prefModel.profileData
        shown<AccountListBinding>(activity).toolbar.backImage.performClick()
        arrive(activity, R.id.accountScreenFragment)
        val hub = shown<ProfileFragmentBinding>(activity)
        // The user scrolls to the bottom (the options list may still be laying out): the invite row and Log out show.
        assertTrue(idleUntil { hub.scrollContainer.fullScroll(View.FOCUS_DOWN); hub.labelTitle.isShown && hub.labelTitle.getGlobalVisibleRect(Rect()) })
        // the hub's own profile answer is in, and stored (its hide would otherwise swallow Log out's loading dialog)
        assertTrue(idleUntil { AppPreferences.prefModel.profileData !== stored })
        StartTest.tap(hub.labelPhone)
        arrive(activity, R.id.welcomeScreenFragment)
        assertFalse(AppPreferences.prefModel.isLogin)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        StartTest.idle(1000)
        assertTrue(activity.isFinishing)
    }

    /** Log out, then log in again on the welcome screen: the app's next start, which opens its encrypted preferences anew, finds the member logged in. */
    @Test
    fun aLogInAfterLogOutIsKeptForTheNextStart() {
        // Opens the preferences file as AppPreferences does at its first use (which a static keeps from an earlier test).
        fun open() = EncryptedSharedPreferences.create(ReflectionHelpers.getField<String>(AppPreferences, "packageName"), MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), RuntimeEnvironment.getApplication(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        AppPreferences.encryptedPrefs = open()
        val activity = account()
        val hub = shown<ProfileFragmentBinding>(activity)
        assertTrue(idleUntil { hub.scrollContainer.fullScroll(View.FOCUS_DOWN); hub.labelPhone.isShown && hub.labelPhone.getGlobalVisibleRect(Rect()) })
        StartTest.tap(hub.labelPhone)
        arrive(activity, R.id.welcomeScreenFragment)
        activity.findViewById<View>(R.id.loginBtn)!!.performClick()
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.etPasswordValue) != null })
        StartTest.logInOnSheet(activity)
        assertTrue(idleUntil { AppPreferences.prefModel.isLogin })
        // The next start.
        AppPreferences.encryptedPrefs = open()
        assertTrue(AppPreferences.prefModel.isLogin)
    }
}
