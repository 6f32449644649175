/*
 * Maps a reply that carries a timestamp, a status, a message and response strings; every parameter
 * has a default, so Kotlin emits a no-argument constructor and keys missing from the JSON stay
 * null or an empty list.
 */
package app.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WriteToUsResponseModel(
    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: String? = null,

    @SerializedName("status")
    @Expose
    private var status: Int? = null,

    @SerializedName("message")
    @Expose
    private var message: String? = null,

    @SerializedName("response")
    @Expose
    private var response: ArrayList<String> = ArrayList()
)
