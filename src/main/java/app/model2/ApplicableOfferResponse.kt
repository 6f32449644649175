/*
 * Gson envelope around an offers result: timestamp, status and message may be absent, while
 * response falls back to an empty ApplicableOffersResponse.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplicableOfferResponse (
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("response")
    val response: ApplicableOffersResponse = ApplicableOffersResponse()
)
