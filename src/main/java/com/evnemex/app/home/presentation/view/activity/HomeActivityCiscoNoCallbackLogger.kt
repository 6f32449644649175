/*
 * Lambda that logs a fixed Cisco-tagged analytics event with code 1052.
 */
package com.evnemex.app.home.presentation.view.activity

import analytics.AnalyticsLogger

internal val HomeActivityCiscoNoCallbackLogger: () -> Unit = {
    AnalyticsLogger.logEvent("CISCO TAG", 1052, "CISCO TAG", "NO CALLBACK METHOD")
}
