package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first eleven fields are non-null in Kotlin but not checked by Gson, so an absent key still
 * leaves null. items holds untyped elements: Gson gives maps, lists, strings, booleans or doubles.
 * totalOrderAmount is a Double, as in HomeRecentOrder, so a fractional amount like 12.5 parses.
 */
data class HomeRcntOrder_Feedbacktransaction(
    @Expose
    @SerializedName("deliveryType")
    var deliveryType: String,
    @Expose
    @SerializedName("favorite")
    var favorite: Boolean,
    @Expose
    @SerializedName("feedBackGiven")
    var feedBackGiven: Boolean,
    @Expose
    @SerializedName("items")
    var items: List<Any>,
    @Expose
    @SerializedName("nofLineItems")
    var nofLineItems: Int,
    @Expose
    @SerializedName("productNames")
    var productNames: List<String>,
    @Expose
    @SerializedName("totalOrderAmount")
    var totalOrderAmount: Double,
    @Expose
    @SerializedName("txnDate")
    var txnDate: String,
    @Expose
    @SerializedName("txnId")
    var txnId: String,
    @Expose
    @SerializedName("txnOid")
    var txnOid: Int,
    @Expose
    @SerializedName("txnStatus")
    var txnStatus: String,
    @Expose
    @SerializedName("subscription")
    var subscription: Boolean?,
    @Expose
    @SerializedName("txnType")
    var txnType: String?,
    @Expose
    @SerializedName("cardName")
    var cardName: String?,
    @Expose
    @SerializedName("cardSenderName")
    var cardSenderName: String?,
    @Expose
    @SerializedName("cardSenderPhoneNo")
    var cardSenderPhoneNo: String?,
    @Expose
    @SerializedName("cardSenderEmailId")
    var cardSenderEmailId: String?,
    @Expose
    @SerializedName("appCardImage")
    var appCardImage: String?,
    @Expose
    @SerializedName("portalCardImage")
    var portalCardImage: String?,
    @Expose
    @SerializedName("cardTitle")
    var cardTitle: String?,
    @Expose
    @SerializedName("cardKey")
    var cardKey: String?,
    @Expose
    @SerializedName("shopName")
    var shopName: String?
)
