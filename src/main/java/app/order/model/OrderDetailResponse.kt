/*
 * Models one order's full detail as decoded from JSON and lets it travel between Android
 * components as a Parcelable. Gson maps each JSON key named in @SerializedName onto a constructor
 * property, and kotlinx.parcelize builds parcel writing and reading from the same primary
 * constructor, so a new constructor property is picked up by both but must be added by hand to
 * equals, hashCode and toString, which walk every property in constructor order. The two update
 * methods overwrite status fields in place, and since those fields take part in equals and
 * hashCode, an instance compares and hashes differently after either call.
 */
package app.order.model

import android.os.Parcelable
import app.api.model.DeliveryAddress
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class OrderDetailResponse(
        @Expose
        @SerializedName("creationTime")
        val creationTime: Long,

        @Expose
        @SerializedName("items")
        val items: List<OrderDetailItem>,

        @Expose
        @SerializedName("lastUpdateTime")
        val lastUpdateTime: Long,

        @Expose
        @SerializedName("orderId")
        val orderId: Long,

        @Expose
        @SerializedName("orderStatus")
        var orderStatus: String,

        @Expose
        @SerializedName("paymentId")
        val paymentId: @RawValue Any,

        @Expose
        @SerializedName("state")
        var state: String,

        @Expose
        @SerializedName("shopId")
        val shopId: Int,

        @Expose
        @SerializedName("title")
        val title: String,

        @Expose
        @SerializedName("description")
        val description: String,

        @Expose
        @SerializedName("postOrderDesc")
        val postOrderDesc: String,

        @Expose
        @SerializedName("store")
        val store: OrderDetailStore,

        @Expose
        @SerializedName("feedbackRating")
        var feedbackRating: Int,

        @Expose
        @SerializedName("feedbackComment")
        var feedbackComment: String,

        @Expose
        @SerializedName("subTotal")
        private var subTotal: Double?,

        @Expose
        @SerializedName("discount")
        val discount: Int,

        @Expose
        @SerializedName("couponName")
        val couponName: String,

        @Expose
        @SerializedName("orderInstructions")
        val orderInstructions: String,

        @Expose
        @SerializedName("txnDate")
        var txnDate: String?,

        @Expose
        @SerializedName("isSubscription")
        val isSubscription: Boolean,

        @Expose
        @SerializedName("feedbackSubmitted")
        var feedbackSubmitted: Boolean,

        @Expose
        @SerializedName("riderStatus")
        val riderStatus: String,

        @Expose
        @SerializedName("riderDetails")
        var riderDetails: RiderDetails,

        @Expose
        @SerializedName("statusMessage")
        var statusMessage: String,


        @Expose
        @SerializedName("txnType")
        var orderType: String,

        @Expose
        @SerializedName("deliveryAddress")
        var deliveryAddress: DeliveryAddress,

        @Expose
        @SerializedName("estimatedTime")
        var estimatedTime: String,

        @Expose
        @SerializedName("deliveryCharge")
        var deliveryCharge: DeliveryCharge?,

        @Expose
        @SerializedName("discountAmount")
        var discountAmount: DiscountAmount?,

        @Expose
         @SerializedName("orderNetAmount")
         var orderNetAmount: NetAmount?,

        @Expose
        @SerializedName("packagingCharge")
        var packagingCharge: PackagingCharge?,

        @Expose
        @SerializedName("subtotal")
        var subtotal: Subtotal?,


        @Expose
        @SerializedName("taxes")
        var taxes: Taxes?,

        @Expose
        @SerializedName("totalBasePrice")
        var totalBasePrice: TotalOrderAmount?,

        @Expose
        @SerializedName("totalOrderAmount")
        var totalOrderAmount: TotalOrderAmount?,

        @Expose
        @SerializedName("totalTax")
        var totalTax: TotalTax?,

        @Expose
        @SerializedName("orderTime")
        var orderTime: String?,

        @Expose
        @SerializedName("serverTime")
        var serverTime: String?,

        @Expose
        @SerializedName("refundDetails")
        var refundDetails: List<RefundDetail>,

        @Expose
        @SerializedName("minimumDeliveryTime")
        val minimumDeliveryTime: String?,

        @Expose
        @SerializedName("distanceFromPOS")
        var distanceFromPOS: Double?,

        @Expose
        @SerializedName("ticketingTypeSubscription")
        var ticketingTypeSubscription: Boolean?,

        @Expose
        @SerializedName("storeSelection")
        var storeSelection: Boolean?,

        @Expose
        @SerializedName("isAvailFlag")
        var isAvailFlag: Boolean?,

        @Expose
        @SerializedName("howToAvail")
        val howToAvail: HowToAvail


) : Parcelable {
    // The track screen writes the live status it last saw before handing the order on.
    fun updateOrderStatus(status: String) { orderStatus = status }
    // Sets state, the field read from the JSON key "state", not orderStatus, which
    // updateOrderStatus writes. Either call changes hashCode, so an instance held in a hash-based
    // set or as a map key must be removed before the update and added again after it.
    fun updateTxnStatus(status: String) { state = status }
    // Equal only to another OrderDetailResponse whose every constructor property matches, checked
    // one at a time in declaration order and returning false at the first difference. Nested
    // objects such as store, riderDetails and deliveryAddress are compared with their own equals,
    // so the comparison is deep only as far as those types define it.
    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits before the long property walk.
        if (this === other) return true

        // The is-check rejects null and every other type, and smart-casts other so its properties
        // can be read below.
        if (other !is OrderDetailResponse) return false

        if (creationTime != other.creationTime) return false
        // List equality needs the same size and pairwise equal elements in the same order, so the
        // same items in another order compare unequal.
        if (items != other.items) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (orderId != other.orderId) return false
        if (orderStatus != other.orderStatus) return false
        // paymentId is typed Any, so this uses whatever equals its runtime class provides; for
        // example an Int 5 and a Long 5 are unequal.
        if (paymentId != other.paymentId) return false
        if (state != other.state) return false
        if (shopId != other.shopId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (postOrderDesc != other.postOrderDesc) return false
        if (store != other.store) return false
        if (feedbackRating != other.feedbackRating) return false
        if (feedbackComment != other.feedbackComment) return false
        // The private Double subTotal and the Subtotal object subtotal checked further down are
        // separate properties from separate JSON keys, and both must match.
        if (subTotal != other.subTotal) return false
        if (discount != other.discount) return false
        if (couponName != other.couponName) return false
        if (orderInstructions != other.orderInstructions) return false
        if (txnDate != other.txnDate) return false
        if (isSubscription != other.isSubscription) return false
        if (feedbackSubmitted != other.feedbackSubmitted) return false
        if (riderStatus != other.riderStatus) return false
        if (riderDetails != other.riderDetails) return false
        if (statusMessage != other.statusMessage) return false
        if (orderType != other.orderType) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (estimatedTime != other.estimatedTime) return false
        if (deliveryCharge != other.deliveryCharge) return false
        if (discountAmount != other.discountAmount) return false
        if (orderNetAmount != other.orderNetAmount) return false
        if (packagingCharge != other.packagingCharge) return false
        if (subtotal != other.subtotal) return false
        if (taxes != other.taxes) return false
        if (totalBasePrice != other.totalBasePrice) return false
        if (totalOrderAmount != other.totalOrderAmount) return false
        if (totalTax != other.totalTax) return false
        if (orderTime != other.orderTime) return false
        if (serverTime != other.serverTime) return false
        if (refundDetails != other.refundDetails) return false
        if (minimumDeliveryTime != other.minimumDeliveryTime) return false
        if (distanceFromPOS != other.distanceFromPOS) return false
        if (ticketingTypeSubscription != other.ticketingTypeSubscription) return false
        if (storeSelection != other.storeSelection) return false
        if (isAvailFlag != other.isAvailFlag) return false
        if (howToAvail != other.howToAvail) return false

        // Reached only when every check above passed.
        return true
    }

    // Folds every property in the same order as equals: it starts from creationTime's hash, then
    // for each next property multiplies the running value by 31 and adds that property's hash,
    // with Int overflow wrapping silently. Example: creationTime 5 hashes to 5 and an empty items
    // list hashes to 1, giving 31 × 5 + 1 = 156 before lastUpdateTime is folded in. Only
    // properties compared in equals may be folded here, or equal orders could hash differently.
    override fun hashCode(): Int {
        // Long.hashCode XORs the upper and lower 32 bits, so a small positive value such as 5
        // hashes to itself.
        var result = creationTime.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + paymentId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + postOrderDesc.hashCode()
        result = 31 * result + store.hashCode()
        result = 31 * result + feedbackRating.hashCode()
        result = 31 * result + feedbackComment.hashCode()
        // A null nullable property contributes 0, the same as a value whose hash is 0.
        result = 31 * result + (subTotal?.hashCode() ?: 0)
        result = 31 * result + discount.hashCode()
        result = 31 * result + couponName.hashCode()
        result = 31 * result + orderInstructions.hashCode()
        result = 31 * result + (txnDate?.hashCode() ?: 0)
        // Non-null Booleans add 1 or 0 here, while the nullable Booleans further down use
        // Boolean.hashCode(); both stay consistent with equals, which compares the values
        // directly.
        result = 31 * result + (if (isSubscription) 1 else 0)
        result = 31 * result + (if (feedbackSubmitted) 1 else 0)
        result = 31 * result + riderStatus.hashCode()
        result = 31 * result + riderDetails.hashCode()
        result = 31 * result + statusMessage.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + estimatedTime.hashCode()
        result = 31 * result + (deliveryCharge?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (orderNetAmount?.hashCode() ?: 0)
        result = 31 * result + (packagingCharge?.hashCode() ?: 0)
        result = 31 * result + (subtotal?.hashCode() ?: 0)
        result = 31 * result + (taxes?.hashCode() ?: 0)
        result = 31 * result + (totalBasePrice?.hashCode() ?: 0)
        result = 31 * result + (totalOrderAmount?.hashCode() ?: 0)
        result = 31 * result + (totalTax?.hashCode() ?: 0)
        result = 31 * result + (orderTime?.hashCode() ?: 0)
        result = 31 * result + (serverTime?.hashCode() ?: 0)
        result = 31 * result + refundDetails.hashCode()
        result = 31 * result + (minimumDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (distanceFromPOS?.hashCode() ?: 0)
        result = 31 * result + (ticketingTypeSubscription?.hashCode() ?: 0)
        result = 31 * result + (storeSelection?.hashCode() ?: 0)
        result = 31 * result + (isAvailFlag?.hashCode() ?: 0)
        result = 31 * result + howToAvail.hashCode()
        // Nothing is cached, so each call walks every property again.
        return result
    }

    override fun toString(): String {
        // Prints every property as name=value in constructor order, with orderType labelled
        // txnType after its JSON key; nested objects and lists print through their own toString.
        return "OrderDetailResponse(" +
                "creationTime=$creationTime, items=$items, lastUpdateTime=$lastUpdateTime, orderId=$orderId, " +
                "orderStatus=$orderStatus, paymentId=$paymentId, state=$state, shopId=$shopId, title=$title, " +
                "description=$description, postOrderDesc=$postOrderDesc, store=$store, " +
                "feedbackRating=$feedbackRating, feedbackComment=$feedbackComment, " +
                "subTotal=$subTotal, discount=$discount, couponName=$couponName, orderInstructions=$orderInstructions, " +
                "txnDate=$txnDate, isSubscription=$isSubscription, feedbackSubmitted=$feedbackSubmitted, riderStatus=$riderStatus, " +
                "riderDetails=$riderDetails, statusMessage=$statusMessage, txnType=$orderType, deliveryAddress=$deliveryAddress, " +
                "estimatedTime=$estimatedTime, deliveryCharge=$deliveryCharge, discountAmount=$discountAmount, " +
                "orderNetAmount=$orderNetAmount, packagingCharge=$packagingCharge, subtotal=$subtotal, taxes=$taxes, " +
                "totalBasePrice=$totalBasePrice, totalOrderAmount=$totalOrderAmount, totalTax=$totalTax, " +
                "orderTime=$orderTime, serverTime=$serverTime, refundDetails=$refundDetails, minimumDeliveryTime=$minimumDeliveryTime, " +
                "distanceFromPOS=$distanceFromPOS, ticketingTypeSubscription=$ticketingTypeSubscription, " +
                "storeSelection=$storeSelection, isAvailFlag=$isAvailFlag, howToAvail=$howToAvail" +
                ")"
    }


}
