/*
 * Holds one notification record that Gson fills by reflection from JSON, matching each property to
 * the key in its @SerializedName. Every property except contentId is lateinit. Reading one that
 * the JSON left out throws UninitializedPropertyAccessException, and equals, hashCode and toString
 * read every property. Equality and hashing cover the same seven values, so equal notifications
 * always hash alike.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppNotification {
    @Expose
    @SerializedName("activityType")
    lateinit var activityType: String

    @Expose
    @SerializedName("contentId")
    var contentId: Int = 0

    @Expose
    @SerializedName("createdTime")
    lateinit var createdTime: String

    @Expose
    @SerializedName("elapsedTime")
    lateinit var elapsedTime: String

    @Expose
    @SerializedName("notificationContent")
    lateinit var notificationContent: NotificationContent

    @Expose
    @SerializedName("notificationType")
    lateinit var notificationType: String

    /**
     * Declared Any, so status keeps whatever runtime type Gson builds for the JSON value, such as
     * a String or a Double. Equality then uses that type's equals, so a status read as the number
     * 1.0 differs from the string "1".
     */
    @Expose
    @SerializedName("status")
    lateinit var status: Any

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppNotification) return false

        if (activityType != other.activityType) return false
        if (contentId != other.contentId) return false
        if (createdTime != other.createdTime) return false
        if (elapsedTime != other.elapsedTime) return false
        if (notificationContent != other.notificationContent) return false
        if (status != other.status) return false
        if (notificationType != other.notificationType) return false

        return true
    }

    /**
     * Folds in the seven fields in the order equals checks them, multiplying by 31 before each
     * add; contentId adds its raw Int value instead of a hash.
     */
    override fun hashCode(): Int {
        var result = activityType.hashCode()
        result = 31 * result + contentId
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + elapsedTime.hashCode()
        result = 31 * result + notificationContent.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + notificationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppNotification(activityType=$activityType, " +
                "contentId=$contentId, " +
                "createdTime=$createdTime, " +
                "elapsedTime=$elapsedTime, " +
                "notificationContent=$notificationContent, " +
                "status=$status, " +
                "notificationType=$notificationType)"
    }
}
