/*
 * Gson body for creating a payment session for an order, with amount, currency, customer contact,
 * payment mode and return URL.
 */
package com.evnemex.app.events.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateSessionRequestModel(
    @Expose @SerializedName("order_id")
    var orderId: String? = null,
    @Expose @SerializedName("amount")
    var amount: Double? = null,
    @Expose @SerializedName("currency")
    var currency: String ?=null,
    @Expose @SerializedName("customer_email")
    var customerEmail: String? = null,
    @Expose @SerializedName("customer_phone")
    var customerPhone: String? = null,
    @Expose @SerializedName("paymentMode")
    var paymentMode: String? = null,
    @Expose @SerializedName("return_url")
    var returnUrl: String? = null
)
