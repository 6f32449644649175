/*
 * Sends login, sign-up and other screen events, choosing the reported screen from an optional
 * source string. logScreenEvent fills the user fields from the login state and replaces screenName
 * when source matches a known key. It then writes screen_name, adds fields specific to a few
 * events and calls FirebaseTracker.logEvent. Exceptions are caught, and only a non-null message
 * reaches the Crashlytics log.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

/**
 * Screen-level Firebase Analytics event tracker; the reported screen is resolved
 * from the navigation source when one is given.
 */
object ScreenEventTracker {

    fun logScreenEvent(
        screenName: AnalyticsEvent,
        eventName: AnalyticsEvent,
        screenClass: String?,
        buttonText: String,
        emailPrefClick: String,
        smsPrefClick: String,
        rawScreenName: Boolean = false,
        includeScreenName: Boolean = true,
        isLoggedIn: Boolean = false,
        source: String = ""
    ) {
        // resolvedScreen starts as screenName and is used both for the bundle and as the logged
        // screen.
        var resolvedScreen = screenName
        try {
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            // Guests still get the hashed client id, but userID is "NA" and user_type is Guest
            // regardless of stored preferences.
            if (isLoggedIn) {
                bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
                bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
                bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            } else {
                bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
                bundle.putString(AnalyticsEvent.userID.toString(), "NA")
                bundle.putString(AnalyticsEvent.user_type.toString(), AnalyticsEvent.Guest.toString())
            }
            run {
                // An unmatched or empty source keeps screenName. PREVIOUS_STORE and STORE both map
                // to store_location, and BANNER_DETAIL_PAGE maps to home.
                when (source) {
                    "CART_SCREEN" -> resolvedScreen = AnalyticsEvent.cart
                    "PREVIOUS_STORE" -> resolvedScreen = AnalyticsEvent.store_location
                    "PAY" -> resolvedScreen = AnalyticsEvent.starbucks_pay
                    "STORE" -> resolvedScreen = AnalyticsEvent.store_location
                    "PROFILE" -> resolvedScreen = AnalyticsEvent.profile
                    "BANNER_DETAIL_PAGE" -> resolvedScreen = AnalyticsEvent.home
                }
            }
            // rawScreenName true stores the resolved name as is; otherwise it goes through
            // StringUtils.orNA.
            if (rawScreenName) bundle.putString(AnalyticsEvent.screen_name.toString(), resolvedScreen.toString()) else bundle.putString(
                AnalyticsEvent.screen_name.toString(),
                StringUtils.orNA(resolvedScreen.toString())
            )
            when (eventName) {
                // force_login always reports Fingerprint as its type; no argument changes it.
                AnalyticsEvent.force_login -> bundle.putString(
                    AnalyticsEvent.force_login_type.toString(),
                    AnalyticsEvent.Fingerprint.toString()
                )
                AnalyticsEvent.login_with_username_click -> if (StringUtils.hasValue(buttonText)) {
                    bundle.putString(
                        AnalyticsEvent.button_text.toString(),
                        StringUtils.orNA(buttonText)
                    )
                }
                // buttonText is reused: it becomes button_text for the username-login click but
                // quick_login_type for the quick-login continue click. In both cases it is skipped
                // when StringUtils.hasValue rejects it.
                AnalyticsEvent.quick_login_continue_click -> if (StringUtils.hasValue(buttonText)) {
                    bundle.putString(
                        AnalyticsEvent.quick_login_type.toString(),
                        StringUtils.orNA(buttonText)
                    )
                }
                // Each preference is added only when it has a value, so either, both or neither
                // may appear.
                AnalyticsEvent.sign_up_finish_click -> {
                    if (StringUtils.hasValue(emailPrefClick)) {
                        bundle.putString(
                            AnalyticsEvent.email_preference_click.toString(),
                            StringUtils.orNA(emailPrefClick)
                        )
                    }
                    if (StringUtils.hasValue(smsPrefClick)) {
                        bundle.putString(
                            AnalyticsEvent.sms_preference_click.toString(),
                            StringUtils.orNA(smsPrefClick)
                        )
                    }
                }
                else -> {}
            }
            // includeScreenName false passes an empty screen name to logEvent, while screen_name
            // stays in the bundle.
            FirebaseTracker.logEvent(
                eventName.toString(),
                bundle,
                if (includeScreenName) resolvedScreen.toString() else "",
                screenClass
            )
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
