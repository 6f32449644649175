/*
 * Carries an error reply's timestamp, status code, message and a list of detail strings; unlike
 * the other models here, it is not Parcelable.
 */
package store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String?=null,
    @Expose
    @SerializedName("status")
    var status: Int?=null,
    @Expose
    @SerializedName("message")
    var message: String?=null,
    @Expose
    @SerializedName("response")
    var response: ArrayList<String> = ArrayList()
)
