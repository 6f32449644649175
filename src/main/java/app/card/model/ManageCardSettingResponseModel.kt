package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so Gson fills the fields without this constructor. A missing key leaves
 * null despite the non-null types.
 */
data class ManageCardSettingResponseModel(
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String,

    @SerializedName("status")
    @Expose
    var status: Int,

    @SerializedName("message")
    @Expose
    var message: String,

    @SerializedName("response")
    @Expose
    var response: ManageCardSettingResponse
)

/** The response object of a card-setting answer (its error body carries the message here). */
data class ManageCardSettingResponse(
    @SerializedName("message")
    @Expose
    var message: String?
)
