/*
 * Sends digital-card events through FirebaseTracker.logEvent with the shared user fields plus card
 * details chosen by event. The add-item click carries both card_text and category_type, the
 * add-card click carries only card_text, and any other event carries neither. screenName, an
 * AnalyticsEvent, is used as text both in the bundle and as the logged screen. Exceptions are
 * caught, and only a non-null message goes to the Crashlytics log.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

/**
 * Digital-card Firebase Analytics event tracker.
 */
object DigitalCardEventTracker {

    fun logDigitalCardEvent(
        eventName: AnalyticsEvent,
        screenName: AnalyticsEvent,
        screenClass: String?,
        cardText: String,
        categoryType: String
    ) {
        try {
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
            bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName.toString()))
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            // cardText and categoryType are stored as given, without the StringUtils.orNA wrapping
            // used for the common fields above.
            if (eventName == AnalyticsEvent.digital_card_add_item_click) {
                bundle.putString(AnalyticsEvent.card_text.toString(), cardText)
                bundle.putString(AnalyticsEvent.category_type.toString(), categoryType)
            }
            if (eventName == AnalyticsEvent.digital_card_add_card_click) {
                bundle.putString(AnalyticsEvent.card_text.toString(), cardText)
            }
            FirebaseTracker.logEvent(eventName.toString(), bundle, screenName.toString(), screenClass)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
