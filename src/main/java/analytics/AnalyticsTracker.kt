package analytics

import com.moengage.core.e_2
import com.evnemex.app.core.application.TSBApplication
import ea.b_2
import org.json.JSONArray
import java.util.Date

/**
 * Each method builds a fresh property set, adds its fields under keys from AnalyticsKeys, and
 * sends one event through the application context, so it can run without an Activity.
 */
object AnalyticsTracker {

    fun trackUserName(productId: String?, productName: String?) {
        val properties = e_2()
        val keys = AnalyticsKeys
        properties.b(keys.productIdKey, productId)
        properties.b(keys.productNameKey, productName)

        // Nullable arguments are handed to the property set as received; this object does no null
        // filtering.
        b_2.a_5.s(TSBApplication.appContext() , keys.addToFavouriteEvent, properties)
    }

    fun trackProductEvent(addedFrom: String?, productId: String?, productName: String?, productPrice: Double?, productQuantity: Int?) {
        val properties = e_2()
        val keys = AnalyticsKeys
        properties.b(keys.addedFromKey, addedFrom)
        properties.b(keys.productIdKey, productId)
        properties.b(keys.productNameKey, productName)
        properties.b(keys.productPriceKey, productPrice)
        properties.b(keys.productQuantityKey, productQuantity)

        // Same property keys as trackUserSegment, plus addedFrom, but sent under addToCartEvent.
        b_2.a_5.s(TSBApplication.appContext(), keys.addToCartEvent, properties)
    }
    fun trackPushOptIn(optIn: Boolean){
        val properties = e_2()
        val keys= AnalyticsKeys
        properties.b(keys.screenMenuKey,optIn)

        b_2.a_5.s(TSBApplication.appContext(),keys.viewScreenMenuEvent,properties)
    }

    fun trackEmailSubscription(subscribed:Boolean){
        val properties=e_2()
        val keys=AnalyticsKeys
        properties.b(keys.clickOrderEvent,subscribed)

        b_2.a_5.s(TSBApplication.appContext(),keys.openMenuEvent,properties)
    }
    fun trackSmsOptIn(optIn: Boolean){
        val properties = e_2()
        val keys=AnalyticsKeys
        properties.b(keys.screenPayKey,optIn)

        b_2.a_5.s(TSBApplication.appContext(),keys.viewScreenPayEvent,properties)
    }
    fun trackUserDetails(id:Int?,title:String?){
        val  properties=e_2()
        val keys=AnalyticsKeys
        properties.b(keys.idKey,id)
        properties.b(keys.titleKey,title)

        b_2.a_5.s(TSBApplication.appContext(),keys.openBlogEvent,properties)
    }
    fun trackTransaction(
        orderId: String?,
        storeId: String?,
        channel: String?,
        datetime: Date?,
        paymentMethod: String?,
        totalPrice: String?,
        tax: Double?,
        failureReason: String?
    ) {
        val properties = e_2()
        val keys = AnalyticsKeys
        properties.b(keys.orderIdKey, orderId)
        properties.b(keys.storeIdKey, storeId)
        properties.b(keys.channelKey, channel)
        // A Date goes in here, while trackOrder sends datetime as a String; the value keeps its
        // own type in the event.
        properties.b(keys.datetimeKey, datetime)
        properties.b(keys.paymentMethodKey, paymentMethod)
        // totalPrice arrives as a String in this event but as a Double in trackOrder.
        properties.b(keys.totalPriceKey, totalPrice)
        properties.b(keys.taxKey, tax)
        properties.b(keys.failureReasonKey, failureReason)

        // Same fields as trackTransactionUpdate; only the event name differs.
        b_2.a_5.s(TSBApplication.appContext(), keys.orderFailedEvent, properties)
    }
    fun trackOrder(orderId:String?,storeId:String?,channel:String?,
                   datetime:String?,productIds:Array<String>?,productNames:Array<String>?,tier:String?,
                   paymentMethod:String?,discount:Double?,totalPrice:Double?,tax:Double?,offers:Array<String>?
    ){
        val properties= e_2()
        val keys= AnalyticsKeys

        properties.b(keys.orderIdKey,orderId)
        properties.b(keys.storeIdKey,storeId)
        properties.b(keys.channelKey,channel)
        properties.b(keys.datetimeKey,datetime)
        // Wrapped as a JSON array so each id becomes one element, in array order, under a single
        // key.
        val product= JSONArray(productIds)
        properties.b(keys.productIdKey,product)
        // The local shadows the productNames parameter; from here on the name refers to the JSON
        // array.
        val productNames= JSONArray(productNames)
        properties.b(keys.productNamesKey,productNames)
        properties.b(keys.tierKey,tier)
        properties.b(keys.paymentMethodKey,paymentMethod)
        properties.b(keys.discountKey,discount)
        properties.b(keys.totalPriceKey,totalPrice)
        properties.b(keys.taxKey,tax)
        // Offers are sent as a JSON array in array order, like product ids and names.
        val offer=JSONArray(offers)
        properties.b(keys.offersKey,offer)

        b_2.a_5.s(TSBApplication.appContext(),keys.purchaseEvent,properties)
    }
    fun trackTransactionUpdate(
        orderId: String?,
        storeId: String?,
        channel: String?,
        datetime: Date?,
        paymentMethod: String?,
        totalPrice: String?,
        tax: Double?,
        failureReason: String?
    ) {
        val properties = e_2()
        val keys = AnalyticsKeys
        properties.b(keys.orderIdKey, orderId)
        properties.b(keys.storeIdKey, storeId)
        properties.b(keys.channelKey, channel)
        properties.b(keys.datetimeKey, datetime)
        properties.b(keys.paymentMethodKey, paymentMethod)
        properties.b(keys.totalPriceKey, totalPrice)
        properties.b(keys.taxKey, tax)
        properties.b(keys.failureReasonKey, failureReason)

        // Same fields as trackTransaction, sent under paymentFailedEvent instead.
        b_2.a_5.s(TSBApplication.appContext(), keys.paymentFailedEvent, properties)
    }

