/*
 * Represents one past order transaction as parsed by Gson, with identifiers, a date, a total,
 * delivery and status text, product names, nested RecentOrderItem lines, optional card fields and
 * flags. Equality and hashing walk every field in declaration order. Missing keys leave primitives
 * at 0, 0.0 or false and nullable strings at null, but leave the lateinit text and list fields
 * unset. Several fields are private with no accessors, so they count toward equality but cannot be
 * read from outside.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecentOrderTransaction {

    @SerializedName("txnOid")
    @Expose
    private var txnOid:Int =0
    /**
     * This must be present in the JSON. As with txnId, deliveryType, txnStatus, productNames and
     * items, an unset value makes equals, hashCode and toString throw.
     */
    @SerializedName("txnDate")
    @Expose
    lateinit var txnDate:String
    @SerializedName("totalOrderAmount")
    @Expose
    var totalOrderAmount:Double=0.0
    @SerializedName("txnId")
    @Expose
    lateinit var txnId:String
    @SerializedName("deliveryType")
    @Expose
    lateinit var deliveryType:String
    @SerializedName("subscription")
    @Expose
    var subscription:Boolean=false
    @SerializedName("txnStatus")
    @Expose
    lateinit var txnStatus:String
    @SerializedName("productNames")
    @Expose
    lateinit var productNames:List<String>
    @SerializedName("items")
    @Expose
    lateinit var items:List<RecentOrderItem>
    @SerializedName("feedBackGiven")
    @Expose
    private var feedBackGiven:Boolean=false
    /**
     * This field and the card fields after it are nullable and default to null, so replies without
     * card details still parse, compare and hash.
     */
    @SerializedName("txnType")
    @Expose
    var txnType:String?=null
    @SerializedName("cardName")
    @Expose
    var cardName:String?=null
    @SerializedName("eventName")
    @Expose
    var eventName:String?=null
    @SerializedName("cardSenderName")
    @Expose
    private var cardSenderName:String?=null
    @SerializedName("cardSenderPhoneNo")
    @Expose
    private var cardSenderPhoneNo:String?=null
    @SerializedName("cardSenderEmailId")
    @Expose
    private var cardSenderEmailId:String?=null
    @SerializedName("appCardImage")
    @Expose
    var appCardImage:String?=null
    @SerializedName("portalCardImage")
    @Expose
    private var portalCardImage:String?=null
    @SerializedName("cardTitle")
    @Expose
    private var cardTitle:String?=null
    @SerializedName("cardKey")
    @Expose
    private var cardKey:String?=null
    @SerializedName("favorite")
    @Expose
    var favorite:Boolean=false
    @SerializedName("nofLineItems")
    @Expose
    var nofLineItems:Int=0
    /**
     * Gson matches the isRefunded key through the annotation on the field, whatever accessor names
     * Kotlin gives the property.
     */
    @SerializedName("isRefunded")
    @Expose
    var isRefunded:Boolean=false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentOrderTransaction) return false

        if (txnOid != other.txnOid) return false
        if (txnDate != other.txnDate) return false
        // Compared with Double's total order, so 0.0 and -0.0 differ and NaN equals NaN, in line
        // with the Double.hashCode used below.
        if (totalOrderAmount.compareTo(other.totalOrderAmount) != 0) return false
        if (txnId != other.txnId) return false
        if (deliveryType != other.deliveryType) return false
        if (subscription != other.subscription) return false
        if (txnStatus != other.txnStatus) return false
        // List equality is order-sensitive and element-wise, so the same items in another order
        // make two transactions unequal.
        if (productNames != other.productNames) return false
        if (items != other.items) return false
        if (feedBackGiven != other.feedBackGiven) return false
        if (txnType != other.txnType) return false
        if (cardName != other.cardName) return false
        if (eventName != other.eventName) return false
        if (cardSenderName != other.cardSenderName) return false
        if (cardSenderPhoneNo != other.cardSenderPhoneNo) return false
        if (cardSenderEmailId != other.cardSenderEmailId) return false
        if (appCardImage != other.appCardImage) return false
        if (portalCardImage != other.portalCardImage) return false
        if (cardTitle != other.cardTitle) return false
        if (cardKey != other.cardKey) return false
        if (favorite != other.favorite) return false
        if (nofLineItems != other.nofLineItems) return false
        if (isRefunded != other.isRefunded) return false

        return true
    }

    /**
     * Combines fields as 31 * running result + field hash, in the same order as equals, so equal
     * transactions hash alike.
     */
    override fun hashCode(): Int {
        var result = txnOid.hashCode()
        result = 31 * result + txnDate.hashCode()
        result = 31 * result + totalOrderAmount.hashCode()
        result = 31 * result + txnId.hashCode()
        result = 31 * result + deliveryType.hashCode()
        // Booleans add 1 or 0 rather than Boolean.hashCode values; for example, subscription true
        // on a running result r gives 31 * r + 1.
        result = 31 * result + (if (subscription) 1 else 0)
        result = 31 * result + txnStatus.hashCode()
        result = 31 * result + productNames.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (if (feedBackGiven) 1 else 0)
        // A null optional field adds 0. An empty txnType string also hashes to 0, so both add the
        // same amount, though equals still tells them apart.
        result = 31 * result + (txnType?.hashCode() ?: 0)
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (cardSenderName?.hashCode() ?: 0)
        result = 31 * result + (cardSenderPhoneNo?.hashCode() ?: 0)
        result = 31 * result + (cardSenderEmailId?.hashCode() ?: 0)
        result = 31 * result + (appCardImage?.hashCode() ?: 0)
        result = 31 * result + (portalCardImage?.hashCode() ?: 0)
        result = 31 * result + (cardTitle?.hashCode() ?: 0)
        result = 31 * result + (cardKey?.hashCode() ?: 0)
        result = 31 * result + (if (favorite) 1 else 0)
        result = 31 * result + nofLineItems.hashCode()
        result = 31 * result + (if (isRefunded) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RecentOrderTransaction(txnOid=$txnOid, txnDate=$txnDate, totalOrderAmount=$totalOrderAmount, txnId=$txnId, deliveryType=$deliveryType, subscription=$subscription, txnStatus=$txnStatus, productNames=$productNames, items=$items, feedBackGiven=$feedBackGiven, txnType=$txnType, cardName=$cardName, eventName=$eventName, cardSenderName=$cardSenderName, cardSenderPhoneNo=$cardSenderPhoneNo, cardSenderEmailId=$cardSenderEmailId, appCardImage=$appCardImage, portalCardImage=$portalCardImage, cardTitle=$cardTitle, cardKey=$cardKey, favorite=$favorite, nofLineItems=$nofLineItems, isRefunded=$isRefunded)"
    }


}
