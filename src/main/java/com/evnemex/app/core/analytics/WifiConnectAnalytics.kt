/*
 * Logs a wifi_connect_interaction event through FirebaseTracker.logEvent. The bundle carries the
 * hashed device id, login id, user type, button text and screen name. The raw screen name is also
 * passed as the screen argument, where a null or empty value skips the screen branch.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

object WifiConnectAnalytics {
    fun logWifiConnectInteraction(
        screen_name: String?,
        button_text: String?,
        screen_class: String?
    ) {
        try {
            val appPrefModel = AppPreferences.prefModel
            val deviceId = DeviceInfoUtils.getHashedUserId()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val firebaseBundle = Bundle()
            // Converted with toString, so a null id would be stored as the text "null".
            firebaseBundle.putString(AnalyticsEvent.client_id.toString(), deviceId.toString() + "")
            firebaseBundle.putString(
                AnalyticsEvent.userID.toString(),
                StringUtils.orNA(appPrefModel.userLoginId)
            )
            firebaseBundle.putString(
                AnalyticsEvent.user_type.toString(),
                StringUtils.orNA(userType)
            )
            // A null button text becomes an empty string, while the ids use StringUtils.orNA.
            firebaseBundle.putString(
                AnalyticsEvent.button_text.toString(),
                if (button_text == null) "" else button_text
            )
            firebaseBundle.putString(
                AnalyticsEvent.screen_name.toString(),
                screen_name ?: ""
            )
            FirebaseTracker.logEvent(
                AnalyticsEvent.wifi_connect_interaction.toString(),
                firebaseBundle,
                screen_name,
                screen_class
            )
        } catch (e: Exception) {
            // Only the message reaches Crashlytics, so an exception whose message is null is
            // dropped without a record.
            val message = e.message
            if (message != null) {
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
    }
}
