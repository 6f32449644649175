/*
 * Wraps a timestamp, status and message around a GiftCardData payload.
 */
package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing response key leaves an empty GiftCardData; an explicit JSON null still replaces it.
 */
data class GifteeDataResponse(
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = "",

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    val message: String? = "",

    @SerializedName("response")
    @Expose
    var response: GiftCardData? = GiftCardData()
)
