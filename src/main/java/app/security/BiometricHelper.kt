/*
 * Builds an AndroidX BiometricPrompt and its PromptInfo, and routes the prompt's callbacks to one
 * BiometricListener stored in this object. buildPromptInfo sets that listener, so it must run
 * before any callback fires, or reading the lateinit field throws. Because the listener lives in a
 * singleton, each new call to buildPromptInfo replaces the listener for every prompt built
 * earlier.
 */
package app.security

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evnemex.app.R
import com.evnemex.app.core.device_security.BiometricListener

object BiometricHelper {
    private lateinit var listener: BiometricListener

    fun buildPrompt(activity: FragmentActivity): BiometricPrompt {
        // The main executor means every listener method runs on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        return BiometricPrompt(activity, executor, AuthCallback())
    }

    fun buildPromptInfo(activity: Context, listener: BiometricListener): BiometricPrompt.PromptInfo {
        this.listener = listener

        val builder = BiometricPrompt.PromptInfo.Builder()
        // The title is the prompt title string, then a space, then the app name.
        builder.setTitle("${activity.getString(R.string.prompt_info_title)} ${activity.getString(R.string.app_name)}")
        builder.setDescription(activity.getString(R.string.prompt_info_description))
        builder.setConfirmationRequired(false)
        builder.setNegativeButtonText(activity.getString(R.string.cancel))

        return builder.build()
    }

    class AuthCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            // Lockout codes pass the code to onError. The negative button and a user cancel go to
            // onHelp, and every other code goes to onCancel.
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    listener.onError(errorCode)
                }

                BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                    listener.onHelp()
                }

                else -> {
                    listener.onCancel()
                }
            }
        }

        /**
         * This fires for each rejected attempt while the prompt stays open, so onCancel can be
         * called several times in one session.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            listener.onCancel()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            // Only a result that carries a CryptoObject counts as success. Authentication without
            // one reaches onFailure.
            if (result.cryptoObject != null) {
                listener.onSuccess()
            } else {
                listener.onFailure()
            }
        }
    }
}
