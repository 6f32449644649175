/*
 * Walks the profile and settings screens of HomeActivity under Robolectric against the fake
 * backend from BackendRule, checking both the views and the server-side account. The navigation
 * helpers chain: personalDetails opens personal information from the Account tab, and changePhoto
 * goes on from there to the photo sheet. changePassword fills the Settings password form, and
 * croppedSquareAndUploaded finishes both photo tests by running the cropping library's activity
 * and checking the upload. tapWhole taps only a view that is enabled and fully visible, so a
 * covered or clipped button fails the test instead of being clicked anyway. Several steps reach
 * into library internals by reflection so the crop and the rotation can run under Robolectric.
 */
package com.evnemex.app.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import app.converters.AppPreferences
import app.databinding.AccountDetailsBinding
import app.databinding.AccountListBinding
import app.databinding.BaseProfileEditBinding
import app.databinding.ActionHeaderBinding
import app.databinding.EditProfileBinding
import app.databinding.LoginBinding4
import app.databinding.LoginButtonBinding
import app.databinding.ProfileEditBinding2
import app.databinding.ProfileFieldBinding
import app.databinding.ProfileFragmentBinding
import app.databinding.ShimmerListBinding4
import com.canhub.cropper.BitmapUtils
import com.canhub.cropper.CropImageActivity
import com.cisco.or.sdk.OpenRoaming
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.ProfileWalk.account
import com.evnemex.app.profile.ProfileWalk.arrive
import com.evnemex.app.profile.ProfileWalk.settings
import com.evnemex.app.profile.ProfileWalk.shown
import com.evnemex.app.profile.ProfileWalk.tap
import com.evnemex.app.profile.ProfileWalk.texts
import com.evnemex.app.profile.ProfileWalk.typeOtp
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import dialog.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Personal details (names, number, e-mail, picture) and settings (password, terms, deleting the account), walked from the Account tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditJobTest {

    /**
     * Every server-side check goes through this rule's server, such as its accounts and the OTPs
     * it issued.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * Looked up by the original mobile number on each access; once the number changes, the mobile
     * test finds the account through its new number instead.
     */
    private val demo get() = backend.server.accounts.find("9876543210")

    /**
     * The default argument opens the Account tab first; on the hub, iconBottom leads to personal
     * details.
     */
    private fun personalDetails(activity: HomeActivity = account()): HomeActivity {
        shown<ProfileFragmentBinding>(activity).iconBottom.performClick()
        arrive(activity, R.id.personalInformationFragment)
        return activity
    }

    /**
     * imgBack on the details screen returns to the Account hub, whose binding is returned so
     * callers can check its labels.
     */
    private fun backToHub(activity: HomeActivity): ProfileFragmentBinding {
        shown<AccountDetailsBinding>(activity).imgBack.performClick()
        arrive(activity, R.id.accountScreenFragment)
        return shown(activity)
    }

    /** Taps [view] once all of it shows inside the 320x470 window (and above [bottom]). */
    private fun tapWhole(view: View, bottom: Int = Int.MAX_VALUE) {
        // getGlobalVisibleRect returns false when no part of the view shows. Comparing the visible
        // height with the view's own height rejects a partly clipped view, and bottom rejects one
        // that reaches below a limit. For example, changePassword passes Confirm's top edge, so
        // Confirm password must end above it.
        assertTrue(idleUntil { Rect().let { view.isEnabled && view.getGlobalVisibleRect(it) && it.height() == view.height && it.bottom <= bottom } }); StartTest.tap(view)
    }

    @Test
    fun nameIsEditedAndShownOnTheHub() {
        val activity = personalDetails()
        val details = shown<AccountDetailsBinding>(activity)
        // The fields start filled with the demo account's first and last names.
        assertEquals("Demo" to "User", details.etFirstName.text.toString() to details.etLastName.text.toString())
        details.etFirstName.setText("Asha")
        details.etLastName.setText("Rao")
        // Submit is enabled only after the text changes are seen, so it is polled.
        assertTrue(idleUntil { details.tvSubmit.isEnabled })
        details.tvSubmit.performClick()
        assertTrue(idleUntil { activity.getString(R.string.profile_name_update_success) in texts(details.root) })
        // demo is read from the server, so this checks that the update reached the backend.
        assertEquals("Asha" to "Rao", demo.firstName to demo.lastName)
        // The Wi-Fi profile's user gets the new name too.
        var wifiUser: String? = null
        // getUserDetails answers through a callback, and the assertion that follows expects it to
        // have run already.
        OpenRoaming.getUserDetails { wifiUser = it.name }
        assertEquals("Asha Rao", wifiUser)
        val hub = backToHub(activity)
        // The hub's status label joins the full name with Tier.
        assertTrue(idleUntil { hub.labelStatus.text.toString() == "Asha Rao Tier" })
    }

    /** Each change is confirmed with the OTP sent to the new contact; personal details and the hub then show it (in plain). */
    @Test
    fun mobileNumberAndEmailAreChangedWithTheirOtps() {
        val activity = personalDetails()
        shown<AccountDetailsBinding>(activity).imgMobileChangeIcon.performClick()
        arrive(activity, R.id.changeNumberFragment)
        // tapWhole is used instead of performClick so that Send OTP has to be fully on screen in
        // the sheet.
        shown<EditProfileBinding>(activity).run { edNewMobileNumber.setText("9123456780"); tapWhole(tvSendOtp) }
        arrive(activity, R.id.emailIDPinVerificationFragment)
        // The verification screen shows the new number before the code is typed.
        assertTrue(idleUntil { texts(shown<BaseProfileEditBinding>(activity).root).any { "9123456780" in it } })
        // lastOtp reads the code the fake server issued for that number.
        typeOtp(activity, backend.server.lastOtp("9123456780"))
        arrive(activity, R.id.personalInformationFragment)
        assertTrue(idleUntil { shown<AccountDetailsBinding>(activity).etMobileNumber.text.toString() == "9123456780" })
        // The account is now found under the new number, with its e-mail unchanged.
        assertEquals("demo@example.com", backend.server.accounts.find("9123456780")?.email)

        // iconFour on personal details opens the e-mail change.
        shown<AccountDetailsBinding>(activity).iconFour.performClick()
        arrive(activity, R.id.changeEmailIDFragment)
        shown<ProfileFieldBinding>(activity).run { etNewEmailID.setText("new@example.com"); tapWhole(tvVerificationCodeBtn) }
        arrive(activity, R.id.emailIDPinVerificationFragment)
        typeOtp(activity, backend.server.lastOtp("new@example.com"))
        arrive(activity, R.id.personalInformationFragment)
        val details = shown<AccountDetailsBinding>(activity)
        assertTrue(idleUntil { details.etEmailID.text.toString() == "new@example.com" })
        // The number from the first change is kept after the e-mail change.
        assertEquals("9123456780", details.etMobileNumber.text.toString())
        assertEquals("new@example.com", backend.server.accounts.find("9123456780")?.email)
        assertEquals("new@example.com", backToHub(activity).labelEmail.text.toString())
    }

    @Test
    fun currentMobileNumberAndAMalformedEmailAreRefused() {
        val activity = personalDetails()
        shown<AccountDetailsBinding>(activity).imgMobileChangeIcon.performClick()
        arrive(activity, R.id.changeNumberFragment)
        val sheet = shown<EditProfileBinding>(activity)
        // The current number is typed, and the sheet must refuse it with
        // enter_different_mobile_number.
        sheet.edNewMobileNumber.setText("9876543210"); idleUntil { sheet.tvSendOtp.isEnabled }; sheet.tvSendOtp.performClick()
        assertTrue(idleUntil { sheet.errorLayoutBinding.tvError.text.toString() == activity.getString(R.string.enter_different_mobile_number) })
        // titleText on the sheet leads back to personal details, which arrive confirms.
        sheet.titleText.performClick()
        arrive(activity, R.id.personalInformationFragment)

        shown<AccountDetailsBinding>(activity).iconFour.performClick()
        arrive(activity, R.id.changeEmailIDFragment)
        val email = shown<ProfileFieldBinding>(activity)
        email.etNewEmailID.setText("not-an-email")
        tapWhole(email.tvVerificationCodeBtn)
        // includedLayout is the error row, and its visibility is what the checks follow.
        assertTrue(idleUntil { email.includedLayout.root.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.enter_valid_email_id), email.includedLayout.tvError.text.toString())
        tapWhole(email.tvVerificationCodeBtn) // with the error showing too
        // digits alone are no e-mail address either
        email.etNewEmailID.setText("9123456780")
        // Editing the field hides the error again before the next tap.
        assertTrue(idleUntil { email.includedLayout.root.visibility == View.GONE })
        tapWhole(email.tvVerificationCodeBtn)
        assertTrue(idleUntil { email.includedLayout.root.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.enter_valid_email_id), email.includedLayout.tvError.text.toString())
    }

    @Test
    fun presetAvatarIsChosen() {
        val activity = changePhoto()
        val sheet = shown<ShimmerListBinding4>(activity)
        // The sheet lists three preset avatars.
        assertTrue(idleUntil { (sheet.itemsList.adapter?.itemCount ?: 0) == 3 })
        // The list is measured and laid out by hand at 1080x1920 so that its rows are bound;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        sheet.itemsList.measure(1080, 1920); sheet.itemsList.layout(0, 0, 1080, 1920)
        sheet.itemsList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgProfileTemplate)!!.performClick()
        // Picking the second preset (position 1) saves its avatar address on the server.
        assertTrue(idleUntil { demo.profileImage == "https://cdn.example/avatars/cup-2.png" })
        arrive(activity, R.id.personalInformationFragment)
    }

    /**
     * A gallery photo goes through the cropping library's screen (1:1) before it is uploaded. The gallery is the
     * host's app, and Robolectric has no GPU: the test answers for the gallery and gives the cropper the texture
     * limit EGL would report.
     */
    @Test
    fun galleryPhotoIsCroppedSquareAndUploaded() {
        val activity = changePhoto(locationAllowed = true)
        // On the sheet, emptyText starts the gallery pick; the started intent is taken so the test
        // can answer its result.
        shown<ShimmerListBinding4>(activity).emptyText.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // The photo is 300x200, wider than it is high, so a square result shows the crop was
        // applied.
        photo.outputStream().use { redPhoto(it) }
        // Answers the gallery request with a file URI to the photo.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        croppedSquareAndUploaded(activity)
    }

    /**
     * Take photo: with the camera refused (location allowed), the camera prompt shows; allowed there, the capture starts,
     * and the photo the camera app writes where it was asked is cropped and uploaded as the gallery's.
     */
    @Test
    fun takenPhotoIsCroppedSquareAndUploaded() {
        val activity = changePhoto(locationAllowed = true)
        tapWhole(shown<ShimmerListBinding4>(activity).tvTakePhotoBtn)
        // The first tap only raises the camera permission prompt, because the camera is not
        // granted yet.
        val prompt = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), prompt?.requestedPermissions?.toList())
        // Taking it off the queue means the next read returns the capture intent.
        shadowOf(activity).nextStartedActivityForResult // the prompt's own screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Grants the permission in the shadow first, then delivers the result with the prompt's
        // own request code, as the system would after the user allows it.
        activity.onRequestPermissionsResult(prompt!!.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture?.intent?.action)
        // Writes the photo to the EXTRA_OUTPUT URI the app supplied; the result intent carries no
        // data.
        activity.contentResolver.openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { redPhoto(it) }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        croppedSquareAndUploaded(activity)
    }

    /** Personal details -> the edit icon: the Change photo sheet ([locationAllowed]: the app holds the location permission). */
    private fun changePhoto(locationAllowed: Boolean = false): HomeActivity {
        // Granted on the application, so every activity sees the permission.
        if (locationAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = personalDetails()
        shown<AccountDetailsBinding>(activity).imgEditIcon.performClick()
        arrive(activity, R.id.changeProfileFragment)
        return activity
    }

    /**
     * Writes an opaque red 300x200 PNG; PNG is lossless, so the quality of 100 does not matter.
     */
    private fun redPhoto(out: java.io.OutputStream) =
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, out)

    /** The picked photo's crop screen (1:1), its Crop, and the upload: personal details shows the uploaded picture, square. */
    private fun croppedSquareAndUploaded(activity: HomeActivity) {
        // Gives the app time to start the crop screen after the pick result.
        StartTest.idle(100)
        val cropping = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropping.intent.component?.className)
        // BitmapUtils keeps the texture limit in a private static field; it is set before the crop
        // activity starts so the decode there uses 2048.
        BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // FileProvider keeps the roots it first read, and Robolectric gives each test new folders: the cropper's are read anew
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The crop activity is built from the intent the app started, so it gets the same source
        // and 1:1 options.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropping.intent).setup().get()
        StartTest.idle(500)
        // Clicks the crop action in the activity's options menu.
        shadowOf(crop).clickMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop)
        assertTrue(idleUntil(1000) { crop.isFinishing }) // the crop runs on a background thread
        val result = shadowOf(crop).resultIntent
        // Hands the crop's result code and intent back to HomeActivity as the answer to its own
        // request.
        shadowOf(activity).receiveResult(cropping.intent, shadowOf(crop).resultCode, result)
        // The upload has reached the server once the account's image address starts with the
        // profile folder.
        assertTrue(idleUntil { demo.profileImage?.startsWith("https://cdn.example/profile/") == true })
        // Personal details shows the uploaded picture at once (its plain address, not the upload's encrypted answer).
        arrive(activity, R.id.personalInformationFragment)
        assertTrue(idleUntil { shown<AccountDetailsBinding>(activity).detailsViewModel?.profileImage == demo.profileImage })
        // The result intent carries a CropImage.ActivityResult, whose uriContent points at the
        // cropped image.
        val cropped = com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT.let { result.getParcelableExtra<com.canhub.cropper.CropImage.ActivityResult>(it)!!.uriContent!! }
        // inJustDecodeBounds reads only the width and height, without decoding pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { o -> crop.contentResolver.openInputStream(cropped)!!.use { BitmapFactory.decodeStream(it, null, o) } }
        // Equal sides prove the 1:1 crop from the 300x200 source.
        assertEquals(size.outWidth, size.outHeight)
    }

    /** Settings -> Change password, with [current] and Fresh#5678 (twice) typed. */
    private fun changePassword(activity: HomeActivity, current: String): ProfileEditBinding2 {
        // changePassword is the row in the account section of Settings.
        shown<AccountListBinding>(activity).account.changePassword.performClick()
        arrive(activity, R.id.changePasswordFragment)
        val form = shown<ProfileEditBinding2>(activity)
        assertEquals(activity.getString(R.string.settings_change_password), form.progress.titleText.text.toString())
        form.etOldPasswordValue.setText(current)
        // a weak password first: Confirm shows its rules and error, and the fields scroll above Confirm to Confirm password
        form.etNewPasswordValue.setText("fresh"); form.etConfirmPasswordValue.setText("fresh")
        tapWhole(form.tvConfirmBtn)
        // The new password's error row must be shown before the form is scrolled.
        assertTrue(idleUntil { form.tvNewPasswordError.tvError.isShown })
        (form.etConfirmPasswordValue.parent.parent as NestedScrollView).fullScroll(View.FOCUS_DOWN)
        // Confirm's top edge in window coordinates, used as the lower limit for the Confirm
        // password field after scrolling.
        val button = Rect().also { form.tvConfirmBtn.getGlobalVisibleRect(it) }
        // Confirm password has to end above Confirm, so the field is not hidden behind the button.
        tapWhole(form.etConfirmPasswordValue, button.top)
        // The helper leaves the strong password typed but not submitted, so each test chooses how
        // to confirm.
        form.etNewPasswordValue.setText("Fresh#5678")
        form.etConfirmPasswordValue.setText("Fresh#5678")
        return form
    }

    /** A new password meeting the rules is saved; after logging out, the e-mail and the new password log in. */
    @Test
    fun passwordIsChangedAndTheNewOneLogsIn() {
        val activity = settings()
        val form = changePassword(activity, "Demo@1234")
        // editButton shows as the valid mark once the new password passes the rules.
        assertTrue(idleUntil { form.editButton.visibility == View.VISIBLE })
        assertTrue("the valid mark shows", ProfileWalk.inked(form.editButton))
        // a confirmation that is only the start of the new password is refused with its error
        form.etConfirmPasswordValue.setText("Fresh#56")
        form.tvConfirmBtn.performClick()
        assertTrue(idleUntil { form.tvConfirmPasswordError.tvError.isShown })
        form.etConfirmPasswordValue.setText("Fresh#5678")
        form.tvConfirmBtn.performClick()
        // A SuccessDialog shows success, and its Continue returns to Settings.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is SuccessDialog })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.continue_text))
        arrive(activity, R.id.profileSettingsFragment)
        shown<AccountListBinding>(activity).toolbar.backImage.performClick()
        arrive(activity, R.id.accountScreenFragment)
        // labelPhone on the hub logs out and lands on welcome.
        shown<ProfileFragmentBinding>(activity).labelPhone.performClick()
        arrive(activity, R.id.welcomeScreenFragment)

        // Logs in with the e-mail and the new password, so both the change and the logout are
        // proven.
        val again = StartTest.logInThroughUi("demo@example.com", "Fresh#5678")
        assertTrue(AppPreferences.prefModel.isLogin)
        assertTrue(StartTest.onHome(again))
    }

    /** The filled form survives a rotation: Confirm on the rebuilt screen changes the password. */
    @Test
    fun passwordIsChangedFromAFormRebuiltByARotation() {
        val activity = settings()
        changePassword(activity, "Demo@1234")
        // ShadowActivity keeps its ActivityController in the private controller field; recreate()
        // on it rebuilds the activity as a configuration change does.
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        // The rebuilt activity must come back on the password form with the typed values, since
        // Confirm is tapped without typing them again.
        arrive(rebuilt, R.id.changePasswordFragment)
        tapWhole(shown<ProfileEditBinding2>(rebuilt).tvConfirmBtn)
        // checkPassword on the server shows the new password was stored.
        assertTrue(idleUntil { backend.server.accounts.checkPassword(demo, "Fresh#5678") })
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        val activity = settings()
        // Wrong@1234 is not the demo account's password, so the server refuses the change.
        val form = changePassword(activity, "Wrong@1234")
        // Lets the typed values settle before Confirm is clicked.
        StartTest.idle(100)
        form.tvConfirmBtn.performClick()
        // The message is searched for across the whole window, not just the form.
        assertTrue(idleUntil { "The current password is incorrect" in texts(activity.window.decorView) })
    }

    @Test
    fun termsAreListedAndRead() {
        val activity = settings()
        shown<AccountListBinding>(activity).legal.termsLayout.performClick()
        arrive(activity, R.id.termsListFragment)
        // The terms list is optionsRecyclerView in LoginButtonBinding.
        val list = shown<LoginButtonBinding>(activity).optionsRecyclerView
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Laid out by hand so row 0 exists before it is clicked.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        arrive(activity, R.id.termsOfUseFragment)
        val title = shown<LoginBinding4>(activity).toolbarInclude.titleText
        assertTrue(title.text.isNotEmpty())
        assertTrue("the title sits inside its bar, after the back arrow", title.bottom <= (title.parent as View).height && title.left > 0)
    }

    /** Delete account: its terms, Delete, the confirmation's Continue: the account is gone and the app is logged out on welcome. */
    @Test
    fun accountIsDeletedAfterItsTerms() {
        val activity = settings()
        shown<AccountListBinding>(activity).account.deleteAccount.performClick()
        arrive(activity, R.id.deleteAccountFragment)
        // actionButton on Delete account opens the terms screen, whose title must read Delete
        // account.
        shown<ActionHeaderBinding>(activity).actionButton.performClick()
        arrive(activity, R.id.termsOfUseFragment)
        val terms = shown<LoginBinding4>(activity)
        assertTrue(idleUntil { terms.toolbarInclude.titleText.text.toString() == "Delete account" })
        // submitButton on the terms screen starts the deletion.
        terms.submitButton.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is SuccessDialog })
        // By the time the dialog shows, the server no longer finds the account by its number.
        assertNull(backend.server.accounts.find("9876543210"))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.continue_text))
        arrive(activity, R.id.welcomeScreenFragment)
        // The login flag is cleared after Continue.
        assertFalse(AppPreferences.prefModel.isLogin)
    }

    @Test
    fun guestSettingsShowOnlyPermissionsAndLegal() {
        // continueAsGuest enters as a guest, and account and settings open the same screens for
        // that session; only the legal section shows, while the preference terms and account
        // sections are hidden.
        val activity = settings(account(StartTest.continueAsGuest()))
        val binding = shown<AccountListBinding>(activity)
        assertEquals(View.VISIBLE, binding.legal.legal.visibility)
        assertEquals(View.GONE, binding.preferenceTerms.preferenceTerms.visibility)
        assertEquals(View.GONE, binding.account.account.visibility)
    }
}
