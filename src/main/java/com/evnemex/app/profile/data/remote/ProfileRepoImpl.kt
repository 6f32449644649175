/*
 * Implements ProfileRepo by building a header map for each call and handing back
 * ProfileRemoteApi's nullable Single. Every method sends the Authorization token except
 * fetchNotifications, which sends GuestToken when AppPreferences.prefModel.isLogin is false. Only
 * uploadAvatar transforms its input, wrapping raw bytes into a multipart file part before the
 * call.
 */
package com.evnemex.app.profile.data.remote

import app.converters.AppPreferences
import app.domain.request.OtpRequest
import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.profile.domain.repositories.ProfileRepo
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import io.reactivex.Single

class ProfileRepoImpl @Inject constructor(private val api: ProfileRemoteApi) :
    ProfileRepo {
    /**
     * The bytes are sent as they are, labelled image/jpeg, in form field file with filename
     * image.jpg; nothing here checks or converts their format.
     */
    override fun uploadAvatar(bytes: ByteArray?): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        // A null bytes argument leaves both image and file null, and that null part is what
        // reaches the API.
        val image = bytes?.toRequestBody("image/jpeg".toMediaTypeOrNull())
        val file =
            image?.let { MultipartBody.Part.createFormData("file", "image.jpg", it) }

        return api.uploadAvatar(headers, file)


    }


    override fun fetchProfile(): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.getProfile(headers)
    }

    override fun updateProfileDetails(requestModel: UpdateProfileRequestModel): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.updateProfile(headers, requestModel)

    }

    override fun fetchNotifications(): Single<Response<JsonObject>>? {
        // Both branches call the same getNotifications endpoint; only the header name and token
        // differ.
        return if (AppPreferences.prefModel.isLogin) {
            val token = AppUtils.getAuthToken()
            val headers = hashMapOf(
                "Authorization" to token
            )
            api.getNotifications(headers)
        } else {
            val token = AppUtils.getGuestToken()
            val headers = hashMapOf(
                "GuestToken" to token
            )
            api.getNotifications(headers)
        }
    }

    /**
     * Sends the current Authorization token to the logout endpoint; no local login state is
     * cleared in this method.
     */
    override fun logout(): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.logout(headers)

    }

    override fun fetchAvatars(): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.getAvatars(headers)
    }

    /**
     * Sends an OTP for the contact change in requestModel. verifyOtp below verifies that OTP.
     */
    override fun sendOtp(requestModel: ContactUpdateRequestModel): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.sendOtp(headers, requestModel)

    }

    /**
     * Second step after sendOtp. Like sendOtp, it sends the Authorization token rather than a
     * guest token.
     */
    override fun verifyOtp(requestModel: OtpRequest): Single<Response<JsonObject>>? {
        val token = AppUtils.getAuthToken()
        val headers = hashMapOf(
            "Authorization" to token
        )
        return api.verifyOtp(headers, requestModel)

    }


}
