/*
 * Carries a notification reply parsed by Gson, with a message, a nested NotificationResponse, a
 * numeric status and a time stamp. Equality, hashing and printing cover all four fields, and Gson
 * sets each field by reflection under its annotated JSON key.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponseModel{
    /**
     * If the JSON has no message key, this stays unset, and equals, hashCode and toString then
     * throw when they read it; response and timeStamp behave the same way.
     */
    @SerializedName("message")
    @Expose
    private lateinit var message: String

    /**
     * This is the only field readable from outside, since the other three are private and have no
     * accessors.
     */
    @SerializedName("response")
    @Expose
    lateinit var response: NotificationResponse

    @SerializedName("status")
    @Expose
    private var status:Int =0

    @SerializedName("timeStamp")
    @Expose
    private lateinit var timeStamp: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationResponseModel) return false

        if (message != other.message) return false
        if (response != other.response) return false
        if (status != other.status) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    /**
     * Fields are folded as 31 * running result + field hash, in the same order equals compares
     * them, so equal replies hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationResponseModel(message=$message, response=$response, status=$status, timeStamp=$timeStamp)"
    }


}