    fun trackProductViewed(orderId: String?,cardType: String?,amount: Double?){
        val properties=e_2()
        val keys=AnalyticsKeys
        properties.b(keys.orderIdKey,orderId)
        properties.b(keys.cardTypeKey,cardType)
        properties.b(keys.amountKey,amount)

        b_2.a_5.s(TSBApplication.appContext(),keys.purchaseDigitalCardEvent,properties)
    }
    fun trackProductPurchased(orderId: String?,cardType: String?,amount: Double?,recipientEmail:String?,recipientMobile:String?){
        val properties=e_2()
        val keys= AnalyticsKeys
        properties.b(keys.orderIdKey,orderId)
        properties.b(keys.cardTypeKey,cardType)
        properties.b(keys.amountKey,amount)
        properties.b(keys.recipientEmailKey,recipientEmail)
        properties.b(keys.recipientMobileKey,recipientMobile)

        // Same fields as trackProductViewed plus recipient email and mobile, sent as a separate
        // event.
        b_2.a_5.s(TSBApplication.appContext(),keys.purchaseGiftCardEvent,properties)
    }
    fun trackSubscription(emailReachability: String?,smsReachability: String?,referralCode: String?){
        val properties=e_2()
        val keys=AnalyticsKeys
        properties.b(keys.emailReachabilityKey,emailReachability)
        properties.b(keys.smsReachabilityKey,smsReachability)
        properties.b(keys.referralCodeKey,referralCode)

        b_2.a_5.s(TSBApplication.appContext(),keys.successfulSignUpEvent,properties)
    }
  fun trackWalletBalance(amount: Double?,cardType: String?){
      val properties=e_2()
      val keys=AnalyticsKeys
      properties.b(keys.amountKey,amount)
      properties.b(keys.cardTypeKey,cardType)

      b_2.a_5.s(TSBApplication.appContext(),keys.loadCardEvent,properties)
  }
 fun trackUserSegment(
     productId: String?,
     productName: String?,
     productPrice: Double?,
     productQuantity: Int?
 ){
     val properties=e_2()
     val keys=AnalyticsKeys
     properties.b(keys.productIdKey,productId)
     properties.b(keys.productNameKey,productName)
     properties.b(keys.productPriceKey,productPrice)
     properties.b(keys.productQuantityKey,productQuantity)

     // Carries the same four product fields as trackProductEvent, without addedFrom.
     b_2.a_5.s(TSBApplication.appContext(),keys.viewProductEvent,properties)
 }



    }
