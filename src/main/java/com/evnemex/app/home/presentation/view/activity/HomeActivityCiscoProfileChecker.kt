/*
 * Runnable that asks OpenRoaming whether a profile exists. It passes itself to the callback, which
 * can then reschedule or cancel this same runnable. An exception is logged as event 1038, and this
 * run schedules nothing further.
 */
package com.evnemex.app.home.presentation.view.activity

import com.cisco.or.sdk.OpenRoaming
import analytics.AnalyticsLogger

class HomeActivityCiscoProfileChecker internal constructor(
    private val activity: HomeActivity
) : Runnable {
    override fun run() {
        try {

            OpenRoaming.profileExistence(HomeActivityCiscoProfileCallback(activity, this))
        } catch (e: Exception) {
            AnalyticsLogger.logEvent(
                "CISCO PROFILE EXISTENCE EXCEPTION",
                1038,
                "CISCO PROFILE EXISTENCE EXCEPTION",
                e.message.toString()
            )
        }
    }
}
