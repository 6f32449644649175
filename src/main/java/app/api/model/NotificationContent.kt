/*
 * Models the payload of one notification as six strings read by Gson. Its equals, hashCode and
 * toString are all built from the six fields. Every field is lateinit, so each must be set before
 * any of these three run, or the call throws.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationContent {
    /**
     * Only type is private, so outside code can read and set the other five fields directly but
     * reaches type only through equals, hashCode and toString.
     */
    @Expose
    @SerializedName("type")
    private lateinit var type: String


    @Expose
    @SerializedName("subject")
    lateinit var subject: String

    @Expose
    @SerializedName("content")
    lateinit var content: String

    @Expose
    @SerializedName("orderStatus")
    lateinit var orderStatus: String

    @Expose
    @SerializedName("orderId")
    lateinit var orderId: String

    @Expose
    @SerializedName("txnType")
    lateinit var txnType: String

    /**
     * Fields are compared one at a time, and the first difference returns false; the comparison
     * order differs from declaration order, but the result does not depend on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationContent) return false

        if (content != other.content) return false
        if (orderId != other.orderId) return false
        if (orderStatus != other.orderStatus) return false
        if (subject != other.subject) return false
        if (type != other.type) return false
        if (txnType != other.txnType) return false

        return true
    }

    /**
     * The hash starts from content's hash, and each later field is folded in as 31 * result +
     * hash, so equal field values always give equal numbers, as equals requires.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + txnType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationContent(content=$content, orderId=$orderId, orderStatus=$orderStatus, subject=$subject, type=$type, txnType=$txnType)"
    }


}
