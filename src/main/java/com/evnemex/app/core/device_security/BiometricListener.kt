package com.evnemex.app.core.device_security

/** Results of a biometric prompt built by app.security.BiometricHelper. */
interface BiometricListener {
    /** Authenticated with a crypto object. */
    fun onSuccess()

    /** Authenticated, but without a crypto object. */
    fun onFailure()

    /** Locked out (BiometricPrompt.ERROR_LOCKOUT or ERROR_LOCKOUT_PERMANENT). */
    fun onError(errorCode: Int)

    /** The user dismissed the prompt. */
    fun onHelp()

    /** A rejected attempt or any other error. */
    fun onCancel()
}
