/*
 * Implements ProfileSettingsRepo by delegating each call to ProfileSettingsRemoteApi and returning
 * its nullable Single unchanged. Only the two toggle methods build a request body themselves. The
 * rest pass the caller's model straight through, or send no body.
 */
package com.evnemex.app.profile.data.remote

import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import app.request.NotificationSettingsRequestModel
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.domain.repositories.ProfileSettingsRepo
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

/**
 * Every call here sends the Authorization header from AppUtils.getAuthToken(). No method has a
 * guest branch.
 */
class ProfileSettingsRepoImpl @Inject constructor(private val api: ProfileSettingsRemoteApi) :
    ProfileSettingsRepo {
    override fun changePassword(changePasswordRequest: ChangePasswordRequestModel): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.changePassword(headers, changePasswordRequest)
    }

    /**
     * Sends a GET with only the Authorization header, using the token read when this method runs.
     */
    override fun deleteAccount(): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.deleteAccount(headers)
    }

    /**
     * The flag travels in the body. For example, enabled = false still posts to the enable path,
     * with a NotificationSettingsRequestModel built from false.
     */
    override fun setNotificationsEnabled(enabled: Boolean): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        val requestPayload = NotificationSettingsRequestModel(enabled)
        return api.enableNotification(headers, requestPayload)
    }

    /**
     * Reuses NotificationSettingsRequestModel for the biometric switch, so the same Boolean body
     * shape goes to a different path.
     */
    override fun setBiometricEnabled(enabled: Boolean): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        val requestPayload = NotificationSettingsRequestModel(enabled)

        return api.setBiometric(headers, requestPayload)
    }

    /**
     * Fetches the terms for account deletion as a separate call; deleteAccount does not call or
     * wait for it.
     */
    override fun fetchDeleteAccountTnc(): Single<Response<JsonObject>>? {

        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.getDeleteAccountTnc(headers)
    }

    override fun updatePreferences(updatePreferencesRequest: NotificationPreferences): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.updatePreferences(headers, updatePreferencesRequest)
    }

}
