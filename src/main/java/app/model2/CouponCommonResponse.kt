/*
 * Holds a generic JSON reply envelope whose response payload is a plain string, not a nested
 * object.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponCommonResponse(
    @SerializedName("timeStamp") @Expose var timeStamp: String? = null,
    @SerializedName("status")@Expose var status: Int? = null,
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("response") @Expose var response: String? = null
)
