/*
 * Holds one recent order as Gson reads it from JSON. Each property binds to the key named in its
 * @SerializedName, except orderTime, which Gson matches by its own field name. The class has no
 * no-argument constructor, so Gson builds instances without running it. A key missing from the
 * JSON therefore leaves its field at the JVM default (null, 0 or false), even where the Kotlin
 * type is non-null and whatever default the constructor declares.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeRecentOrder (
    @SerializedName("txnOid")
    @Expose
    val txnOid: Int,
    @SerializedName("txnDate")
    @Expose
    val txnDate: String,
    @SerializedName("totalOrderAmount")
    @Expose
    val totalOrderAmount: Double,
    @SerializedName("txnId")
    @Expose
    val txnId: String,
    @SerializedName("deliveryType")
    @Expose
    val deliveryType: String,
    @SerializedName("subscription")
    @Expose
    val subscription: Boolean? = null,
    @SerializedName("txnStatus")
    @Expose
    val txnStatus: String,
    @SerializedName("productNames")
    @Expose
    val productNames: List<String>,
    @SerializedName("items")
    @Expose
    val items: List<Any>?,
    @SerializedName("feedBackGiven")
    @Expose
    val feedBackGiven: Boolean,
    @SerializedName("txnType")
    @Expose
    val txnType: String? = null,

    @SerializedName("cardName")
    @Expose
    val cardName: String? = null,
    @SerializedName("cardSenderName")
    @Expose
    val cardSenderName: String? = null,
    @SerializedName("cardSenderPhoneNo")
    @Expose
    val cardSenderPhoneNo: String? = null,
    @SerializedName("cardSenderEmailId")
    @Expose
    val cardSenderEmailId: String? = null,
    @SerializedName("appCardImage")
    @Expose
    val appCardImage: String? = null,
    @SerializedName("portalCardImage")
    @Expose
    val portalCardImage: String? = null,
    @SerializedName("cardTitle")
    @Expose
    val cardTitle: String? = null,
    @SerializedName("cardKey")
    @Expose
    val cardKey: String? = null,
    @SerializedName("shopName")
    @Expose
    val shopName: String? = null,
    @SerializedName("favorite")
    @Expose
    val favorite: Boolean,
    @SerializedName("nofLineItems")
    @Expose
    val nofLineItems: Int,
    @SerializedName("isViewCart")
    @Expose
    val isViewCart: Boolean,
    @SerializedName("deliveryETA")
    @Expose
    val deliveryETA: Int?,
    @Expose
    val orderTime: String?,
    @SerializedName("serverTime")
    @Expose
    val serverTime: String?,
    @SerializedName("minimumDeliveryTime")
    @Expose
    val minimumDeliveryTime: String?
){
    // Replaces the generated toString with one that lists all 27 properties in declaration order,
    // while equals, hashCode and copy stay as the data class generates them.
    override fun toString(): String {
        // The label printed before the parentheses is HomeRcntOrder_Order, not the class name, so
        // log searches must use that text.
        return "HomeRcntOrder_Order(" +
                "txnOid=$txnOid, " +
                "txnDate=$txnDate, " +
                "totalOrderAmount=$totalOrderAmount, " +
                "txnId=$txnId, " +
                "deliveryType=$deliveryType, " +
                "subscription=$subscription, " +
                "txnStatus=$txnStatus, " +
                "productNames=$productNames, " +
                "items=$items, " +
                "feedBackGiven=$feedBackGiven, " +
                "txnType=$txnType, "+
                "cardName=$cardName, " +
                "cardSenderName=$cardSenderName, " +
                "cardSenderPhoneNo=$cardSenderPhoneNo, " +
                "cardSenderEmailId=$cardSenderEmailId, " +
                "appCardImage=$appCardImage, " +
                "portalCardImage=$portalCardImage, " +
                "cardTitle=$cardTitle, " +
                "cardKey=$cardKey, " +
                "shopName=$shopName, " +
                "favorite=$favorite, " +
                "nofLineItems=$nofLineItems, " +
                "isViewCart=$isViewCart, " +
                "deliveryETA=$deliveryETA, " +
                "orderTime=$orderTime, " +
                "serverTime=$serverTime, " +
                "minimumDeliveryTime=$minimumDeliveryTime)"
    }
}
