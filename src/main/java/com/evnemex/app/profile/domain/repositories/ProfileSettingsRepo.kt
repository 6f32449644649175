package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import retrofit2.Response
import io.reactivex.Single

/**
 * Every settings call returns a nullable Single of the raw Retrofit Response; the
 * notification and biometric toggles take a plain Boolean instead of a request model.
 */
interface ProfileSettingsRepo {
    /** Deletes the account. */
    fun deleteAccount():Single<Response<JsonObject>>?

    /** Updates the communication preferences. */
    fun updatePreferences(request: NotificationPreferences):Single<Response<JsonObject>>?

    /** Changes the password. */
    fun changePassword(request: ChangePasswordRequestModel):Single<Response<JsonObject>>?

    /** Enables or disables notifications. */
    fun setNotificationsEnabled(enabled:Boolean):Single<Response<JsonObject>>?

    /** Enables or disables biometric login. */
    fun setBiometricEnabled(enabled:Boolean):Single<Response<JsonObject>>?

    /** Loads the terms shown before deleting the account. */
    fun fetchDeleteAccountTnc():Single<Response<JsonObject>>?
}
