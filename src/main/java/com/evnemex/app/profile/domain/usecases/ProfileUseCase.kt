/*
 * Turns the profile, avatar, OTP, notification and logout calls of ProfileRepo into Resource
 * values tagged with a UiEvent. Each public method takes the repository's Single of Retrofit
 * Response<JsonObject> and maps it through processResponse. processResponse picks a branch by HTTP
 * status code: parseSuccessResponse for 200, parseErrorResponse for 400, an auth failure for 401,
 * and a generic failure with the app's default_error string for any other code. For a 200, the
 * UiEvent passed in decides which model class the JSON body is parsed into. The Gson instance in
 * the companion object is shared by all instances.
 */
package com.evnemex.app.profile.domain.usecases

import app.api.model.LogoutSuccessModel
import app.api.model.NotificationResponseModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.profile.domain.repositories.ProfileRepo
import app.security2.CryptoUtils
import app.data.model.ErrorResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import javax.inject.Inject
import app.profile.model.GeneralProfileModel
import app.profile.model.ProfileAvatarImageModel
import app.profile.model.UploadImageModel
import app.profile.model.ViewProfileModel
import app.domain.request.OtpRequest
import io.reactivex.Single
import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import retrofit2.Response
import app.domain.state.UiEvent

class ProfileUseCase @Inject constructor(private val repo: ProfileRepo) : BaseUseCase() {

    /**
     * The repository methods return a nullable Single. The !! throws a NullPointerException at
     * call time, before anything subscribes, if the repository hands back null.
     */
    fun updateViewProfile(requestModel: UpdateProfileRequestModel): Single<Resource> =
        repo.updateProfileDetails(requestModel)!!.map { processResponse(it, UiEvent.UPDATE_PROFILE) }

    fun uploadImage(imageBytes: ByteArray?): Single<Resource> =
        repo.uploadAvatar(imageBytes)!!.map { processResponse(it, UiEvent.UPLOAD_IMAGE) }

    fun verifyOTP(requestModel: OtpRequest): Single<Resource> =
        repo.verifyOtp(requestModel)!!.map { processResponse(it, UiEvent.VERIFY_OTP) }

    fun getNotifications(): Single<Resource> =
        repo.fetchNotifications()!!.map { processResponse(it, UiEvent.GET_INAPP_NOTIFICATION) }

    fun getProfileAvatarImage(): Single<Resource> =
        repo.fetchAvatars()!!.map { processResponse(it, UiEvent.FETCH_PROFILE_AVATAR) }

    fun getViewProfile(): Single<Resource> =
        repo.fetchProfile()!!.map { processResponse(it, UiEvent.VIEW_PROFILE) }

    /**
     * Delegates straight to NetworkUtils and does not go through the repository.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    fun logoutUser(): Single<Resource> =
        repo.logout()!!.map { processResponse(it, UiEvent.LOGOUT) }

    fun sendOTP(requestModel: ContactUpdateRequestModel): Single<Resource> =
        repo.sendOtp(requestModel)!!.map { processResponse(it, UiEvent.SEND_OTP) }

    /**
     * The !! on each branch turns a null parser result into a NullPointerException inside map,
     * which Rx delivers to the subscriber as an error. For example, a 200 with an event that
     * parseSuccessResponse does not list returns null and ends up as that error.
     */
    private fun processResponse(response: Response<JsonObject>, status: UiEvent): Resource =
        when (response.code()) {
            200 -> parseSuccessResponse(response, status)!!
            400 -> parseErrorResponse(response, status)!!
            401 -> handleUnauthorized(status)!!
            -1 -> defaultError(status)!!
            else -> defaultError(status)!!
        }

    companion object {
        /**
         * A single Gson instance is reused for every success parse, since Gson instances are
         * thread-safe.
         */
        val gson = Gson()
    }

