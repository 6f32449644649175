/*
 * Asks for Android runtime permissions through the support library, shows app-styled dialogs when
 * they are refused, and reports outcomes through callbacks. Each request method passes a fixed
 * permission array to requestPermissionsInternal. That method checks what is missing and either
 * answers at once, shows a custom location dialog, or registers the callback in pendingCallbacks
 * and starts the system prompt. The host activity must pass its permission results to
 * onRequestPermissionsResult on the same instance, which takes the callback out by request code
 * and, on a refusal, picks a dialog by that code. Location requests also read and write a saved
 * flag and a process-wide closed flag, which steer later calls.
 */
package com.evnemex.app.core.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.location.LocationHelper.LOCATION_PERMISSION_REQUEST_CODE
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment.AlertDialogCallback
import com.evnemex.app.core.utils.ViewUtils
import app.domain.state.UiEvent
import app.converters.AppPreferences
import androidx.core.app.ActivityCompat
import app.databinding.IconGridBinding
import app.databinding.IconRowBinding
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps per-instance state: the pending callbacks and the three dialog references. Requests and
 * their results must therefore go through the same instance, or the result finds no callback and
 * only the listener hears about it.
 */
class PermissionUtil {

    /**
     * Told about the custom location dialog. Every call in this class passes true: when its close
     * button is pressed, or when a later request finds a location dialog already closed.
     */
    interface OnLocationCustomDialogDelegate {
        fun onLocationDialogResult(isPositive: Boolean)
    }

    /**
     * Outcome of a request: onResult(true) after a grant from the system prompt, onResult(false)
     * when everything was held already, onDenied when refused or not allowed to ask.
     */
    interface PermissionCallback {
        fun onResult(hasAccess: Boolean)
        fun onDenied()
    }

    /**
     * Told when a request with the given code was refused, softly or for good.
     */
    interface PermissionListener {
        fun onPermissionDenied(requestCode: Int, status: UiEvent)
    }

    /**
     * Callbacks waiting for a system prompt, keyed by request code. A second request with the same
     * code before its result replaces the first callback, which then never hears back.
     */
    private val pendingCallbacks: MutableMap<Int, PermissionCallback> = HashMap()
    /**
     * Shared by showConfirmationDialog and showSettingsDialog, so while one of them is on screen
     * the other is not shown.
     */
    private var confirmationDialog: AlertDialog? = null
    /**
     * Held so a second call while this dialog is showing does not stack another one on top.
     */
    private var locationSettingsDialog: AlertDialog? = null
    /**
     * Held for the same reason as locationSettingsDialog, for the dialog shown before the system
     * location prompt.
     */
    private var locationRequestDialog: AlertDialog? = null

