package app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @description  ErrorResponse data class holds the details of an error response.
 */
data class ErrorResponse(
    @Expose
    @SerializedName("timeStamp")
    private var timeStamp: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("message")
    private var message: String? = null,
    @Expose
    @SerializedName("response")
    var response: ArrayList<String> = arrayListOf(),
)
