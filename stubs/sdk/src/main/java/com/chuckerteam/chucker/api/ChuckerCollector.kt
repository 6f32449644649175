package com.chuckerteam.chucker.api

import android.content.Context

/** Stand-in for Chucker's ChuckerCollector (Chucker is not served here): only the constructor the app calls; it records nothing. */
class ChuckerCollector(
    context: Context,
    showNotification: Boolean = true,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
)
