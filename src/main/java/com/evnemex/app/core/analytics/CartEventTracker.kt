/*
 * Builds Firebase Analytics bundles for cart, offer and product-customisation events and hands
 * them to FirebaseTracker.logEvent. Both public methods first fill the same common fields from
 * FirebaseTracker and AppPreferences: hashed client id, login id, user type, screen name and tier.
 * They then add fields that depend on the event. The private appliedCouponNames property parses
 * the stored applied-offer JSON and is read only when a your-cart place-order event needs
 * coupon_applied. Any exception inside a method is caught, and only its message, when it has one,
 * is written to the Crashlytics log, so a failure never reaches the caller.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.core.utils.StringUtils
import app.model2.Coupon
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems
import model.ProductItems
import app.converters.AppPreferences

/**
 * Cart / order Firebase Analytics event tracker.
 */
object CartEventTracker {

    /** Comma-separated promotion names of the applied coupons, or "NA" when none are stored. */
    private val appliedCouponNames: String
        get() {
            // A null preference returns "NA" at once. An empty string skips parsing, leaves the
            // builder empty and returns whatever StringUtils.removeLastComma makes of it.
            val appliedCouponsJson = AppPreferences.prefModel.appliedOfferData ?: return "NA"
            val couponStr = StringBuilder()
            val appliedCouponsList: List<Coupon>? =
                if (!TextUtils.isEmpty(appliedCouponsJson)) Gson().fromJson(appliedCouponsJson, Array<Coupon>::class.java).toList() else null

            // Each promotion name is followed by a comma, so coupons A and B give "A,B," before
            // the trailing comma is handed to StringUtils.removeLastComma.
            if (ListUtils.isNotEmpty(appliedCouponsList)) appliedCouponsList?.forEach { it ->
                couponStr.append(it.promotionName).append(",")
            }

            return StringUtils.removeLastComma(couponStr).toString()
        }

    /**
     * The single tittle argument is stored under a different key depending on eventName:
     * payment_method for guest place-order and view-cart apply-offer clicks, reward_tittle for the
     * user-offer click, coupon_code_search for the apply-coupon click, and pickup_details for the
     * your-cart place-order click. Any other event ignores it.
     */
    fun logCartEvent(eventName: AnalyticsEvent, screenName: String, screenClass: String?, tittle: String) {
        try {
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
            bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName))
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            if (eventName == AnalyticsEvent.guest_user_place_order_click || eventName == AnalyticsEvent.view_cart_apply_offer_click) bundle.putString(
                AnalyticsEvent.payment_method.toString(), StringUtils.orNA(tittle)
            )
            if (eventName == AnalyticsEvent.apply_offer_user_offer_click) bundle.putString(
                AnalyticsEvent.reward_tittle.toString(), StringUtils.orNA(tittle)
            )
            if (eventName == AnalyticsEvent.apply_offer_apply_coupon_click) bundle.putString(
                AnalyticsEvent.coupon_code_search.toString(), StringUtils.orNA(tittle)
            )
            if (eventName == AnalyticsEvent.your_cart_place_order_click) {
                // The stored coupons are reduced to Yes/No: coupon_applied is "No" only when the
                // name string, after StringUtils.orNA, equals "NA". The coupon names themselves
                // are not sent.
                val appliedCouponNames = appliedCouponNames
                bundle.putString(
                    AnalyticsEvent.coupon_applied.toString(),
                    if (StringUtils.orNA(appliedCouponNames) == "NA") "No" else "Yes"
                )
                bundle.putString(AnalyticsEvent.pickup_details.toString(), StringUtils.orNA(tittle))
            }
            // The continue-as-guest click passes a null screen name to FirebaseTracker.logEvent.
            // Every other event passes screenName, which is also in the bundle.
            if (eventName == AnalyticsEvent.guest_user_continue_as_guest_click) FirebaseTracker.logEvent(
                eventName.toString(), bundle, null, screenClass
            ) else FirebaseTracker.logEvent(eventName.toString(), bundle, screenName, screenClass)
        } catch (e: Exception) {
            // An exception with a null message is dropped without any record.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Sends product_detail_customise_click with screen product_details and screen class
     * MenuCustomizationFragment. If the product, its options or its customisation is null, the
     * modifier list stays null and all five variant slots become "NA".
     */
    fun logProductCustomiseEvent(mProductObj: ProductItems?) {
        try {
            var modifiersItemList: List<ModifiersItems>? = null
            modifiersItemList = mProductObj?.options?.customization?.modifiersItems
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
            bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), AnalyticsEvent.product_details.toString())
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            // Report up to five selected customisation items, padding the remaining slots with "NA".
            try {
                // i is the next free slot, 1 to 5, counted across all modifier groups in order.
                // Selected items past the fifth are skipped: seven selected items fill
                // item_variant1 to item_variant5 and leave i at 6.
                var i = 1
                if (ListUtils.isNotEmpty(modifiersItemList)) modifiersItemList?.forEach { it ->
                    val productCustomizationItems: List<ProductCustomizationItems>? =
                        it.productCustomizationItems
                    if (productCustomizationItems != null && productCustomizationItems.isNotEmpty()) {
                        for (`object` in productCustomizationItems) {
                            if (`object`.isSelected && i <= 5) {
                                bundle.putString(
                                    AnalyticsEvent.item_variant.toString() + i,
                                    `object`.name
                                )
                                i++
                            }
                        }
                    }
                }
                // Unfilled slots are padded. With two selected items i is 3, so item_variant3 to
                // item_variant5 are set to "NA"; when i is 6 no padding runs.
                if (i <= 5) for (j in i..5) bundle.putString(AnalyticsEvent.item_variant.toString() + j, "NA")
            } catch (e: Exception) {
                // A failure while reading the items sets only item_variant1 to "NA". Slots already
                // written stay, and the event is still sent.
                bundle.putString(AnalyticsEvent.item_variant.toString() + "1", "NA")
            }
            FirebaseTracker.logEvent(
                AnalyticsEvent.product_detail_customise_click.toString(),
                bundle,
                AnalyticsEvent.product_details.toString(),
                "MenuCustomizationFragment"
            )
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
