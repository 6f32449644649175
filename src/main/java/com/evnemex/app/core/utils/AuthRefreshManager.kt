/*
 * Refreshes the login tokens. refreshToken keeps the caller's callback, marks a refresh as in
 * progress and sends the stored refresh token through TokenRefresher. RefreshTokenCallback then
 * clears that flag and acts on the HTTP status: 200 goes to onRefreshTokenResponse, which saves
 * the new tokens and reports success; 400 forces a logout; any other code, and a network failure,
 * is logged and reported as a failure. All state lives on this singleton, and authRefreshCallback
 * is lateinit, so a response must not arrive before refreshToken has run.
 */
package com.evnemex.app.core.utils

import com.google.gson.Gson
import com.moengage.core.MoECoreHelper
import com.evnemex.app.R
import analytics.AnalyticsLogger
import app.converters.AppPreferences
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.common.callbacks.ServiceCallback
import app.device.RefreshTokenRequest
import app.device.RefreshTokenResponse
import app.domain.event.TokenRefresher
import app.security2.CryptoUtils
import store.ErrorResponse

object AuthRefreshManager {

    /**
     * Each refreshToken call replaces this, so if refreshes overlap, every answer goes to the last
     * caller.
     */
    lateinit var authRefreshCallback: AuthRefreshCallback
    /**
     * Becomes false after the first 400 answer, so MoECoreHelper.logoutUser runs at most once;
     * nothing in this file sets it back to true.
     */
    var enabled = true
    /** True from a refresh request until its answer (or failure) arrives. */
    var isClientAuthRefreshProgress = false

    fun refreshToken(authRefreshCallback: AuthRefreshCallback) {
        this.authRefreshCallback = authRefreshCallback
        val tmpPref = AppPreferences.prefModel;
        val refreshTokenRequest = RefreshTokenRequest(tmpPref.refreshToken.toString())
        // Set before the request starts, and cleared in both onResponse and onFailure.
        isClientAuthRefreshProgress = true
        TokenRefresher.refreshToken(refreshTokenRequest, RefreshTokenCallback())
    }

    /**
     * Stores the new tokens; the auth token is "Bearer " plus the access token, encrypted. A null
     * or mistyped body throws before saving, and onRefreshFailed is called instead.
     */
    fun onRefreshTokenResponse(response: retrofit2.Response<out Any>?) {
        try {
            val tmpPref = AppPreferences.prefModel
            // Only the access token and the auth token are encrypted; the token type and refresh
            // token are stored as received.
            tmpPref.accessToken = CryptoUtils.encrypt((response?.body() as RefreshTokenResponse).getResponse().accessToken)
            tmpPref.tokenType = (response?.body() as RefreshTokenResponse).getResponse().tokenType
            tmpPref.refreshToken = (response?.body() as RefreshTokenResponse).getResponse().refreshToken
            tmpPref.authToken = CryptoUtils.encrypt("Bearer " + (response?.body() as RefreshTokenResponse).getResponse().accessToken)
            AppPreferences.applyPrefModel(tmpPref)

            authRefreshCallback.onRefreshSuccess()

        }catch (e : Exception){
            // NullPointerException, ClassCastException
            authRefreshCallback.onRefreshFailed()
        }
    }

    class RefreshTokenCallback : ServiceCallback {

        override fun onResponse(response: retrofit2.Response<out Any>?) {
            // Cleared before the null check, so even a null response ends the in-progress state.
            isClientAuthRefreshProgress = false

            response?.let {
                // 200 saves tokens; 400 forces logout with the server's message; any other code
                // calls onRefreshFailed. A null response does nothing.
                when (it.code()) {
                    200 -> {
                        onRefreshTokenResponse(response)
                    }
                    400 -> {
                        var errorMessage: String
                        try {
                            // A missing error body throws here, and the catch falls back to the
                            // default_error string; string() consumes the body, so it is read only
                            // once.
                            val code = response.errorBody()!!.string()
                            val error = Gson().fromJson(code, ErrorResponse::class.java)
                            // The first entry of error.response is cast to String and formatted
                            // together with the raw body text; a null result becomes an empty
                            // message.
                            errorMessage = ErrorMessageFormatter.format(error.response[0] as String, code ) ?: ""
                        } catch (ex: Exception) {
                            errorMessage = TSBApplication.instance.resources.getString(
                                R.string.default_error
                            )
                        }
                        AnalyticsLogger.logEvent("force_logout_token", 1001, "Refresh Token API", errorMessage)
                        if(enabled) {
                            MoECoreHelper.logoutUser(TSBApplication.instance)
                            enabled = false
                        }
                        // On 400, authRefreshCallback gets neither onRefreshSuccess nor
                        // onRefreshFailed; the forced-logout screen is the only outcome.
                        TSBApplication.getHomeActivity().showForceLogout(true, errorMessage)
                    }
                    else -> {
                        // Falls back to the fixed label when the response has no error body.
                        val message = it.errorBody()?.string() ?: "Refresh Token API"
                        AnalyticsLogger.logEvent("force_logout_token", 1001, "Refresh Token API", message)
                        authRefreshCallback.onRefreshFailed()
                    }
                }
            }
        }

        /**
         * A network failure is handled like a non-400 error: it is logged, then onRefreshFailed is
         * called.
         */
        override fun onFailure(t: Throwable?) {
            isClientAuthRefreshProgress = false
            AnalyticsLogger.logEvent("force_logout_token", 1001, "Refresh Token API", t?.message ?: "")
            authRefreshCallback.onRefreshFailed()
        }

    }
}
