package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import retrofit2.Response
import io.reactivex.Single

/**
 * Every settings call returns a nullable Single of the raw Retrofit Response; the
 * notification and marketing toggles take a plain Boolean instead of a request model.
 */
interface ProfileSettingsRepo {
    /** Loads the settings. */
    fun fetchSettings():Single<Response<JsonObject>>?

    /** Saves the settings. */
    fun saveSettings(request: NotificationPreferences):Single<Response<JsonObject>>?

    /** Updates the settings. */
    fun updateSettings(request: ChangePasswordRequestModel):Single<Response<JsonObject>>?

    /** Enables or disables notifications. */
    fun setNotificationsEnabled(enabled:Boolean):Single<Response<JsonObject>>?

    /** Enables or disables marketing messages. */
    fun setMarketingEnabled(enabled:Boolean):Single<Response<JsonObject>>?

    /** Resets the settings. */
    fun resetSettings():Single<Response<JsonObject>>?
}
