/*
 * Reports a screen view through FirebaseTracker.logScreenEvent, passing null as its first
 * argument, with client id, login id, user type and screen name. Unlike the event loggers, it adds
 * no tier.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import app.converters.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils

object ScreenViewLogger {

    fun logScreenView(screenName: AnalyticsEvent, source: String?) {
        try {
            val bundle = Bundle()
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            // userType is run through StringUtils.orNA here and again when it is put into the
            // bundle.
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            bundle.putString(AnalyticsEvent.client_id.toString(), "" + hashedUserId)
            bundle.putString(AnalyticsEvent.userID.toString(),
                StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName.toString()))
            FirebaseTracker.logScreenEvent(null, bundle, screenName.toString(), source)
        } catch (e: Exception) {
            // The exception is logged and not rethrown.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
