/*
 * Contract for handing an extracted one-time code to whoever handles it.
 */
package com.evnemex.app.core.utils.sms

interface SmsReceiverDelegate {
    fun onOtpReceived(otp: String)
}
