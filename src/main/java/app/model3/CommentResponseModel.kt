/*
 * Gson envelope whose properties are typed non-null but unchecked, because Gson fills them by
 * reflection and a missing key still leaves null.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class   CommentResponseModel(
    @SerializedName("message")
    @Expose
    var ExposeMessage: String,
    @SerializedName("response")
    @Expose
    var ExposeResponse: List<String>,
    @SerializedName("status")
    @Expose
    var ExposeStatus: Int,
    @SerializedName("timeStamp")
    @Expose
    var ExposeTimeStamp: String
)
