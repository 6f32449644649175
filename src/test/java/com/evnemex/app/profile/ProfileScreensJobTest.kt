package com.evnemex.app.profile

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.di2.NetworkModule
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.Rule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Profile screens opened from the started app, signed in with the stand-in's demo account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreensJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @After
    fun signOut() { AppPreferences.savePrefModel(app.converters.PrefModel()) }

    private fun open(destination: Int, args: android.os.Bundle? = null, before: (retrofit2.Retrofit) -> Unit = {}): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        logInDemo()
        before(network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor())))
        activity.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun notificationsListShowsOngoingAndPast() {
        val activity = open(R.id.notificationFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rvNotificationAll)!!
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Section titles are rows too: at least one title and every seeded notification.
        assertTrue("rows: ${list.adapter?.itemCount}", list.adapter!!.itemCount >= 3)
        assertEquals(View.VISIBLE, list.visibility)
    }

    private fun <T : androidx.databinding.ViewDataBinding> shown(activity: HomeActivity): T =
        androidx.databinding.DataBindingUtil.getBinding<T>(
            activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
        )!!

    @Test
    fun helpCentreListsTheFaqs() {
        val activity = open(R.id.helpCentreFragment)
        val binding = shown<app.databinding.ProfileRewardsBinding>(activity)
        assertTrue(idleUntil { (binding.itemsList.adapter?.itemCount ?: 0) > 0 })
        assertEquals(View.GONE, binding.labelFour.visibility)
    }

    @Test
    fun savedAddressesAreListed() {
        val activity = open(R.id.MyAddressesFragment) { retrofit ->
            app.di2.AddressModule().let { com.evnemex.app.profile.domain.usecases.AddressUseCase(it.provideAddressRepo(it.provideAddressRemoteApi(retrofit))) }
                .addAddress(app.request.AddAddressRequestModel(addressType = "HOME", latitude = 12.97, longitude = 77.59, houseNo = "12",
                    address = "MG Road", pincode = "560001", receiverName = "Asha", receiverPhoneNumber = "9876500000")).blockingGet()
        }
        val binding = shown<app.databinding.ProfileBinding>(activity)
        assertTrue(idleUntil { (binding.menuList.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun passwordIsChangedAfterItsRulesAreMet() {
        val activity = open(R.id.changePasswordFragment)
        val binding = shown<app.databinding.ProfileEditBinding2>(activity)
        binding.etOldPasswordValue.setText("Demo@1234")
        binding.etNewPasswordValue.setText("Fresh#5678")
        binding.etConfirmPasswordValue.setText("Fresh#5678")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.editButton.visibility)
        binding.tvConfirmBtn.performClick()
        assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is dialog.SuccessDialog })
    }

    @Test
    fun changeEmailRejectsAnAddressThatIsNotOne() {
        val activity = open(R.id.changeEmailIDFragment)
        val binding = shown<app.databinding.ProfileFieldBinding>(activity)
        binding.etNewEmailID.setText("not-an-email")
        binding.tvVerificationCodeBtn.performClick()
        assertTrue(idleUntil { binding.includedLayout.root.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.enter_valid_email_id), binding.includedLayout.tvError.text.toString())
    }

    @Test
    fun emailIsChangedWithTheOtpSent() {
        val args = android.os.Bundle().apply { putParcelable("PROFILE_DATA", app.api.model.ProfileData(emailId = "demo@example.com")) }
        val activity = open(R.id.changeEmailIDFragment, args)
        shown<app.databinding.ProfileFieldBinding>(activity).run { etNewEmailID.setText("new@example.com"); tvVerificationCodeBtn.performClick() }
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.emailIDPinVerificationFragment })
        val pin = shown<app.databinding.BaseProfileEditBinding>(activity)
        val otp = server.lastOtp("new@example.com")
        listOf(pin.etOne, pin.etTwo, pin.etThree, pin.etFour, pin.etFive, pin.etSix).forEachIndexed { i, field -> field.setText(otp[i].toString()) }
        assertTrue(idleUntil { server.accounts.find("9876543210").email == "new@example.com" })
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.changeEmailIDFragment })
    }

    @Test
    fun mobileNumberIsChangedWithTheOtpSent() {
        val args = android.os.Bundle().apply { putParcelable("PROFILE_DATA", app.api.model.ProfileData(emailId = "demo@example.com", mobileNumber = "919876543210")) }
        val activity = open(R.id.personalInformationFragment, args)
        shown<app.databinding.AccountDetailsBinding>(activity).imgMobileChangeIcon.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.changeNumberFragment })
        shown<app.databinding.EditProfileBinding>(activity).run { edNewMobileNumber.setText("9123456780"); idleUntil { tvSendOtp.isEnabled }; tvSendOtp.performClick() }
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.emailIDPinVerificationFragment })
        val pin = shown<app.databinding.BaseProfileEditBinding>(activity)
        val otp = server.lastOtp("9123456780")
        listOf(pin.etOne, pin.etTwo, pin.etThree, pin.etFour, pin.etFive, pin.etSix).forEachIndexed { i, field -> field.setText(otp[i].toString()) }
        assertTrue(idleUntil { server.accounts.find("9123456780")?.email == "demo@example.com" })
    }

    private fun showsText(view: View, text: String): Boolean = (view is android.widget.TextView && view.text.toString() == text) ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { showsText(view.getChildAt(it), text) })

    @Test
    fun wrongCurrentPasswordIsRefused() {
        val activity = open(R.id.changePasswordFragment)
        val binding = shown<app.databinding.ProfileEditBinding2>(activity)
        binding.etOldPasswordValue.setText("Wrong@1234")
        binding.etNewPasswordValue.setText("Fresh#5678")
        binding.etConfirmPasswordValue.setText("Fresh#5678")
        shadowOf(Looper.getMainLooper()).idle()
        binding.tvConfirmBtn.performClick()
        assertTrue(idleUntil { showsText(activity.window.decorView, "The current password is incorrect") })
    }
}
