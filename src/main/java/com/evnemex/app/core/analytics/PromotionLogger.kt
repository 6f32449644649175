/*
 * Builds Firebase analytics bundles for promotion banners. Taps become select_promotion events and
 * impressions become view_promotion events; each goes to FirebaseTracker.logEvent with a screen
 * string and the caller's source. Every method reads shared state at call time:
 * FirebaseTracker.userType, the hashed user id from DeviceInfoUtils, and the login id and tier in
 * AppPreferences.prefModel. Each method catches any Exception, writes its message to Crashlytics
 * and does not rethrow, so the event is simply not sent.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import app.converters.AppPreferences
import app.model.BannerRes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils

object PromotionLogger {

    /**
     * Logs a banner tap whose screen is fixed to AnalyticsEvent.home. That value fills both the
     * screen_name entry and the screen argument of logEvent.
     */
    fun logPromotionSelectHome(bannerRes: BannerRes, bannerSection: Int, source: String?, screenNameForEvent: String) {
        try {
            val itemName = AnalyticsEvent.home.toString()
            // The slot label joins the banner type, the event screen and the 1-based section with
            // underscores; bannerType hero, screenNameForEvent home and bannerSection 0 give
            // hero_home_1.
            val creativeSlot = bannerRes.bannerType + "_" + screenNameForEvent + "_" + (bannerSection + 1).toString()
            val promoName = bannerRes.bannerTitle ?: ""
            val promoType = bannerRes.bannerType ?: ""
            // The title serves as both the promotion id and the promotion name. A missing title
            // becomes NA here but an empty string for promoName, and both then pass through
            // StringUtils.orNA.
            val promotionId = bannerRes.bannerTitle ?: "NA"
            val userType = FirebaseTracker.userType
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
             bundle.putString("promotion_id",  "" + (StringUtils.orNA(promotionId)))
             bundle.putString("promotion_name",  StringUtils.orNA(promoName))
             bundle.putString("creative_name",  StringUtils.orNA(promoType))
             bundle.putString("creative_slot",  StringUtils.orNA(creativeSlot))
             bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (StringUtils.orNA(hashedUserId)))
             bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
             bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
             bundle.putString(AnalyticsEvent.screen_name.toString(),  StringUtils.orNA(itemName))
             bundle.putString(AnalyticsEvent.tier.toString(),  StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent("select_promotion", bundle, itemName, source)
        } catch (e: Exception) {
            // Only a non-null message is recorded; the event is dropped either way.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Same payload as logPromotionSelectHome, but the caller supplies the screen, which defaults
     * to home. Because screenNameForEvent follows a defaulted parameter, a caller that omits
     * screenName must pass screenNameForEvent by name.
     */
    fun logPromotionSelect(bannerRes: BannerRes, bannerSection: Int, source: String?,
        screenName: String = AnalyticsEvent.home.toString(), screenNameForEvent: String) {
        try {
            val creativeSlot = bannerRes.bannerType + "_" + screenNameForEvent + "_" + (bannerSection + 1).toString()
            val promoName = bannerRes.bannerTitle ?: ""
            val promoType = bannerRes.bannerType ?: ""
            val promotionId = bannerRes.bannerTitle ?: "NA"
            val userType = FirebaseTracker.userType
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
             bundle.putString("promotion_id",  "" + (StringUtils.orNA(promotionId)))
             bundle.putString("promotion_name",  StringUtils.orNA(promoName))
             bundle.putString("creative_name",  StringUtils.orNA(promoType))
             bundle.putString("creative_slot",  StringUtils.orNA(creativeSlot))
             bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (StringUtils.orNA(hashedUserId)))
             bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
             bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
             bundle.putString(AnalyticsEvent.screen_name.toString(),  StringUtils.orNA(screenName))
             bundle.putString(AnalyticsEvent.tier.toString(),  StringUtils.orNA(AppPreferences.prefModel.tier))
            // screenName goes both into the bundle and into the screen argument, so the two always
            // agree here.
            FirebaseTracker.logEvent("select_promotion", bundle, screenName, source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Logs an impression of the banner at position. An index outside bannersList throws
     * IndexOutOfBoundsException, which the catch below absorbs, so no event is sent.
     */
    fun logPromotionViewHome(bannersList: MutableList<BannerRes>, position: Int, source: String?, type: Int?, screenNameForEvent: String) {
        try {
            // Uses the same slot format as the select methods, with the list position as the
            // 0-based index, so position 2 yields the suffix _3.
            val creativeSlot = bannersList[position].bannerType + "_" + screenNameForEvent + "_" + (position + 1).toString()
            val promotionId = bannersList[position].bannerTitle ?: "NA"
            val promoName = bannersList[position].bannerTitle ?: ""
            val promoType = bannersList[position].bannerType ?: ""
            val obj = AnalyticsEvent.home
            val userType = FirebaseTracker.userType
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
                // Unlike the select methods, promotion_id and client_id are added without
                // StringUtils.orNA, and screen_name below is always home.
                bundle.putString("promotion_id",  "" + promotionId)
                bundle.putString("promotion_name",  StringUtils.orNA(promoName))
                bundle.putString("creative_name",  StringUtils.orNA(promoType))
                bundle.putString("creative_slot",  StringUtils.orNA(creativeSlot))
                bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (hashedUserId))
                bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
                bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
                bundle.putString(AnalyticsEvent.screen_name.toString(),  obj.toString())
                bundle.putString(AnalyticsEvent.tier.toString(),  StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent("view_promotion", bundle, obj.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Impression variant with a caller-chosen screen_name entry. The screen argument passed to
     * logEvent stays AnalyticsEvent.home whatever screenName holds.
     */
    fun logPromotionView(bannersList: MutableList<BannerRes>, position: Int, source: String?,
        type: Int?, screenName: String = AnalyticsEvent.home.toString(), screenNameForEvent: String) {
        try {
            val creativeSlot = bannersList[position].bannerType + "_" + screenNameForEvent + "_" + (position + 1).toString()
            val promotionId = bannersList[position].bannerTitle ?: "NA"
            val promoName = bannersList[position].bannerTitle ?: ""
            val promoType = bannersList[position].bannerType ?: ""
            val obj = AnalyticsEvent.home
            val userType = FirebaseTracker.userType
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
                bundle.putString("promotion_id",  "" + promotionId)
                bundle.putString("promotion_name",  StringUtils.orNA(promoName))
                bundle.putString("creative_name",  StringUtils.orNA(promoType))
                bundle.putString("creative_slot",  StringUtils.orNA(creativeSlot))
                bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (hashedUserId))
                bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
                bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
                // screenName is written as given, without StringUtils.orNA.
                bundle.putString(AnalyticsEvent.screen_name.toString(),  screenName)
                bundle.putString(AnalyticsEvent.tier.toString(),  StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent("view_promotion", bundle, obj.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
