/*
 * Wraps the message from a logout call; unlike the other models it is not Parcelable and
 * hand-writes value equality on message alone.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogoutResponse (
        @SerializedName("message")
        @Expose
        var message: String? = null)
{
    override fun equals(other: Any?): Boolean {
        if (this === other)
        {
            return true
        }
        if (other !is LogoutResponse)
        {
            return false
        }
        if (this.message != other.message)
        {
            return false
        }
        return true
    }

    /**
     * A null message hashes to 0, consistent with equals treating two null messages as equal.
     */
    override fun hashCode(): Int {
        return if (this.message == null)
        {
            0
        } else
        {
            this.message.hashCode()
        }
    }

    override fun toString(): String {
        return "logoutResponse(" +
                "message=" + message + ")"
    }

}
