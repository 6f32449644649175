/*
 * Sends rewards events whose bundles carry the member's star progress and reward count, read from
 * the profile JSON stored in AppPreferences. Both methods parse that JSON with Gson, build a
 * balance/limit star string and a rewards value, add the shared user fields and tier, and call
 * FirebaseTracker.logEvent. logRewardTitleEvent also adds the reward title and expiry date.
 * Exceptions, including those from malformed profile JSON, are caught, and only a non-null message
 * is written to the Crashlytics log.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.StringUtils
import com.evnemex.app.core.utils.ViewUtils
import app.api.model.ProfileData
import app.converters.AppPreferences

/**
 * Rewards Firebase Analytics event tracker.
 */
object RewardsEventTracker {

    /**
     * withScreenName false sends an empty screen name to FirebaseTracker.logEvent, while the
     * bundle still carries screen_name.
     */
    fun logRewardsEvent(
        screenName: AnalyticsEvent,
        eventName: AnalyticsEvent,
        screenClass: String?,
        withScreenName: Boolean = true
    ) {
        try {
            var numberOfStarDetails = ""
            var rewardsName = ""
            // Gson returns null for a null or empty string; then the let block is skipped and both
            // values stay empty.
            val profileData =
                Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
            profileData?.let {
                // The star string joins two formatted numbers with a slash: a balance of "12" and
                // an upper limit of "50" become formatValue(12.0) + "/" + formatValue(50.0). A
                // non-numeric value reaches formatValue as null.
                numberOfStarDetails = (ViewUtils.formatValue(it.currentStarBalance?.toDoubleOrNull()) + "/"
                        + ViewUtils.formatValue(it.tierUpperLimit?.toDoubleOrNull()))
                rewardsName = StringUtils.orNA(
                    it.rewardCount
                )
            }
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
            bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName.toString()))
            bundle.putString(
                AnalyticsEvent.number_of_stars.toString(),
                StringUtils.orNA(numberOfStarDetails)
            )
            // rewardsName is put without StringUtils.orNA, so with no stored profile the rewards
            // field is an empty string, while number_of_stars goes through StringUtils.orNA.
            bundle.putString(AnalyticsEvent.rewards.toString(), rewardsName)
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent(
                eventName.toString(),
                bundle,
                if (withScreenName) screenName.toString() else "",
                screenClass
            )
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Sends the same profile-derived fields as logRewardsEvent, plus reward_tittle and expire_date
     * from the arguments. The screen name is always passed to logEvent.
     */
    fun logRewardTitleEvent(
        screenName: AnalyticsEvent,
        eventName: AnalyticsEvent,
        screenClass: String?,
        rewardsTittle: String,
        expiryDate: String
    ) {
        try {
            var numberOfStarDetails = ""
            var rewardsName = ""
            val profileData =
                Gson().fromJson(AppPreferences.prefModel.profileData, ProfileData::class.java)
            profileData?.let {
                numberOfStarDetails = (ViewUtils.formatValue(it.currentStarBalance?.toDoubleOrNull()) + "/"
                        + ViewUtils.formatValue(it.tierUpperLimit?.toDoubleOrNull()))
                rewardsName = StringUtils.orNA(
                    it.rewardCount
                )
            }
            val bundle = Bundle()
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val clientId = DeviceInfoUtils.getHashedUserId()
            bundle.putString(AnalyticsEvent.client_id.toString(), "$clientId")
            bundle.putString(AnalyticsEvent.userID.toString(), StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(), StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.screen_name.toString(), StringUtils.orNA(screenName.toString()))
            bundle.putString(
                AnalyticsEvent.number_of_stars.toString(),
                StringUtils.orNA(numberOfStarDetails)
            )
            bundle.putString(AnalyticsEvent.rewards.toString(), rewardsName)
            bundle.putString(AnalyticsEvent.reward_tittle.toString(), StringUtils.orNA(rewardsTittle))
            bundle.putString(AnalyticsEvent.expire_date.toString(), StringUtils.orNA(expiryDate))
            bundle.putString(AnalyticsEvent.tier.toString(), StringUtils.orNA(AppPreferences.prefModel.tier))
            FirebaseTracker.logEvent(eventName.toString(), bundle, screenName.toString(), screenClass)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}
