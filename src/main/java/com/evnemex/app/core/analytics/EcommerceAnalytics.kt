/*
 * Builds Firebase e-commerce event Bundles for "add_payment_info" and "purchase" from a basket, a
 * placed order or a single product, and passes each to FirebaseTracker.logEvent with a screen
 * label and the caller's source. Every public method fills the same user fields (hashed client id,
 * login id, user type, tier), INR currency and an item list. Each also calls addCouponParams,
 * which reads the applied-offer JSON cached in AppPreferences at call time. Each public method
 * wraps its work in try/catch and logs the exception message to Crashlytics, so a failure drops
 * that event instead of reaching the caller.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences
import app.model.PromotionDataModel
import app.order.model.OrderDetailItem
import app.order.model.OrderDetailResponse
import app.model2.BasketResponse
import app.model2.CartProductItem
import app.model2.Coupon
import model.ProductItems

object EcommerceAnalytics {

    /**
     * Logs "add_payment_info" for a whole basket; "value" is the basket total and is left out of
     * the Bundle when that total is null.
     */
    fun trackAddPaymentInfo(basket: BasketResponse?, paymentType: String?, source: String?) {
        try {
            val params = Bundle()
            val item = mutableListOf<Bundle>()

            val client_id = DeviceInfoUtils.getHashedUserId()

            val user_type = StringUtils.orNA(FirebaseTracker.userType)

            val value = basket?.total?.value

            params.putString("currency", AnalyticsEvent.INR.toString())

            if (value != null) {
                params.putDouble("value", value.toDouble())
            }

            addCouponParams(params)

            if (ListUtils.isNotEmpty(basket?.items)) {
                // Walks indices 0 to size-1 (a 3-item basket gives 0..2). Items whose quantity is
                // null produce no bundle and are skipped, so "items" can be shorter than the
                // basket.
                basket?.items?.size?.minus(1)?.let {
                    (0..it).forEach { index ->
                        val itemParam = basket.items[index].quantity?.let { quantity ->
                            EcommerceAnalytics2.buildBasketItemBundle(basket.items[index], quantity.toInt())
                        }
                        itemParam?.let { itemBundle -> item.add(itemBundle) }
                    }
                }
            }

            params.putString("payment_type", StringUtils.orNA(paymentType))
            params.putString(AnalyticsEvent.client_id.toString(), "$client_id")
            params.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            params.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(user_type))
            params.putString(AnalyticsEvent.screen_name.toString(), "cart")
            params.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))

            params.putParcelableArrayList("items", ArrayList(item))

            FirebaseTracker.logEvent("add_payment_info", params, "Select Payment Mode", source)

        } catch (mEx: Exception) {
            // Only the message is logged, and an exception whose message is null leaves no
            // Crashlytics record.
            mEx.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Logs "purchase" for a placed order, enriching each order line with product data from the
     * matching entry in cartProductList (see buildCartItemBundle).
     */
    fun trackPurchase(orderDetail: OrderDetailResponse?, source: String?, cartProductList: ArrayList<CartProductItem>) {
        try {
            val eventMap = Bundle()

            val client_id = DeviceInfoUtils.getHashedUserId()

            val user_type = StringUtils.orNA(FirebaseTracker.userType)

            // A null orderDetail or orderId is sent as "NA".
            eventMap.putString("transaction_id", StringUtils.orNA(orderDetail?.orderId?.toString()))

            // Holds Parcelable rather than Bundle because it is sent with putParcelableArray,
            // whereas the add_payment_info methods send an ArrayList.
            val itemsBundle = mutableListOf<Parcelable>()

            if (ListUtils.isNotEmpty(orderDetail?.items)) {
                orderDetail?.items?.size?.minus(1)?.let {
                    (0..it).forEach { index ->
                        val itemBundle = buildCartItemBundle(
                            item = orderDetail.items[index],
                            quantity = orderDetail.items[index].quantity,
                            cartProductList = cartProductList
                        )
                        itemsBundle.add(itemBundle)
                    }
                }
            }

            eventMap.putParcelableArray("items", itemsBundle.toTypedArray())
            // A missing store gives an empty affiliation here, while trackEcardPurchase sends
            // "NA".
            eventMap.putString("affiliation", orderDetail?.store?.storeName ?: "")
            eventMap.putString("currency", AnalyticsEvent.INR.toString())
            // "value" is put as an Int and falls back to 0 when the order, its total or the
            // total's value is null.
            eventMap.putInt("value", orderDetail?.totalOrderAmount?.value?.toInt() ?: 0)
            // "tax" is only present when the order has a tax value; shipping is always sent as
            // 0.0.
            orderDetail?.totalTax?.value?.let {
                eventMap.putDouble("tax", it.toDouble())
            }
            eventMap.putDouble("shipping", 0.0)
            addCouponParams(eventMap)
            eventMap.putString(AnalyticsEvent.client_id.toString(), "$client_id")
            eventMap.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            eventMap.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(user_type))
            eventMap.putString(AnalyticsEvent.screen_name.toString(), AnalyticsEvent.purchase_successful.toString())
            eventMap.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))

            FirebaseTracker.logEvent("purchase", eventMap, "Tracking Order", source)

        } catch (mEx: Exception) {
            mEx.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Writes "coupon" and item_category2 through item_category5, never plain "item_category".
     * Since i runs 1..4, j is always i + 1, giving suffixes 2..5. With no cached offers, or an
     * empty cache string, all five keys become "NA".
     */
    private fun addCouponParams(params: Bundle) {
        val appliedCouponsCache = AppPreferences.prefModel.appliedOfferData
        if (appliedCouponsCache != null) {
            val appliedCouponsList = if (TextUtils.isEmpty(appliedCouponsCache)) {
                null
            } else {
                // Malformed JSON makes Gson throw here. That is not caught in this method, so it
                // reaches the caller's catch and the whole event is dropped.
                Gson().fromJson(appliedCouponsCache, Array<Coupon>::class.java).toList()
            }
            val couponsApplied = StringBuilder()
            var couponName: String
            if (ListUtils.isNotEmpty(appliedCouponsList)) {
                // The list is non-empty here, so index 0 exists. A null code on the first coupon
                // becomes "NA".
                couponName = appliedCouponsList?.get(0)?.couponCode ?: "NA"
                couponsApplied.append(couponName)
                // further coupon codes go into item_category2 .. item_category5
                (1..4).forEach { i ->
                    val j = if (i > 0) i + 1 else ""
                    // Coupon at index i goes to item_category(i+1). Indices past the list end
                    // throw and are caught as "NA". For example, coupons [A, B] give coupon=A,
                    // item_category2=B and item_category3..5=NA.
                    try {
                        params.putString("item_category$j", StringUtils.orNA(appliedCouponsList!![i].couponCode))
                    } catch (e: Exception) {
                        params.putString("item_category$j", "NA")
                    }
                }
            } else {
                (1..4).forEach { i ->
                    val j = if (i > 0) i + 1 else ""
                    params.putString("item_category$j", "NA")
                }
            }
            // The builder holds only the first coupon code, so "coupon" never lists more than one
            // code. It is "NA" when no list was parsed.
            couponName = if (couponsApplied.isEmpty()) "NA" else couponsApplied.toString()
            params.putString("coupon", couponName)
        } else {
            (1..4).forEach { i ->
                val j = if (i > 0) i + 1 else ""
                params.putString("item_category$j", "NA")
            }
            params.putString("coupon", "NA")
        }
    }

    /**
     * Turns a single product into one item entry with quantity fixed at 1. "price" is omitted when
     * itemGrandTotal is null, and item_category is put as-is without the "NA" fallback.
     */
    private fun buildProductBundle(productItems: ProductItems): Bundle {
        val itemBundle = Bundle()

        itemBundle.putString("item_category", productItems.subCategoryName)
        itemBundle.putString("item_variant", "NA")
        productItems.itemGrandTotal?.let { itemBundle.putDouble("price", it.toDouble()) }
        itemBundle.putString("item_id", StringUtils.orNA(productItems.sku))
        itemBundle.putString("item_name", StringUtils.orNA(productItems.name))
        itemBundle.putString("item_brand", AnalyticsEvent.Tata.toString())
        itemBundle.putInt("quantity", 1)

        return itemBundle
    }

    /**
     * Predicate that accepts a cart entry whose productId equals the order item's id. A cart entry
     * with a null productId never matches.
     */
    private class ProductMatchFilter(private val productItems: OrderDetailItem) : (CartProductItem) -> Boolean {

        override fun invoke(cartProductItem: CartProductItem): Boolean {
            return cartProductItem.productId != null && cartProductItem.productId == productItems.id
        }
    }

    /**
     * Logs "purchase" for an e-card bought as one product, using productItems for both the single
     * item and the event value.
     */
    fun trackEcardPurchase(transactionId: String?, promotionDataModel: PromotionDataModel, source: String?, productItems: ProductItems) {
        try {
            val eventMap = Bundle()

            val client_id = DeviceInfoUtils.getHashedUserId()

            val user_type = StringUtils.orNA(FirebaseTracker.userType)

            // A null transactionId is sent as "NA".
            eventMap.putString("transaction_id", StringUtils.orNA(transactionId))

            val itemsBundle = mutableListOf<Parcelable>()
            itemsBundle.add(buildProductBundle(productItems))

            eventMap.putParcelableArray("items", itemsBundle.toTypedArray())
            eventMap.putString("affiliation", promotionDataModel.storeData?.storeName ?: "NA")
            eventMap.putString("currency", AnalyticsEvent.INR.toString())
            eventMap.putInt("value", productItems.itemGrandTotal?.toInt() ?: 0)
            // "tax" is a String here but a Double in trackPurchase, so readers of this key see
            // both types.
            eventMap.putString("tax", "NA")
            eventMap.putDouble("shipping", 0.0)
            addCouponParams(eventMap)
            eventMap.putString(AnalyticsEvent.client_id.toString(), "$client_id")
            eventMap.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            eventMap.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(user_type))
            eventMap.putString(AnalyticsEvent.screen_name.toString(), AnalyticsEvent.purchase_successful.toString())
            eventMap.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))

            FirebaseTracker.logEvent("purchase", eventMap, "ECard Confirmation", source)

        } catch (mEx: Exception) {
            mEx.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Builds an order line's item bundle. findAny returns any one match if several cart entries
     * share the product id. Without a match, only name, brand and quantity are set.
     */
    private fun buildCartItemBundle(item: OrderDetailItem, quantity: Int, cartProductList: ArrayList<CartProductItem>): Bundle {
        val productMatchFilter = ProductMatchFilter(item)
        val productDetail = cartProductList.stream().filter { productMatchFilter(it) }?.findAny()?.orElse(null)
        val itemBundle = Bundle()
        if (productDetail != null) {
            val converter = Gson()
            // The cart entry stores its product as JSON. It is parsed again here to get category,
            // price and sku. A parse failure propagates to trackPurchase and drops the event.
            val productItems = converter.fromJson(productDetail.product, ProductItems::class.java)
            itemBundle.putString("item_category", productItems.subCategoryName)
            itemBundle.putString("item_variant", "NA")
            // Price comes from the cart product's itemGrandTotal, while quantity comes from the
            // order line.
            productItems.itemGrandTotal?.let { itemBundle.putDouble("price", it.toDouble()) }
            itemBundle.putString("item_id", StringUtils.orNA(productItems.sku))
        }
        // The name is taken from the order line even when a cart match supplied the other fields.
        itemBundle.putString("item_name", StringUtils.orNA(item.name))
        itemBundle.putString("item_brand", AnalyticsEvent.Tata.toString())
        itemBundle.putInt("quantity", quantity)

        return itemBundle
    }

    /**
     * Single-product counterpart of trackAddPaymentInfo. With a null productItem, the event is
     * still logged, without "value" and with an empty items list.
     */
    fun trackProductPaymentInfo(productItem: ProductItems?, paymentType: String?, source: String?) {
        try {
            val params = Bundle()
            val item = mutableListOf<Bundle>()

            val client_id = DeviceInfoUtils.getHashedUserId()

            val user_type = StringUtils.orNA(FirebaseTracker.userType)

            val value = productItem?.itemGrandTotal

            params.putString("currency", AnalyticsEvent.INR.toString())

            if (value != null) {
                params.putDouble("value", value.toDouble())
            }

            addCouponParams(params)

            // Reuses buildProductBundle, so the item's quantity is always 1 whatever was ordered.
            val basketItemBundle = productItem?.let { buildProductBundle(it) }
            basketItemBundle?.let { item.add(it) }

            params.putString("payment_type", StringUtils.orNA(paymentType))
            params.putString(AnalyticsEvent.client_id.toString(), "$client_id")
            params.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            params.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(user_type))
            params.putString(AnalyticsEvent.screen_name.toString(), "cart")
            params.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))

            params.putParcelableArrayList("items", ArrayList(item))

            FirebaseTracker.logEvent("add_payment_info", params, "Select Payment Mode", source)

        } catch (mEx: Exception) {
            mEx.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }
}
