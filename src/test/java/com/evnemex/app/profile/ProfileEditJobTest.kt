package com.evnemex.app.profile

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.converters.AppPreferences
import app.databinding.AccountDetailsBinding
import app.databinding.AccountListBinding
import app.databinding.ActionHeaderBinding
import app.databinding.LoginBinding4
import app.databinding.LoginButtonBinding
import app.databinding.ProfileFragmentBinding
import app.databinding.ShimmerListBinding4
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Personal details, the profile picture, settings and the terms, reached from the account hub with the stand-in's demo account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditJobTest {

    @get:Rule
    val backend = BackendRule()
    private val demo get() = backend.server.accounts.find("9876543210")

    @org.junit.After
    fun signOut() { AppPreferences.savePrefModel(app.converters.PrefModel()) }

    private fun shownFragment(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    private fun <T : ViewDataBinding> shown(activity: HomeActivity): T = DataBindingUtil.getBinding<T>(shownFragment(activity).requireView())!!

    /** Signs in as the login screen does and opens the account hub once its profile has loaded. */
    private fun openHub(): Pair<HomeActivity, ProfileFragmentBinding> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logInDemo { profileData = Gson().toJson(it.response?.profile) }
        activity.navController.navigate(R.id.accountScreenFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val hub = shown<ProfileFragmentBinding>(activity)
        assertTrue(idleUntil { hub.viewState?.emailId != null })
        return activity to hub
    }

    private fun openPersonalDetails(): HomeActivity {
        val (activity, hub) = openHub()
        hub.iconBottom.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.personalInformationFragment })
        return activity
    }

    @Test
    fun nameIsEditedAndSaved() {
        val activity = openPersonalDetails()
        val binding = shown<AccountDetailsBinding>(activity)
        assertEquals("demo@example.com", binding.etEmailID.text.toString())
        assertEquals("9876543210", binding.etMobileNumber.text.toString())
        binding.etFirstName.setText("Asha")
        binding.etLastName.setText("Rao")
        shadowOf(Looper.getMainLooper()).idle()
        binding.tvSubmit.performClick()
        assertTrue(idleUntil { demo.firstName == "Asha" && demo.lastName == "Rao" })
        assertTrue(idleUntil { AppPreferences.prefModel.profileData!!.contains("\"firstName\":\"Asha\"") })
    }

    @Test
    fun currentMobileNumberIsRefusedAsTheNewOne() {
        val activity = openPersonalDetails()
        shown<AccountDetailsBinding>(activity).imgMobileChangeIcon.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.changeNumberFragment })
        val sheet = shown<app.databinding.EditProfileBinding>(activity)
        sheet.edNewMobileNumber.setText("9876543210"); idleUntil { sheet.tvSendOtp.isEnabled }; sheet.tvSendOtp.performClick()
        assertTrue(idleUntil { sheet.errorLayoutBinding.tvError.text.toString() == "Enter different mobile number" })
    }

    @Test
    fun presetAvatarIsChosen() {
        val activity = openPersonalDetails()
        shown<AccountDetailsBinding>(activity).imgEditIcon.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.changeProfileFragment })
        val sheet = shown<ShimmerListBinding4>(activity)
        assertTrue(idleUntil { (sheet.itemsList.adapter?.itemCount ?: 0) == 3 })
        sheet.itemsList.measure(1080, 1920); sheet.itemsList.layout(0, 0, 1080, 1920)
        sheet.itemsList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgProfileTemplate)!!.performClick()
        assertTrue(idleUntil { demo.profileImage == "https://cdn.example/avatars/cup-2.png" })
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.personalInformationFragment })
    }

    @Test
    fun galleryPhotoIsUploaded() {
        val activity = openPersonalDetails()
        shown<AccountDetailsBinding>(activity).imgEditIcon.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.changeProfileFragment })
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        @Suppress("DEPRECATION")
        shownFragment(activity).onActivityResult(104, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(idleUntil { demo.profileImage?.startsWith("https://cdn.example/profile/") == true })
    }

    private fun openSettings(): HomeActivity {
        val (activity, hub) = openHub()
        hub.iconBadge.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.profileSettingsFragment })
        return activity
    }

    @Test
    fun settingsToggleNotificationsAndSmsPreference() {
        val activity = openSettings()
        val binding = shown<AccountListBinding>(activity)
        val smsBefore = demo.enableSMS
        binding.appPermission.switchNotification.performClick()
        val wanted = binding.appPermission.switchNotification.isChecked
        assertTrue(idleUntil { demo.notifications == wanted })
        binding.preferenceTerms.checkBoxSms.performClick()
        assertTrue(idleUntil { demo.enableSMS == !smsBefore })
    }

    @Test
    fun termsAreListedAndRead() {
        val activity = openSettings()
        shown<AccountListBinding>(activity).legal.termsLayout.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.termsListFragment })
        val list = shown<LoginButtonBinding>(activity).optionsRecyclerView
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.termsOfUseFragment })
        assertTrue(shown<LoginBinding4>(activity).toolbarInclude.titleText.text.isNotEmpty())
    }

    @Test
    fun accountIsDeletedAfterItsTerms() {
        val activity = openSettings()
        shown<AccountListBinding>(activity).account.deleteAccount.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.deleteAccountFragment })
        shown<ActionHeaderBinding>(activity).actionButton.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.termsOfUseFragment })
        val terms = shown<LoginBinding4>(activity)
        assertTrue(idleUntil { terms.toolbarInclude.titleText.text.toString() == "Delete account" })
        terms.submitButton.performClick()
        assertTrue(idleUntil { backend.server.accounts.find("9876543210") == null })
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is dialog.SuccessDialog })
    }

    @Test
    fun guestSettingsShowOnlyPermissionsAndLegal() {
        AppPreferences.savePrefModel(app.converters.PrefModel())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.profileSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = shown<AccountListBinding>(activity)
        assertEquals(View.VISIBLE, binding.legal.legal.visibility)
        assertEquals(View.GONE, binding.preferenceTerms.preferenceTerms.visibility)
        assertEquals(View.GONE, binding.account.account.visibility)
    }
}
