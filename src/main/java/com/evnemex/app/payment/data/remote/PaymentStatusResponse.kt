package com.evnemex.app.payment.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * orderId is private, so only status (orderStatus) can be read outside the class. Gson still fills both
 * fields by reflection.
 */
data class PaymentStatusResponse(
    @SerializedName("orderId")
    @Expose
    private val orderId: String,
    @SerializedName("orderStatus")
    @Expose
     val status: String)
