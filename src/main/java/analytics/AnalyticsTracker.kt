/*
 * Sends named analytics events to the MoEngage SDK, one public method per user action, each
 * turning its nullable arguments into event attributes. Every method builds a fresh Properties
 * object, so no attribute state is shared between calls and the methods can be called in any
 * order. Attribute names and event names are read from AnalyticsKeys, aliased locally as keys. The
 * event is always sent with the context from TSBApplication.appContext(). Several events reuse the
 * same attribute keys with different value types, so a dashboard filter on one key can see mixed
 * types across events.
 */
package analytics

import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.evnemex.app.core.application.TSBApplication
import org.json.JSONArray
import java.util.Date

object AnalyticsTracker {

    /**
     * Records a favourite with only the product id and name. Either value may be null because it
     * is passed to addAttribute unchanged.
     */
    fun trackAddToFavourite(productId: String?, productName: String?) {
        val properties = Properties()
        val keys = AnalyticsKeys
        properties.addAttribute(keys.productIdKey, productId)
        properties.addAttribute(keys.productNameKey, productName)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext() , keys.addToFavouriteEvent, properties)
    }

    /**
     * All five values are forwarded as given. Price stays a Double and quantity an Int, so numeric
     * typing is kept in the event rather than turned into text.
     */
    fun trackAddToCart(addedFrom: String?, productId: String?, productName: String?, productPrice: Double?, productQuantity: Int?) {
        val properties = Properties()
        val keys = AnalyticsKeys
        properties.addAttribute(keys.addedFromKey, addedFrom)
        properties.addAttribute(keys.productIdKey, productId)
        properties.addAttribute(keys.productNameKey, productName)
        properties.addAttribute(keys.productPriceKey, productPrice)
        properties.addAttribute(keys.productQuantityKey, productQuantity)

        // Same property keys as trackViewProduct, plus addedFrom, but sent under addToCartEvent.
        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(), keys.addToCartEvent, properties)
    }
    /**
     * The optIn flag is the only attribute of this event and is stored under screenMenuKey.
     */
    fun trackViewScreenMenu(optIn: Boolean){
        val properties = Properties()
        val keys= AnalyticsKeys
        properties.addAttribute(keys.screenMenuKey,optIn)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.viewScreenMenuEvent,properties)
    }

    /**
     * The subscribed flag is stored under clickOrderKey rather than under a key named after
     * subscription, so anything that reads this event must look under that key.
     */
    fun trackOpenMenu(subscribed:Boolean){
        val properties=Properties()
        val keys=AnalyticsKeys
        properties.addAttribute(keys.clickOrderKey,subscribed)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.openMenuEvent,properties)
    }
    /**
     * Same shape as trackViewScreenMenu: one Boolean stored under screenPayKey and sent under
     * viewScreenPayEvent.
     */
    fun trackViewScreenPay(optIn: Boolean){
        val properties = Properties()
        val keys=AnalyticsKeys
        properties.addAttribute(keys.screenPayKey,optIn)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.viewScreenPayEvent,properties)
    }
    /**
     * The blog id is an Int? and is added as a number, with the title stored alongside it.
     */
    fun trackOpenBlog(id:Int?,title:String?){
        val  properties=Properties()
        val keys=AnalyticsKeys
        properties.addAttribute(keys.idKey,id)
        properties.addAttribute(keys.titleKey,title)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.openBlogEvent,properties)
    }
    /**
     * Takes datetime as a Date and totalPrice as a String, while trackOrder uses a String and a
     * Double for the same keys. As a result, datetimeKey and totalPriceKey carry different types
     * depending on the event.
     */
    fun trackOrderFailed(
        orderId: String?,
        storeId: String?,
        channel: String?,
        datetime: Date?,
        paymentMethod: String?,
        totalPrice: String?,
        tax: Double?,
        failureReason: String?
    ) {
        val properties = Properties()
        val keys = AnalyticsKeys
        properties.addAttribute(keys.orderIdKey, orderId)
        properties.addAttribute(keys.storeIdKey, storeId)
        properties.addAttribute(keys.channelKey, channel)
        properties.addAttribute(keys.datetimeKey, datetime)
        properties.addAttribute(keys.paymentMethodKey, paymentMethod)
        properties.addAttribute(keys.totalPriceKey, totalPrice)
        properties.addAttribute(keys.taxKey, tax)
        properties.addAttribute(keys.failureReasonKey, failureReason)

        // Same fields as trackPaymentFailed; only the event name differs.
        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(), keys.orderFailedEvent, properties)
    }
    /**
     * Builds the purchase event from scalar order fields plus three array fields. The arrays must
     * be converted before they can be sent as list attributes.
     */
    fun trackOrder(orderId:String?,storeId:String?,channel:String?,
                   datetime:String?,productIds:Array<String>?,productNames:Array<String>?,tier:String?,
                   paymentMethod:String?,discount:Double?,totalPrice:Double?,tax:Double?,offers:Array<String>?
    ){
        val properties= Properties()
        val keys= AnalyticsKeys

        properties.addAttribute(keys.orderIdKey,orderId)
        properties.addAttribute(keys.storeIdKey,storeId)
        properties.addAttribute(keys.channelKey,channel)
        properties.addAttribute(keys.datetimeKey,datetime)
        // A non-null array is wrapped in a JSONArray. For example, ["A1","B2"] becomes a
        // two-element JSON list. A null array skips let and is passed on as null.
        val product= productIds?.let { JSONArray(it) }
        // productIdKey holds a list here, but the product events store a single String under it.
        properties.addAttribute(keys.productIdKey,product)
        val productNames= productNames?.let { JSONArray(it) }
        // Uses productNamesKey, a separate key from the productNameKey used by the single-product
        // events.
        properties.addAttribute(keys.productNamesKey,productNames)
        properties.addAttribute(keys.tierKey,tier)
        properties.addAttribute(keys.paymentMethodKey,paymentMethod)
        properties.addAttribute(keys.discountKey,discount)
        properties.addAttribute(keys.totalPriceKey,totalPrice)
        properties.addAttribute(keys.taxKey,tax)
        // Offers go through the same null-preserving JSONArray conversion as the product ids.
        val offer=offers?.let { JSONArray(it) }
        properties.addAttribute(keys.offersKey,offer)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.purchaseEvent,properties)
    }
    fun trackPaymentFailed(
        orderId: String?,
        storeId: String?,
        channel: String?,
        datetime: Date?,
        paymentMethod: String?,
        totalPrice: String?,
        tax: Double?,
        failureReason: String?
    ) {
        val properties = Properties()
        val keys = AnalyticsKeys
        properties.addAttribute(keys.orderIdKey, orderId)
        properties.addAttribute(keys.storeIdKey, storeId)
        properties.addAttribute(keys.channelKey, channel)
        properties.addAttribute(keys.datetimeKey, datetime)
        properties.addAttribute(keys.paymentMethodKey, paymentMethod)
        properties.addAttribute(keys.totalPriceKey, totalPrice)
        properties.addAttribute(keys.taxKey, tax)
        properties.addAttribute(keys.failureReasonKey, failureReason)

        // Same fields as trackOrderFailed, sent under paymentFailedEvent instead.
        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(), keys.paymentFailedEvent, properties)
    }

    /**
     * Sends the card order with three attributes. Amount is kept as a Double.
     */
    fun trackDigitalCardPurchase(orderId: String?,cardType: String?,amount: Double?){
        val properties=Properties()
        val keys=AnalyticsKeys
        properties.addAttribute(keys.orderIdKey,orderId)
        properties.addAttribute(keys.cardTypeKey,cardType)
        properties.addAttribute(keys.amountKey,amount)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.purchaseDigitalCardEvent,properties)
    }
    /**
     * Recipient email and mobile are sent as plain attribute values with no formatting applied.
     */
    fun trackGiftCardPurchase(orderId: String?,cardType: String?,amount: Double?,recipientEmail:String?,recipientMobile:String?){
        val properties=Properties()
        val keys= AnalyticsKeys
        properties.addAttribute(keys.orderIdKey,orderId)
        properties.addAttribute(keys.cardTypeKey,cardType)
        properties.addAttribute(keys.amountKey,amount)
        properties.addAttribute(keys.recipientEmailKey,recipientEmail)
        properties.addAttribute(keys.recipientMobileKey,recipientMobile)

        // Same fields as trackDigitalCardPurchase plus recipient email and mobile, sent as a separate
        // event.
        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.purchaseGiftCardEvent,properties)
    }
    /**
     * The two reachability values and the referral code are passed through as Strings, null
     * included.
     */
    fun trackSignUp(emailReachability: String?,smsReachability: String?,referralCode: String?){
        val properties=Properties()
        val keys=AnalyticsKeys
        properties.addAttribute(keys.emailReachabilityKey,emailReachability)
        properties.addAttribute(keys.smsReachabilityKey,smsReachability)
        properties.addAttribute(keys.referralCodeKey,referralCode)

        MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.successfulSignUpEvent,properties)
    }
  /**
   * Has no order id, unlike the card purchase events. Only amount and card type are attached.
   */
  fun trackLoadCard(amount: Double?,cardType: String?){
      val properties=Properties()
      val keys=AnalyticsKeys
      properties.addAttribute(keys.amountKey,amount)
      properties.addAttribute(keys.cardTypeKey,cardType)

      MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.loadCardEvent,properties)
  }
 fun trackViewProduct(
     productId: String?,
     productName: String?,
     productPrice: Double?,
     productQuantity: Int?
 ){
     val properties=Properties()
     val keys=AnalyticsKeys
     properties.addAttribute(keys.productIdKey,productId)
     properties.addAttribute(keys.productNameKey,productName)
     properties.addAttribute(keys.productPriceKey,productPrice)
     properties.addAttribute(keys.productQuantityKey,productQuantity)

     // Carries the same four product fields as trackAddToCart, without addedFrom.
     MoEAnalyticsHelper.trackEvent(TSBApplication.appContext(),keys.viewProductEvent,properties)
 }



    }
