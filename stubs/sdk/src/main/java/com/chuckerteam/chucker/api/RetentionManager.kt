package com.chuckerteam.chucker.api

/** Stand-in for Chucker's RetentionManager: only the retention periods. */
class RetentionManager {
    enum class Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
}
