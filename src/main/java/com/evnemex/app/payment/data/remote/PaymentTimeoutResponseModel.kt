package com.evnemex.app.payment.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only data (the "response" object) is public. timeStamp, status and message are filled by Gson but can
 * be seen only through toString.
 */
data class PaymentTimeoutResponseModel(
    @SerializedName("timeStamp")
    @Expose
    private val timeStamp: String,
    @SerializedName("status")
    @Expose
    private val status: Int,
    @SerializedName("message")
    @Expose
    private val message: String,
    @SerializedName("response")
    @Expose
     val data: PaymentStatusResponse
)
{
    /**
     * Replaces the generated data-class toString. The label here is hard-coded, so renaming the
     * class does not change it.
     */
    override fun toString(): String {
        return "PaymentTimeOutResponseModel(timeStamp=$timeStamp, status=$status, message=$message, paymentStatusResponse=$data)"
    }
}
