/*
 * Holds the fixed strings that analytics calls share: property keys for user profiles and events,
 * screen names, event names, subscription status values and text forms of true and false. Every
 * entry is a plain val on a singleton object, so callers read it directly with no setup or call
 * order. Case, spaces and underscores are part of each value, so changing a single character
 * produces a different name.
 */
package analytics

object AnalyticsKeys {
    /** Profile properties*/
    val emailKey="email"
    val phoneKey="phone"
    val dateOfBirthKey="date_of_birth"
    val genderKey="gender"
    val firstNameKey="first_name"
    val lastNameKey="last_name"
    val emailReachabilityKey="email_reachability"
    val smsReachabilityKey="sms_reachability"
    val referralCodeKey="referral_code"
    /**
     * These two are values for a property rather than property keys, although they sit in the
     * profile group.
     */
    val subscribed="Subscribed"
    val unsubscribed="Unsubscribed"


    /** Event properties*/
    val addedFromKey="added_from"
    /**
     * Unlike the other keys, this one ends in upper case.
     */
    val productIdKey="product_ID"
    val productNameKey="product_name"
    val productPriceKey="product_price"
    val productQuantityKey="product_quantity"
    val idKey="id"
    val titleKey="title"
    val orderIdKey="order_id"
    val storeIdKey="store_id"
    val channelKey="channel"
    val datetimeKey="datetime"
    val productNamesKey="product_names"
    val tierKey="tier"
    val paymentMethodKey="payment_method"
    val discountKey="discount"
    val totalPriceKey="total_price"
    val taxKey="tax"
    val offersKey="offers"

    val cardTypeKey="card_type"
    val amountKey="amount"
    val recipientEmailKey="recipient_email"
    val recipientMobileKey="recipient_mobile"
    val failureReasonKey="failure_reason"

    /***screens*/
    val screenPayKey="screen_pay"
    val clickOrderKey="click_order"
    val screenMenuKey="screen_menu"


    /** Events*/
    val successfulSignUpEvent="Successful_SignUp"

    val openBlogEvent="Open Blog"

    /*** Ecommerce Events*/
    val addToCartEvent="Add to Cart"
    val viewProductEvent="View Product"
    val purchaseEvent="Purchase"
    val paymentFailedEvent="Payment Failed"
    val orderFailedEvent="Order Failed"


    val addToFavouriteEvent="Add to favourite"



    val purchaseDigitalCardEvent="Purchase Digital Card"
    val purchaseGiftCardEvent="Purchase Gift Card"
    val loadCardEvent="Load Card"


    val viewScreenPayEvent="View Screen Pay"
    val openMenuEvent="Open Menu"
    val viewScreenMenuEvent="View Screen Menu"


    /**
     * These are upper-case text values, not Kotlin Booleans.
     */
    val trueValue="TRUE"
    val falseValue="FALSE"




}
