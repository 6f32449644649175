/*
 * Wraps the profile-settings repository calls (password change, account deletion, biometric and
 * notification toggles, preference update, and fetching the account-deletion terms) so that each
 * one emits a Resource. Each public call maps the repository's Single of a raw JSON Response
 * through resolveResponse, along with a UiEvent tag. The tag stays with the result and picks which
 * model a successful body is parsed into. The HTTP status picks the branch: 200 parses the body,
 * 400 reads the error body, and 401 yields an auth failure. Anything else falls back to the app's
 * default error string.
 */
package com.evnemex.app.profile.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.login.domain.usecases.SignUpUseCase
import com.evnemex.app.profile.domain.repositories.ProfileSettingsRepo
import app.device.SuccessResponse
import app.data.model.ErrorResponse
import app.domain.state.UiEvent
import javax.inject.Inject
import io.reactivex.Single
import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import app.api.model.ChangePasswordResponse2
import app.api.model.DeleteAccountResponse
import app.api.model.TNCAccountDeleteResponseModel
import retrofit2.Response
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource

/**
 * The only field is the injected repository, so the use case keeps no per-call state between
 * requests.
 */
class ProfileSettingsUseCase @Inject constructor(private val repo: ProfileSettingsRepo) : BaseUseCase() {

    // Change Password API call
    fun apiChangePassword(apiReq: ChangePasswordRequestModel): Single<Resource> = repo.changePassword(apiReq)!!.map { response ->
        resolveResponse(response, UiEvent.CHANGE_PASSWORD)
    }

    // Delete account API call
    fun apiDeleteAccount(): Single<Resource> = repo.deleteAccount()!!.map { response ->
        resolveResponse(response, UiEvent.DELETE_ACCOUNT)
    }

    // Enable biometric Profile API call
    fun apiEnableBiometric(enable: Boolean): Single<Resource> = repo.setBiometricEnabled(enable)!!.map { response ->
        resolveResponse(response, UiEvent.ENABLE_BIOMETRIC)
    }

    // Enable notifications Profile API call
    fun apiEnableNotification(apiReq: Boolean): Single<Resource> = repo.setNotificationsEnabled(apiReq)!!.map { response ->
        resolveResponse(response, UiEvent.ENABLE_NOTIFICATION)
    }

    // Update preferences Profile API call
    fun apiUpdatePreferences(updatePreferencesRequest: NotificationPreferences): Single<Resource> = repo.updatePreferences(updatePreferencesRequest)!!.map { response ->
        resolveResponse(response, UiEvent.UPDATE_PREFERENCES)
    }

    // get Terms of Use For Account Delete
    fun getTermsOfUseForAccountDelete(): Single<Resource> = repo.fetchDeleteAccountTnc()!!.map { response ->
        resolveResponse(response, UiEvent.GET_TNC_FOR_ACCOUNT_DELETE)
    }

    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    /**
     * A null Response becomes the default error Resource rather than an exception, so the stream
     * still emits a value.
     */
    private fun resolveResponse(response: Response<JsonObject>?, status: UiEvent): Resource? = if (response != null) handleHttpStatus(response, status)
    else defaultError(status)

    /**
     * Only these exact codes are treated specially. For example, a 201, 403 or 500 all fall to
     * defaultError, even though 201 is a success status.
     */
    private fun handleHttpStatus(response: Response<JsonObject>, status: UiEvent): Resource? = when (response.code()) {
        200 -> parseSuccessResponse(response, status)
        400 -> parseErrorResponse(response, status)
        401 -> handleUnauthorized(status)
        else -> defaultError(status)
    }

    /**
     * The tag decides the target class for the JSON body. Any tag not listed here returns null
     * instead of a Resource.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? = when (status) {
        UiEvent.DELETE_ACCOUNT -> Resource.success(gson.fromJson(response.body(), DeleteAccountResponse::class.java), status)
        UiEvent.CHANGE_PASSWORD -> Resource.success(gson.fromJson(response.body(), ChangePasswordResponse2::class.java), status)
        UiEvent.UPDATE_PREFERENCES, UiEvent.ENABLE_NOTIFICATION, UiEvent.ENABLE_BIOMETRIC -> Resource.success(gson.fromJson(response.body(), SuccessResponse::class.java), status)
        UiEvent.GET_TNC_FOR_ACCOUNT_DELETE -> Resource.success(SignUpUseCase.gson.fromJson(response.body(), TNCAccountDeleteResponseModel::class.java), status)
        else -> null
    }

    /**
     * The auth failure carries only the tag and no message.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource? = Resource.authFail(status)

    override fun defaultError(status: UiEvent): Resource? = Resource.fail(TSBApplication.getAppContext().getString(R.string.default_error), status)

    /**
     * The error body's first response entry is the message. If that entry is null, the default
     * error string is used instead. The formatter receives both that message and the full error
     * JSON.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? = try {
        val errorJson = response.errorBody()!!.string()
        val errorResponse = Gson().fromJson(errorJson, ErrorResponse::class.java)
        val rawMessage = errorResponse.response[0] ?: TSBApplication.getAppContext().resources.getString(R.string.default_error)
        val formattedMessage = ErrorMessageFormatter.format(rawMessage, errorJson)
        Resource.failBadRequest(formattedMessage, status)
    } catch (e: Exception) {
        e.message?.let { message ->
            FirebaseCrashlytics.getInstance().log(message)
        }
        val value = TSBApplication.getAppContext().resources.getString(R.string.default_error)
        Resource.fail(value, status)
    }

    companion object {
        /**
         * This instance is reused for every success-body parse in this class.
         */
        private val gson = Gson()
    }

}
