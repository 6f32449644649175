/*
 * Handles the OpenRoaming profile-existence result by either showing the Wi-Fi dialog or polling
 * again. Each result is logged first. When a profile exists, checks stop, and the dialog shows
 * unless the skip flag is set; in that case the flag is cleared so the next positive result shows
 * it. When none exists, the same checker is posted again after DELAY_CONSTANT on the activity's
 * handler.
 */
package com.evnemex.app.home.presentation.view.activity

import android.os.Build
import com.evnemex.app.home.presentation.view.fragment.WifiConnectedDialog
import analytics.AnalyticsLogger

internal class HomeActivityCiscoProfileCallback(
    private val activity: HomeActivity,
    private val checker: Runnable
) : (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        AnalyticsLogger.logEvent(
            "CISCO PROFILE EXISTENCE",
            1037,
            "CISCO PROFILE EXISTENCE",
            check.toString()
        )
        if (check) {
            if (!HomeActivity.shouldSkipWifiDialog()) {
                val dialog = WifiConnectedDialog()
                dialog.isCancelable = false
                // The dialog is skipped on a finishing activity, but the checks below still stop.
                if (!activity.isFinishing) {
                    dialog.show(activity.supportFragmentManager, "")
                }
                activity.stopCiscoCheck()
                activity.stopDistanceCheck()
                // This drops any queued run of the checker so polling ends.
                activity.handlerLazy.value.removeCallbacks(checker)
            } else {
                activity.stopCiscoCheck()
                HomeActivity.setSkipWifiDialog(false)
            }
        } else {
            // hasCallbacks exists only from API 29, so older versions post without checking and
            // can queue the checker twice.
            if (Build.VERSION.SDK_INT >= 29) {
                if (!activity.handlerLazy.value.hasCallbacks(checker)) {
                    activity.handlerLazy.value.postDelayed(
                        checker,
                        activity.DELAY_CONSTANT
                    )
                }
            } else {
                activity.handlerLazy.value.postDelayed(
                    checker,
                    activity.DELAY_CONSTANT
                )
            }
        }
    }
}
