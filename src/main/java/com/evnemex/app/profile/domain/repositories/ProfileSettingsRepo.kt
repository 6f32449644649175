package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import retrofit2.Response
import tasks.Observable2

/**
 * Every settings call returns a nullable Observable2 of the raw Retrofit Response; the
 * notification and marketing toggles take a plain Boolean instead of a request model.
 */
interface ProfileSettingsRepo {
    /** Loads the settings. */
    fun fetchSettings():Observable2<Response<JsonObject>>?

    /** Saves the settings. */
    fun saveSettings(request: NotificationPreferences):Observable2<Response<JsonObject>>?

    /** Updates the settings. */
    fun updateSettings(request: ChangePasswordRequestModel):Observable2<Response<JsonObject>>?

    /** Enables or disables notifications. */
    fun setNotificationsEnabled(enabled:Boolean):Observable2<Response<JsonObject>>?

    /** Enables or disables marketing messages. */
    fun setMarketingEnabled(enabled:Boolean):Observable2<Response<JsonObject>>?

    /** Resets the settings. */
    fun resetSettings():Observable2<Response<JsonObject>>?
}
