/*
 * Sends gift-card flow events to FirebaseTracker.logEvent, one method per step: add item, amount
 * entry, make payment, recipient details, sender details and product purchase. Each method builds
 * a fresh bundle with hashed client id, login id and user type, sets screen_name to gifts
 * (purchase_successful for the purchase) and adds its own step's fields. The AnalyticsEvent
 * entries are used unqualified through the star import. Unlike the other trackers, failures go to
 * Logcat with the tag GiftEventTracker and the stack trace, not to Crashlytics.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.util.Log
import com.evnemex.app.core.analytics.AnalyticsEvent.*
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

/**
 * Gift-card specific Firebase Analytics event tracker.
 */
object GiftEventTracker {

    /**
     * searchText defaults to an empty string and goes through StringUtils.orNA, while categoryType
     * is stored as given.
     */
    fun logAddItemClick(categoryType: String, screenClass: String?, searchText: String = "") {
        try {
            val bundle = Bundle()
            // Here and in most methods below, the user type is put as read, without
            // StringUtils.orNA; only logProductPurchase wraps it.
            val userType = FirebaseTracker.userType
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), userType)
            bundle.putString(search_text.toString(), StringUtils.orNA(searchText))
            bundle.putString(category_type.toString(), categoryType)
            bundle.putString(screen_name.toString(), gifts.toString())
            FirebaseTracker.logEvent(gift_add_item_click.toString(), bundle, gifts.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }

    /**
     * The two flags are recorded independently as Yes or No, so both can be Yes or both No. For
     * example, predefinedAmount true and customAmount false give predefined_amount Yes and
     * custom_amount No.
     */
    fun logGiftCardAmountEntry(predefinedAmount: Boolean, customAmount: Boolean, screenClass: String?) {
        try {
            val bundle = Bundle()
            val userType = FirebaseTracker.userType
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), userType)
            bundle.putString(screen_name.toString(), gifts.toString())
            if (predefinedAmount) bundle.putString(predefined_amount.toString(), Yes.toString())
            else bundle.putString(predefined_amount.toString(), No.toString())
            if (customAmount) bundle.putString(custom_amount.toString(), Yes.toString())
            else bundle.putString(custom_amount.toString(), No.toString())
            FirebaseTracker.logEvent(gift_card_enter_amount.toString(), bundle, gifts.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }

    /**
     * Carries only the common fields; the screen class is the one detail the caller supplies.
     */
    fun logGiftCardMakePayment(screenClass: String?) {
        try {
            val bundle = Bundle()
            val userType = FirebaseTracker.userType
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), userType)
            bundle.putString(screen_name.toString(), gifts.toString())
            FirebaseTracker.logEvent(gift_card_make_payment_click.toString(), bundle, gifts.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }

    /**
     * Logged as product_purchase, with purchase_successful as both the screen_name field and the
     * logged screen. The card name is reported under payment_method, and every string argument
     * goes through StringUtils.orNA.
     */
    fun logProductPurchase(cardName: String, screenClass: String?, productType: String, productDetail: String) {
        try {
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(product_type.toString(), StringUtils.orNA(productType))
            bundle.putString(product_details.toString(), StringUtils.orNA(productDetail))
            bundle.putString(screen_name.toString(), purchase_successful.toString())
            bundle.putString(payment_method.toString(), StringUtils.orNA(cardName))
            FirebaseTracker.logEvent(product_purchase.toString(), bundle, purchase_successful.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }

    /**
     * The method has no inputs for the recipient fields, so each call reports name, email id and
     * phone number entered as Yes.
     */
    fun logRecipientDetails(screenClass: String?) {
        try {
            val bundle = Bundle()
            val userType = FirebaseTracker.userType
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), userType)
            bundle.putString(recipient_name_entered.toString(), Yes.toString())
            bundle.putString(recipient_email_id_entered.toString(), Yes.toString())
            bundle.putString(recipient_phone_number_entered.toString(), Yes.toString())
            bundle.putString(screen_name.toString(), gifts.toString())
            FirebaseTracker.logEvent(gift_card_recipient_details.toString(), bundle, gifts.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }

    /**
     * As in the recipient step, each call reports sender name and phone number entered as Yes; no
     * email flag is sent here.
     */
    fun logSenderDetails(screenClass: String?) {
        try {
            val bundle = Bundle()
            val userType = FirebaseTracker.userType
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(client_id.toString(), "$clientId")
            bundle.putString(userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(user_type.toString(), userType)
            bundle.putString(sender_name_entered.toString(), Yes.toString())
            bundle.putString(sender_phone_number_entered.toString(), Yes.toString())
            bundle.putString(screen_name.toString(), gifts.toString())
            FirebaseTracker.logEvent(gift_card_sender_details.toString(), bundle, gifts.toString(), screenClass)
        } catch (e: Exception) {
            Log.e("GiftEventTracker", "Unable to log gift event", e)
        }
    }
}
