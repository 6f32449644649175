/*
 * Wraps the notification list Gson reads from the "notifications" key and hands equality, hashing
 * and printing to that list. Two responses therefore match only when their lists hold equal items
 * in the same order.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponse {
    /**
     * Because the list is lateinit, calling equals, hashCode or toString before it is set throws.
     */
    @SerializedName("notifications")
    @Expose
    lateinit var notifications: List<AppNotification>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationResponse) return false

        if (notifications != other.notifications) return false

        return true
    }

    override fun hashCode(): Int {
        return notifications.hashCode()
    }

    override fun toString(): String {
        return "NotificationResponse(notifications=$notifications)"
    }


}
