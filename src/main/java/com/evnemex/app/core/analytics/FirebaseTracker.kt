/*
 * Sends events to Firebase Analytics from one process-wide object. Each call fetches the
 * FirebaseAnalytics instance again, logs the named event with its bundle, turns collection on and,
 * for logged-in users, sets the client_id and userID user properties. logScreenEvent also logs a
 * screen_view event when a screen name is given, and sets a 30-minute session timeout. Any
 * exception is reduced to its message in the Crashlytics log.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import app.converters.AppPreferences

/**
 * Process-wide singleton.
 */
object FirebaseTracker {

    /**
     * Reassigned at the start of every call, so the non-null assertions that follow rely on that
     * assignment.
     */
    private var mObjFirebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Derived from the stored login flag on every read: Registered when logged in, otherwise
     * Guest.
     */
    val userType: String get() {
        return if (AppPreferences.prefModel.isLogin) {
            AnalyticsEvent.Registered.toString()
        } else AnalyticsEvent.Guest.toString()
    }

    /**
     * A null eventName skips the event itself, but collection is still enabled and user properties
     * are still set.
     */
    fun logEvent(eventName: String?, eventValue: Bundle, screenName: String?, screenClass: String?) {
        try {
            mObjFirebaseAnalytics = FirebaseAnalytics.getInstance(TSBApplication.getAppContext())
            val deviceId = DeviceInfoUtils.getHashedUserId()
            if (eventName != null) mObjFirebaseAnalytics!!.logEvent(eventName, eventValue)
            if (!TextUtils.isEmpty(screenName)) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            }
            mObjFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
            val appPrefModel = AppPreferences.prefModel
            if (appPrefModel.isLogin) {
                mObjFirebaseAnalytics!!.setUserProperty(AnalyticsEvent.client_id.toString(), deviceId)
                mObjFirebaseAnalytics!!.setUserProperty(
                    AnalyticsEvent.userID.toString(),
                    StringUtils.orNA(appPrefModel.userLoginId)
                )
            }
        } catch (e: Exception) {
            // Only the message is logged, so an exception whose message is null leaves no record.
            val crashlytics = FirebaseCrashlytics.getInstance()
            val message = e.message
            if (message != null) {
                crashlytics.log(message)
            }
        }
    }

    /**
     * The named event is logged first. The screen_view event follows only when screenName is
     * neither null nor empty.
     */
    fun logScreenEvent(eventName: String?, eventValue: Bundle, screenName: String?, screenClass: String?) {
        try {
            mObjFirebaseAnalytics = FirebaseAnalytics.getInstance(TSBApplication.getAppContext())
            val deviceId = DeviceInfoUtils.getHashedUserId()
            if (eventName != null) mObjFirebaseAnalytics!!.logEvent(eventName, eventValue)
            if (!TextUtils.isEmpty(screenName)) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                mObjFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
            mObjFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
            // 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
            mObjFirebaseAnalytics!!.setSessionTimeoutDuration(30 * 60 * 1000L) /*session timeout duration in MilliSec*/
            val appPrefModel = AppPreferences.prefModel
            if (appPrefModel.isLogin) {
                // The hashed device id and login id become user properties only while logged in,
                // so guests carry neither.
                mObjFirebaseAnalytics!!.setUserProperty(AnalyticsEvent.client_id.toString(), deviceId)
                mObjFirebaseAnalytics!!.setUserProperty(
                    AnalyticsEvent.userID.toString(),
                    StringUtils.orNA(appPrefModel.userLoginId)
                )
            }
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            val message = e.message
            if (message != null) {
                crashlytics.log(message)
            }
        }
    }
}
