/*
 * Wraps the system KeyguardManager to report whether the device has a secure lock and to build the
 * intent that asks the user to confirm their device credential.
 */
package app.security

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

object KeyguardHelper {
    private var keyguardManager: KeyguardManager? = null

    @RequiresApi
    fun isDeviceSecure(activity: FragmentActivity): Boolean {
        // The manager is fetched from the first activity passed to either method and reused after
        // that.
        if (keyguardManager == null) {
            keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }

        return keyguardManager?.isDeviceSecure!!
    }

    fun createCredentialIntent(activity: FragmentActivity): Intent? {
        if (keyguardManager == null) {
            keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }

        // The intent comes back null when the device has no secure lock screen.
        return keyguardManager!!.createConfirmDeviceCredentialIntent(null, null)
    }
}
