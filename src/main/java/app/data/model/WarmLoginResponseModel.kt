/*
 * Warm login reply that reuses the cold login sub-model for its body, but it is not a Room entity
 * and its response has no default.
 */
package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WarmLoginResponseModel(
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("response")
    var response: ColdLoginResponseSubModel
)