    /**
     * UPDATE_PROFILE, SEND_OTP and VERIFY_OTP share GeneralProfileModel. Any UiEvent not listed
     * here yields null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? = when (status) {
        UiEvent.VIEW_PROFILE -> {
            val viewProfileModel = gson.fromJson(response.body(), ViewProfileModel::class.java)
            // Profile values arrive encrypted; decrypt them in place before handing the model on.
            viewProfileModel.response?.apply {
                // This block runs only when response is non-null; otherwise the model is passed on
                // undecrypted.
                name = CryptoUtils.decrypt(name)
                referralCode = CryptoUtils.decrypt(referralCode)
                // When decrypt yields null, counts fall back to "0" and the two balances to
                // "0.00", so views always get a displayable number. name and referralCode keep
                // whatever null decrypt returns.
                tierPoints = CryptoUtils.decrypt(tierPoints) ?: "0"
                tierProgress = CryptoUtils.decrypt(tierProgress) ?: "0"
                currentStarBalance = CryptoUtils.decrypt(currentStarBalance) ?: "0"
                tierUpperLimit = CryptoUtils.decrypt(tierUpperLimit) ?: "0"
                rewardCount = CryptoUtils.decrypt(rewardCount) ?: "0"
                totalCardBalance = CryptoUtils.decrypt(totalCardBalance) ?: "0.00"
                totalMsrCardBalance = CryptoUtils.decrypt(totalMsrCardBalance) ?: "0.00"
            }

            Resource.factory.success(viewProfileModel, status)
        }

        UiEvent.UPDATE_PROFILE, UiEvent.SEND_OTP, UiEvent.VERIFY_OTP -> {
            val generalProfileModel = gson.fromJson(response.body(), GeneralProfileModel::class.java)
            Resource.factory.success(generalProfileModel, status)
        }

        UiEvent.UPLOAD_IMAGE -> {
            val uploadImageModel = gson.fromJson(response.body(), UploadImageModel::class.java)
            Resource.factory.success(uploadImageModel, status)

        }

        UiEvent.FETCH_PROFILE_AVATAR -> {
            val avatar = gson.fromJson(response.body(), ProfileAvatarImageModel::class.java)
            Resource.factory.success(avatar, status)
        }

        UiEvent.LOGOUT -> {
            val logoutRes = gson.fromJson(response.body(), LogoutSuccessModel::class.java)
            Resource.factory.success(logoutRes, status)
        }

        UiEvent.GET_INAPP_NOTIFICATION -> {
            // This local shadows the response parameter. On this line response.body() still reads
            // the parameter, because the local is not in scope until its declaration ends.
            val response = gson.fromJson(response.body(), NotificationResponseModel::class.java)
            Resource.factory.success(response, status)
        }

        else -> null
    }

    override fun handleUnauthorized(status: UiEvent?): Resource = Resource.factory.authFail(status)

    override fun defaultError(status: UiEvent): Resource =
        Resource.factory.fail(
            TSBApplication.getInstance().getString(R.string.default_error),
            status
        )

    /**
     * Reads the error body as a string and parses it into ErrorResponse. The first element of its
     * response list becomes the message, with default_error used if that element is null.
     * ErrorMessageFormatter then gets this message together with the raw JSON.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? = try {
        val rawErrorJson = response.errorBody()!!.string()
        val errorModel = Gson().fromJson(rawErrorJson, ErrorResponse::class.java)
        val msg = ErrorMessageFormatter.format(
            errorModel.response[0] as String? ?: TSBApplication.getInstance().resources.getString(R.string.default_error),
            rawErrorJson
        )
        // A 400 with a readable body gets failBadRequest, a different factory from the generic
        // fail used by the catch branch.
        Resource.factory.failBadRequest(msg, status)
    } catch (e: Exception) {
        // Any exception in the block, such as a null errorBody, malformed JSON, an empty response
        // list or a failed cast, has its message logged to Crashlytics and falls back to
        // default_error.
        e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        Resource.factory.fail(
            TSBApplication.getInstance().resources.getString(R.string.default_error),
            status
        )
    }
}
