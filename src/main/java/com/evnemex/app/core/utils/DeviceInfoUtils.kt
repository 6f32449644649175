/*
 * Reads device identifiers: the Android ID from system settings, and a hash of the Firebase
 * Analytics instance ID kept in preferences. fetchFirebaseInstanceId loads that ID asynchronously,
 * so getHashedUserId hashes whatever an earlier completed fetch has saved.
 */
package com.evnemex.app.core.utils

import android.provider.Settings

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import app.converters.AppPreferences
import com.evnemex.app.core.application.TSBApplication

object DeviceInfoUtils {

    fun getAndroidId(): String {
        return Settings.Secure.getString(TSBApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
    }
    fun getHashedUserId(): String {
        return StringUtils.hash(AppPreferences.prefModel.instanceID)
    }
    fun fetchFirebaseInstanceId() {
        FirebaseAnalytics.getInstance(TSBApplication.instance).appInstanceId.addOnCompleteListener(
            { task: Task<String?> -> onFirebaseInstanceIdComplete(task) }
        )
    }
    private fun onFirebaseInstanceIdComplete(task: Task<String?>) {
        // A failed task or a null result leaves the stored instance ID as it was.
        if (task.isSuccessful && task.result != null) {
            val tmpPref = AppPreferences.prefModel;
            tmpPref.instanceID = task.result.toString()
            AppPreferences.applyPrefModel(tmpPref)
        }
    }
}
