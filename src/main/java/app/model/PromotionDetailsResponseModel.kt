/*
 * Parcelable envelope for the promotion details API that holds the timestamp, status and message,
 * and exposes the JSON "response" object under the property name data.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionDetailsResponseModel(
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String?,
    @SerializedName("status")
    @Expose
    var status: Int?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("response")
    @Expose
    var data: PromotionResponse
) : Parcelable
