/*
 * Receives SMS Retriever broadcasts and passes the result to one listener: on success, the consent
 * intent taken from the extras, and on timeout, a timeout call. Other status codes cause no
 * listener call.
 */
package com.evnemex.app.core.utils.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * BroadcastReceiver for SmsRetriever.SMS_RETRIEVED_ACTION broadcasts. Passes the
 * consent intent or a timeout on to the listener.
 */

class SmsBroadcastReceiver : BroadcastReceiver() {

    interface SmsBroadcastReceiverListener {
        fun onConsentIntent(consentIntent: Intent?)
        fun onTimeout()
    }

    /**
     * Must be assigned before a broadcast arrives, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action, or a null intent, are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent =
                        extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // The consent intent may be null when the extra is missing, and the listener
                    // receives it unchanged.
                    smsBroadcastReceiverListener.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    smsBroadcastReceiverListener.onTimeout()
                }
            }
        }
    }
}
