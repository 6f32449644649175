/*
 * Sends a named event for a screen to FirebaseTracker.logEvent with a bundle holding client id,
 * login id, user type, screen name and tier. If building or sending throws an Exception, its
 * message goes to Crashlytics and it is not rethrown.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import app.converters.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils

object ScreenEventLogger {

    fun logEvent(
        screenName: AnalyticsEvent,
        eventName: AnalyticsEvent,
        source: String?,
        userType: String = StringUtils.orNA(FirebaseTracker.userType)
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(AnalyticsEvent.client_id.toString(), "" + DeviceInfoUtils.getHashedUserId())
            bundle.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId)
            )
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName.toString()))
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent(eventName.toString(), bundle, screenName.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
