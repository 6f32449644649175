package com.evnemex.app.core.common.callbacks

import org.json.JSONObject

/** Events of the payment gateway, passed on by the host activity. */
interface PaymentCallBacks {
    fun onPaymentEvent(data: JSONObject)
}
