/*
 * Pairs a list of GiftCardDetails with a ResponseData object from one Gson-parsed reply.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both defaults are new objects, not null.
 */
data class Details(
    @SerializedName("giftCardDetails")
    @Expose
    val giftCardDetails: List<GiftCardDetails>? = ArrayList(),

    @SerializedName("response")
    @Expose
    val response: ResponseData? = ResponseData()
)
