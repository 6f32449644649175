/*
 * Builds one Firebase bundle for a screen-related event and passes it to FirebaseTracker.logEvent.
 * The bundle always carries the hashed device id, login id, user type, screen name and tier. The
 * tittle value is added under a key chosen by the event. When eventLogged is false, an empty
 * screen name is passed on, so the isEmpty check in FirebaseTracker.logEvent skips its screen
 * branch.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.util.Log
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

object ScreenAnalytics {
    fun logScreenEvent(
        screenName: AnalyticsEvent,
        eventName: AnalyticsEvent,
        screen_class: String?,
        tittle: String,
        eventLogged: Boolean = true
    ) {
        try {
            val firebaseBundle = Bundle()
            val appPrefModel = AppPreferences.prefModel
            val deviceId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            firebaseBundle.putString(AnalyticsEvent.client_id.toString(), "$deviceId")
            firebaseBundle.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(appPrefModel.userLoginId)
            )
            firebaseBundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            firebaseBundle.putString(
                AnalyticsEvent.screen_name.toString(),
                StringUtils.orNA(screenName.toString())
            )
            firebaseBundle.putString(
                AnalyticsEvent.tier.toString(),
                StringUtils.orNA(appPrefModel.tier)
            )
            // eventName equals at most one of these four values, so tittle is stored under at most
            // one key. For any other event it is not sent.
            if (eventName == AnalyticsEvent.learn_more_coffee_culture_click) {
                firebaseBundle.putString(
                    AnalyticsEvent.blog_title.toString(),
                    StringUtils.orNA(tittle)
                )
            }
            if (eventName == AnalyticsEvent.know_more_news_click) {
                firebaseBundle.putString(
                    AnalyticsEvent.news_title.toString(),
                    StringUtils.orNA(tittle)
                )
            }
            if (eventName == AnalyticsEvent.bottom_navigation_click) {
                firebaseBundle.putString(
                    AnalyticsEvent.bottom_navigation_type.toString(),
                    StringUtils.orNA(tittle)
                )
            }
            if (eventName == AnalyticsEvent.handpicked_category_click) {
                firebaseBundle.putString(
                    AnalyticsEvent.curation_type.toString(),
                    StringUtils.orNA(tittle)
                )
            }
            // The bundle's screen_name field is always set. eventLogged changes only the screen
            // name argument passed to FirebaseTracker.
            FirebaseTracker.logEvent(
                eventName.toString(),
                firebaseBundle,
                if (eventLogged) screenName.toString() else "",
                screen_class
            )
        } catch (e: Exception) {
            // Failures here go to logcat, not to Crashlytics as they do in FirebaseTracker.
            Log.e("ScreenAnalytics", "Unable to log screen event $eventName", e)
        }
    }
}
