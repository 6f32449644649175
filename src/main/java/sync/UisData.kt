/*
 * Immutable value holding a segment-membership flag, a show-notification flag and a JSON
 * notification payload.
 */
package sync

import org.json.JSONObject

class UisData(val isUserInSegment: Boolean,
              val shouldShowNotification: Boolean,
              val notificationPayload: JSONObject) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UisData) return false

        if (isUserInSegment != other.isUserInSegment) return false
        if (shouldShowNotification != other.shouldShowNotification) return false
        if (notificationPayload != other.notificationPayload) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with multiplier 31. For example, true and false give
     * 1, then 31, then 961 plus the payload hash.
     */
    override fun hashCode(): Int {
        var result = if (isUserInSegment) 1 else 0
        result = 31 * result + (if (shouldShowNotification) 1 else 0)
        result = 31 * result + notificationPayload.hashCode()
        return result
    }

    override fun toString(): String {
        return "UisData(isUserInSegment=$isUserInSegment, shouldShowNotification=$shouldShowNotification, notificationPayload=$notificationPayload)"
    }

}