    /**
     * Core of every request method. The when is checked in order: an already-held set wins over
     * everything, then the location path, then the no-asking case, then the system prompt.
     * Example: permissions [FINE, COARSE] with only FINE granted gives missingPermissions
     * [COARSE], and only COARSE goes to the dialog or prompt.
     */
    private fun requestPermissionsInternal(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        permissions: Array<String>,
        requestPermissionOnDenied: Boolean,
        requestCode: Int,
        delegate: OnLocationCustomDialogDelegate? = null
    ) {
        // With no activity nothing can be checked or asked, and the callback gets no call.
        if (activity == null) return

        val missingPermissions = permissions.filter { permission ->
            ActivityCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED
        }

        when {
            // Checked first so a fully granted set answers at once, even for location with the
            // flag set.
            missingPermissions.isEmpty() -> {
                notifyResult(callback, false)
            }

            // The saved flag is set to true after a location refusal where the system still lets
            // the app ask again, and to false after a permanent one. While it is true, location
            // requests go through the custom dialog before any system prompt.
            AppPreferences.prefModel.locationPermissionFlag &&
                requestCode == LOCATION_PERMISSION_REQUEST_CODE -> {
                // Even on the location path, a caller that may not ask gets onDenied.
                if (!requestPermissionOnDenied) {
                    notifyDenied(callback)
                    return
                }

                // isLocationDialogClosed is set when the user closes either location dialog; after that the
                // delegate gets true at once and no dialog or system prompt appears.
                if (TSBApplication.isLocationDialogClosed) {
                    // The callback gets no call on this path.
                    delegate?.onLocationDialogResult(true)
                } else {
                    // The callback is registered only when Allow is pressed in that dialog.
                    showLocationRequestDialog(
                        activity,
                        callback,
                        ArrayList(missingPermissions),
                        requestCode,
                        delegate
                    )
                }
            }

            // Reached when something is missing and the caller may not ask, so no prompt is shown.
            !requestPermissionOnDenied -> {
                notifyDenied(callback)
            }

            else -> {
                // Registered before the request so onRequestPermissionsResult can find it by the
                // same code.
                pendingCallbacks[requestCode] = callback
                ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), requestCode)
            }
        }
    }

    /**
     * Both helpers take a nullable callback, so a result with no registered callback is dropped.
     */
    private fun notifyResult(callback: PermissionCallback?, hasAccess: Boolean) {
        callback?.onResult(hasAccess)
    }

    private fun notifyDenied(callback: PermissionCallback?) {
        callback?.onDenied()
    }

    /**
     * Each public request method differs only in the permission array it passes. canRequest
     * becomes requestPermissionOnDenied, so false never shows a prompt.
     */
    fun requestContactsPermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, contactsPermissions, canRequest, requestCode)
    }

    fun requestCameraPermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, cameraPermissions, canRequest, requestCode)
    }

    fun requestCameraAndImagePermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, cameraAndImagePermissions, canRequest, requestCode)
    }

    fun requestStoragePermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, storagePermissions, canRequest, requestCode)
    }

    /**
     * The delegate only matters when requestCode equals LOCATION_PERMISSION_REQUEST_CODE and the
     * saved location flag is set.
     */
    fun requestLocationPermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int,
        delegate: OnLocationCustomDialogDelegate?
    ) {
        requestPermissionsInternal(activity, callback, locationPermissions, canRequest, requestCode, delegate)
    }

    fun requestBluetoothPermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, bluetoothPermissions, canRequest, requestCode)
    }

    fun requestNotificationPermission(
        activity: AppCompatActivity?,
        callback: PermissionCallback,
        canRequest: Boolean,
        requestCode: Int
    ) {
        requestPermissionsInternal(activity, callback, notificationPermissions, canRequest, requestCode)
    }

    /**
     * Must be called from the activity's permission-result handler with the system's arrays. On a
     * permanent refusal, requestCode picks a dialog or listener call and the callback gets no
     * call. On a soft refusal, the listener gets NORMAL_DENIED and the callback gets onDenied. A
     * full grant calls onResult(true).
     */
    fun onRequestPermissionsResult(
        activity: AppCompatActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        listener: PermissionListener?,
        delegate: OnLocationCustomDialogDelegate? = null
    ) {
        val callback = pendingCallbacks[requestCode]
        // Removed before any branch so each registration is answered at most once, even for a
        // cancelled request.
        pendingCallbacks.remove(requestCode)

        // The loop stops at the first denied entry, so one refusal counts as a denial of the whole
        // request. An empty grantResults array means the request was cancelled and reports onDenied.
        if (grantResults.isEmpty()) {
            notifyDenied(callback)
            return
        }
        // Example: grantResults [GRANTED, DENIED] skips index 0 and handles index 1. permissions
        // and grantResults are read at the same index.
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue
            }

            // shouldShowRequestPermissionRationale returns false when the user chose not to be
            // asked again or the device forbids asking, so this branch treats the refusal as
            // permanent.
            if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                // Only the location code and 102, 108, 110 and 111 are handled. Any other code
                // returns with neither listener nor callback told.
                when (requestCode) {
                    LOCATION_PERMISSION_REQUEST_CODE -> {
                        val locationPrefModel = AppPreferences.prefModel
                        // Clearing the flag sends the next location request past the custom dialog
                        // straight to the system prompt.
                        locationPrefModel.locationPermissionFlag = false
                        AppPreferences.applyPrefModel(locationPrefModel)

                        // Once the user has closed a location dialog, no settings dialog is shown
                        // and the listener hears of the permanent refusal instead.
                        if (TSBApplication.isLocationDialogClosed) {
                            listener?.onPermissionDenied(
                                requestCode,
                                UiEvent.PERMANENT_DENIED
                            )
                        } else {
                            showLocationSettingsDialog(activity, listener, requestCode)
                        }
                    }

                    // Uses the two-button settings dialog. Codes 108, 110 and 111 use the
                    // single-button confirmation dialog instead.
                    102 -> {
                        val cameraDeniedMessage = TSBApplication.mainAppContext
                            .getString(R.string.camera_permission_not_granted)
                        showSettingsDialog(cameraDeniedMessage, activity, listener, requestCode)
                    }

                    108 -> {
                        val cameraDeniedMessage = TSBApplication.mainAppContext
                            .getString(R.string.camera_permission_not_granted)
                        showConfirmationDialog(cameraDeniedMessage, activity, listener, requestCode)
                    }

                    110 -> {
                        val locationDeniedMessage = TSBApplication.mainAppContext
                            .getString(R.string.location_permission_not_granted)
                        showConfirmationDialog(locationDeniedMessage, activity, listener, requestCode)
                    }

                    111 -> {
                        val bluetoothDeniedMessage = TSBApplication.mainAppContext
                            .getString(R.string.bluetooth_connection_permission_not_granted)
                        showConfirmationDialog(bluetoothDeniedMessage, activity, listener, requestCode)
                    }
                }
                // Returns before the callback is told, so on a permanent refusal only the dialog
                // buttons or the listener report anything.
                return
            }

            if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
                val prefModel = AppPreferences.prefModel
                // Marks a soft location refusal so the next location request shows the custom
                // dialog first.
                prefModel.locationPermissionFlag = true
                AppPreferences.applyPrefModel(prefModel)
            }

            listener?.onPermissionDenied(requestCode, UiEvent.NORMAL_DENIED)
            notifyDenied(callback)
            return
        }

        // Reached only when every entry in grantResults is granted.
        notifyResult(callback, true)
    }

    /**
     * Single-button form of confirmation_popup: the two-button views are hidden and the Ok and
     * close views shown. Any exception, such as from inflation or the binding cast, is caught, and
     * then nothing is shown or reported.
     */
    private fun showConfirmationDialog(
        message: String,
        context: Context,
        listener: PermissionListener?,
        requestCode: Int
    ) {
        try {
            val alertDialogBuilder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val promptView = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.confirmation_popup,
                null,
                false
            ) as IconGridBinding

            alertDialogBuilder.setView(promptView.root)
            alertDialogBuilder.setCancelable(false)
            promptView.tvMessage.setText(message)

            promptView.tvOkay.let(ViewUtils::hide)
            promptView.tvCancel.let(ViewUtils::hide)
            promptView.tvOk.let(ViewUtils::show)
            promptView.ivClose.let(ViewUtils::show)

            promptView.ivClose.setOnClickListener {
                // Close reports a permanent refusal to the listener. Ok does not, and opens the
                // app details screen instead.
                listener?.onPermissionDenied(requestCode, UiEvent.PERMANENT_DENIED)
                confirmationDialog?.cancel()
            }

            promptView.tvOk.setOnClickListener {
                // The settings screen is started with requestCode, so its return arrives in the
                // activity's result handler under that same code. The cast holds because callers
                // pass an AppCompatActivity.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.getPackageName(), null)
                intent.data = uri
                (context as AppCompatActivity).startActivityForResult(intent, requestCode)
                confirmationDialog?.cancel()
            }

            // A new dialog is built only when none exists or the held one is not showing, so
            // repeated refusals while it is on screen do not stack dialogs. In that case the views
            // built above are discarded.
            if (confirmationDialog == null) {
                confirmationDialog = alertDialogBuilder.create()
                confirmationDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                confirmationDialog?.show()
            } else if (confirmationDialog?.isShowing == false) {
                confirmationDialog = alertDialogBuilder.create()
                confirmationDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                confirmationDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Two-button form of confirmation_popup, labelled not now and settings. It shares
     * confirmationDialog with showConfirmationDialog.
     */
    private fun showSettingsDialog(
        message: String,
        context: Context,
        listener: PermissionListener?,
        requestCode: Int
    ) {
        try {
            val alertDialogBuilder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val promptView = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.confirmation_popup,
                null,
                false
            ) as IconGridBinding

            alertDialogBuilder.setView(promptView.root)
            alertDialogBuilder.setCancelable(false)
            promptView.tvMessage.setText(message)
            promptView.tvCancel.setText(context.getString(R.string.not_now))
            promptView.tvOkay.setText(context.getString(R.string.settings))

            promptView.tvCancel.setOnClickListener {
                // Not now is the only button here that reports to the listener.
                listener?.onPermissionDenied(requestCode, UiEvent.PERMANENT_DENIED)
                confirmationDialog?.cancel()
            }

            // Opens the app settings; the dialog stays open
            promptView.tvOkay.setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.getPackageName(), null)
                intent.data = uri
                (context as AppCompatActivity).startActivityForResult(intent, requestCode)
            }

            // Same reuse rule as showConfirmationDialog, on the same field.
            if (confirmationDialog == null) {
                confirmationDialog = alertDialogBuilder.create()
                confirmationDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                confirmationDialog?.show()
            } else if (confirmationDialog?.isShowing == false) {
                confirmationDialog = alertDialogBuilder.create()
                confirmationDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                confirmationDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Shown after a permanent location refusal while isLocationDialogClosed is false. Either
     * button dismisses it.
     */
    private fun showLocationSettingsDialog(
        activity: AppCompatActivity,
        listener: PermissionListener?,
        requestCode: Int
    ) {
        try {
            val builder = AlertDialog.Builder(activity)
            val inflater = LayoutInflater.from(activity)
            val dialogView = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.location_permission_dialog,
                null,
                false
            ) as IconRowBinding

            builder.setView(dialogView.root)
            builder.setCancelable(false)
            dialogView.tvMessage.text = activity.getString(R.string.location_msg)
            dialogView.tvAllow.text = activity.getString(R.string.allow_text)

            dialogView.btnClose.setOnClickListener {
                // Once set, both location paths that check this flag skip their dialogs for as
                // long as it stays set.
                TSBApplication.isLocationDialogClosed = true
                listener?.onPermissionDenied(requestCode, UiEvent.PERMANENT_DENIED)
                locationSettingsDialog?.dismiss()
            }

            dialogView.tvAllow.setOnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", activity.getPackageName(), null)
                intent.data = uri
                // Allow opens the app details screen under requestCode without telling the
                // listener.
                activity.startActivityForResult(intent, requestCode)
                locationSettingsDialog?.dismiss()
            }

            if (locationSettingsDialog == null) {
                locationSettingsDialog = builder.create()
                locationSettingsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                locationSettingsDialog?.show()
            } else if (locationSettingsDialog?.isShowing == false) {
                locationSettingsDialog = builder.create()
                locationSettingsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                locationSettingsDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Custom prompt shown before the system location prompt. The callback is registered only if
     * Allow is pressed. Closing tells the delegate instead and leaves the callback without a call.
     */
    private fun showLocationRequestDialog(
        activity: AppCompatActivity,
        callback: PermissionCallback,
        missingPermissions: ArrayList<String>,
        requestCode: Int,
        delegate: OnLocationCustomDialogDelegate?
    ) {
        try {
            val builder = AlertDialog.Builder(activity)
            val inflater = LayoutInflater.from(activity)
            val dialogView = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.location_permission_dialog,
                null,
                false
            ) as IconRowBinding

            builder.setView(dialogView.root)
            builder.setCancelable(false)
            dialogView.tvMessage.text = activity.getString(R.string.location_msg)
            dialogView.tvAllow.text = activity.getString(R.string.allow_text)

            dialogView.btnClose.setOnClickListener {
                TSBApplication.isLocationDialogClosed = true
                locationRequestDialog?.dismiss()
                delegate?.onLocationDialogResult(true)
            }

            dialogView.tvAllow.setOnClickListener {
                locationRequestDialog?.dismiss()
                // Registered right before the system request so the result reaches this callback
                // through onRequestPermissionsResult.
                pendingCallbacks[requestCode] = callback
                ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), requestCode)
            }

            if (locationRequestDialog == null) {
                locationRequestDialog = builder.create()
                locationRequestDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                locationRequestDialog?.show()
            } else if (locationRequestDialog?.isShowing == false) {
                locationRequestDialog = builder.create()
                locationRequestDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                locationRequestDialog?.show()
            }
        } catch (_: Exception) {
        }
    }

    companion object {
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
        /**
         * TIRAMISU is API 33. From that level image access is asked through READ_MEDIA_IMAGES,
         * below it through READ_EXTERNAL_STORAGE. The choice is made once, when the companion is
         * initialized.
         */
        private val cameraAndImagePermissions = arrayOf(
            Manifest.permission.CAMERA,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        )
        private val cameraStorageAudioPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        /**
         * Both fine and coarse must be granted for the location checks below to return true.
         */
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        private val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        private val bluetoothPermissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        private val contactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
        private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        /**
         * Same check as hasLocationPermissions.
         */
        fun isLocationPermissionGranted(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, locationPermissions)
        }

        fun hasCameraAndImagePermissions(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, cameraAndImagePermissions)
        }

        fun hasLocationPermissions(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, locationPermissions)
        }

        fun hasCameraPermission(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, cameraPermissions)
        }

        fun hasBluetoothPermissions(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, bluetoothPermissions)
        }

        fun hasStoragePermissions(activity: AppCompatActivity): Boolean {
            return hasAllPermissions(activity, storagePermissions)
        }

        /**
         * all returns true for an empty array. With a null activity, any non-empty array gives
         * false.
         */
        private fun hasAllPermissions(activity: AppCompatActivity?, permissions: Array<String>): Boolean {
            return permissions.all {
                activity != null &&
                    ActivityCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
        }

        /**
         * Yes/no dialog for a fragment that implements AlertDialogCallback. If it does not, the
         * cast throws, the exception is caught and no dialog appears. Yes calls onConfirm and then
         * dismisses. No only cancels.
         */
        fun handleForbiddenError(message: String, context: Fragment) {
            try {
                val listener = context as AlertDialogCallback
                // Local, so each call builds a fresh dialog. The click lambdas read it when
                // clicked, and by then it holds the created dialog.
                var alertDialog: AlertDialog? = null
                val alertDialogBuilder = AlertDialog.Builder(context.requireContext())
                val inflater = LayoutInflater.from(context.requireContext())
                val promptView = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.confirmation_popup,
                    null,
                    false
                ) as IconGridBinding

                alertDialogBuilder.setView(promptView.root)
                alertDialogBuilder.setCancelable(false)
                promptView.tvMessage.setText(message)
                promptView.tvCancel.setText(context.getString(R.string.no))
                promptView.tvOkay.setText(context.getString(R.string.yes))

                promptView.tvCancel.setOnClickListener {
                    alertDialog?.cancel()
                }

                promptView.tvOkay.setOnClickListener {
                    listener.onConfirm()
                    alertDialog?.dismiss()
                }

                if (alertDialog == null) {
                    alertDialog = alertDialogBuilder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    alertDialog.show()
                } else if (!alertDialog.isShowing) {
                    alertDialog = alertDialogBuilder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    alertDialog.show()
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Same as handleForbiddenError, with the confirm button labelled log out.
         */
        fun showLogoutDialog(message: String, context: Fragment) {
            try {
                val listener = context as AlertDialogCallback
                var alertDialog: AlertDialog? = null
                val alertDialogBuilder = AlertDialog.Builder(context.requireContext())
                val inflater = LayoutInflater.from(context.requireContext())
                val promptView = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.confirmation_popup,
                    null,
                    false
                ) as IconGridBinding

                alertDialogBuilder.setView(promptView.root)
                alertDialogBuilder.setCancelable(false)
                promptView.tvMessage.setText(message)
                promptView.tvCancel.setText(context.getString(R.string.no))
                promptView.tvOkay.setText(context.getString(R.string.log_out))

                promptView.tvCancel.setOnClickListener {
                    alertDialog?.cancel()
                }

                promptView.tvOkay.setOnClickListener {
                    listener.onConfirm()
                    alertDialog?.dismiss()
                }

                if (alertDialog == null) {
                    alertDialog = alertDialogBuilder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    alertDialog.show()
                } else if (!alertDialog.isShowing) {
                    alertDialog = alertDialogBuilder.create()
                    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    alertDialog.show()
                }
            } catch (_: Exception) {
            }
        }
    }
}
