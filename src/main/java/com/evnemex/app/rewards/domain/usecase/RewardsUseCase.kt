/*
 * Wraps the rewards repository's Retrofit calls so that each one resolves to a Resource tagged
 * with the UiEvent that started it. Every fetch method maps its raw JsonObject response through
 * handleResponse, which branches on the HTTP status. A 200 is deserialized into the model that
 * belongs to the event, a 400 has its backend message pulled from the error body, and a 401
 * becomes an auth failure. Any other code is logged and turned into a generic failure. Profile and
 * reward-summary payloads arrive encrypted field by field and are decrypted here, with numeric
 * fallbacks, before they reach the UI.
 */
package com.evnemex.app.rewards.domain.usecase

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import analytics.AnalyticsLogger
import app.api.model.RecentOrderResponseModel
import app.card.model.MsrCardListResponseModel
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import app.data.model.ErrorResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.profile.model.ViewProfileModel
import app.request.ListRequestModel
import app.reward.RewardApiResponse
import app.reward.RewardAvailableList
import app.reward.RewardsResponseModel
import app.reward.TierBenefitResponseModel
import app.reward.WriteToUsResponseModel
import rewardrequest.RewardPageRequest
import writetous.WriteToUsRequest
import writetous.WriteToUsResponse
import com.evnemex.app.rewards.domain.repositories.RewardRepo
import app.security2.CryptoUtils
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

/**
 * Fills in the BaseUseCase hooks for parsing, unauthorized and default errors, and sends all of
 * its network results through the private handleResponse dispatcher.
 */
class RewardsUseCase @Inject constructor(
    private val repo: RewardRepo
) : BaseUseCase() {

    companion object {
        /**
         * One Gson instance is shared by every instance of this use case and is used for all
         * success parsing. parseErrorResponse builds its own Gson instead.
         */
        val gson = Gson()
    }

    // ==========================================
    // Individual API Fetch Methods
    // ==========================================
    fun rewardsRefresh(): Single<Resource?> =
        repo.getRewardSummary()
            .map { handleResponse(it, UiEvent.REWARDS_REFRESH) }

    /**
     * The !! runs as soon as this method is called, so a null from the repository throws
     * NullPointerException right away rather than arriving as an error in the Single.
     * rewardsRefresh has no such assertion.
     */
    fun getViewProfile(): Single<Resource?> =
        repo.getProfile()!!
            .map { handleResponse(it, UiEvent.VIEW_PROFILE) }

    fun getRewardFaq(): Single<Resource?> =
        repo.getFaqs()!!
            .map { handleResponse(it, UiEvent.REWARD_FAQ) }

    fun getWriteToUs(): Single<Resource?> =
        repo.getGuestWriteToUsDetails()!!
            .map { handleResponse(it, UiEvent.GET_WRITE_TO_US) }

    fun submitQuery(writeToUsRequestModel: WriteToUsRequest): Single<Resource?> =
        repo.createWriteToUs(writeToUsRequestModel)!!
            .map { handleResponse(it, UiEvent.SUBMIT_QUERY) }

    fun getTierDetail(tier: String, starBalance: String): Single<Resource?> =
        repo.getTierInfo(tier, starBalance)!!
            .map { handleResponse(it, UiEvent.TIER_DETAIILS) }

    fun getMsrCardList(): Single<Resource?> =
        repo.getMsrCardList()!!
            .map { handleResponse(it, UiEvent.MSR_CARD) }

    fun getRecentActivities(
        requestModel: RewardPageRequest
    ): Single<Resource?> =
        repo.getRewardsList(requestModel)!!
            .map { handleResponse(it, UiEvent.RECENT_ACTIVITIES) }

    fun getRecentOrderList(
        recentOrderRequestModel: ListRequestModel
    ): Single<Resource?> =
        repo.getRecentOrders(recentOrderRequestModel)!!
            .map { handleResponse(it, UiEvent.RECENT_ORDERS) }

    /**
     * Follows device connectivity, not the progress of any request here.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    // ==========================================
    // Data Accessors / Pagination
    // ==========================================
    fun getPagedItems(size: Int): LiveData<PagingData<RewardAvailableList>> =
        repo.getRewardsPagedList(size)

    // ==========================================
    // Core Processing Logic
    // ==========================================
    private fun handleResponse(
        response: Response<JsonObject>,
        action: UiEvent
    ): Resource? = when (response.code()) {
        // Only an exact 200 counts as success. A 201 or 204 falls to the else branch and becomes
        // the default error.
        200 -> parseSuccessResponse(response, action)
        400 -> parseErrorResponse(response, action)
        401 -> handleUnauthorized(action)
        else -> {
            // The error body is read once here. If it is absent, the localized default error text
            // is what gets logged instead.
            val rawError = response.errorBody()?.string()
                ?: TSBApplication.mainAppContext.getString(R.string.default_error)
            logError(action, rawError)
            defaultError(action)
        }
    }

    /**
     * Chooses the model class by event. Events with no branch return null, so handleResponse also
     * yields a null Resource for them.
     */
    override fun parseSuccessResponse(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource? = when (status) {

        UiEvent.VIEW_PROFILE -> {
            val profileModel = gson.fromJson(
                response.body(),
                ViewProfileModel::class.java
            )

            // If the decoded model has no response object, nothing is decrypted and the model is
            // still passed on. When decrypt returns null, count fields fall back to "0" and
            // balances to "0.00". fullName and referralCode have no fallback and may stay null.
            profileModel.response?.apply {
                fullName = CryptoUtils.decrypt(fullName)
                referralCode = CryptoUtils.decrypt(referralCode)
                lifetimeStars = CryptoUtils.decrypt(lifetimeStars) ?: "0"
                starsRemaining = CryptoUtils.decrypt(starsRemaining) ?: "0"
                currentStarBalance = CryptoUtils.decrypt(currentStarBalance) ?: "0"
                tierUpperLimit = CryptoUtils.decrypt(tierUpperLimit) ?: "0"
                rewardCount = CryptoUtils.decrypt(rewardCount) ?: "0"
                totalCardBalance = CryptoUtils.decrypt(totalCardBalance) ?: "0.00"
                msrCardBalance = CryptoUtils.decrypt(msrCardBalance) ?: "0.00"
            }

            Resource.factory.success(profileModel, status)
        }

        // Parses the same ViewProfileModel as VIEW_PROFILE but decrypts a different set of fields.
        // It decrypts tierLevel, skips fullName and referralCode, and leaves totalCardBalance as
        // received.
        UiEvent.REWARDS_REFRESH -> {
            val rewardResponse = gson.fromJson(
                response.body(),
                ViewProfileModel::class.java
            )

            rewardResponse.response?.apply {
                // passes the current tier back through its setter
                tier = tier
                tierLevel = CryptoUtils.decrypt(tierLevel)
                lifetimeStars = CryptoUtils.decrypt(lifetimeStars) ?: "0"
                starsRemaining = CryptoUtils.decrypt(starsRemaining) ?: "0"
                currentStarBalance = CryptoUtils.decrypt(currentStarBalance) ?: "0"
                tierUpperLimit = CryptoUtils.decrypt(tierUpperLimit) ?: "0"
                msrCardBalance = CryptoUtils.decrypt(msrCardBalance) ?: "0.00"
                rewardCount = CryptoUtils.decrypt(rewardCount) ?: "0"
            }
            Resource.factory.success(rewardResponse, status)
        }

        // This and the remaining branches only deserialize the body into their model, with no
        // decryption step.
        UiEvent.REWARD_FAQ -> {
            val model = gson.fromJson(
                response.body(),
                RewardsResponseModel::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.GET_WRITE_TO_US -> {
            val model = gson.fromJson(
                response.body(),
                WriteToUsResponse::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.SUBMIT_QUERY -> {
            val model = gson.fromJson(
                response.body(),
                WriteToUsResponseModel::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.TIER_DETAIILS -> {
            val model = gson.fromJson(
                response.body(),
                TierBenefitResponseModel::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.MSR_CARD -> {
            val model = gson.fromJson(
                response.body(),
                MsrCardListResponseModel::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.RECENT_ACTIVITIES -> {
            val model = gson.fromJson(
                response.body(),
                RewardApiResponse::class.java
            )
            Resource.factory.success(model, status)
        }

        UiEvent.RECENT_ORDERS -> {
            val model = gson.fromJson(
                response.body(),
                RecentOrderResponseModel::class.java
            )
            Resource.factory.success(model, status)
        }

        else -> null
    }

    /**
     * Ignores the response entirely and signals an auth failure for the given action.
     */
    override fun handleUnauthorized(action: UiEvent?): Resource =
        Resource.factory.authFail(action)

    /**
     * Builds the failure from the app-wide context's default error string, so none of the server's
     * details reach the caller.
     */
    override fun defaultError(status: UiEvent): Resource =
        Resource.factory.fail(
            TSBApplication.mainAppContext.getString(R.string.default_error),
            status
        )

    override fun parseErrorResponse(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource? {
        return try {
            // The !! and the Gson parse can both throw. The catch below turns a missing or
            // malformed error body into the generic fail result.
            val rawJson = response.errorBody()!!.string()
            val errorResponse = Gson().fromJson(rawJson, ErrorResponse::class.java)
            // Takes only the first backend message. For example, an error body whose response list
            // is empty makes this index throw, and the catch returns fail rather than
            // failBadRequest.
            val backendMessage = errorResponse.response[0]

            // The formatter receives both the chosen message and the raw JSON. When the first
            // entry is null, the default error text is formatted in its place.
            val finalMessage = ErrorMessageFormatter.format(
                backendMessage
                    ?: TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                rawJson
            )

            // Logging happens only once parsing has succeeded, and logError reports only for
            // REWARDS_REFRESH.
            logError(status, rawJson)
            Resource.factory.failBadRequest(finalMessage, status)
        } catch (exception: Exception) {
            // Only the exception message is sent to Crashlytics, so an exception with a null
            // message leaves no log.
            exception.message?.let { FirebaseCrashlytics.getInstance().log(it) }

            // Returns a plain fail rather than failBadRequest, so callers can tell an unparseable
            // 400 apart from one that carried a backend message.
            Resource.factory.fail(
                TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                status
            )
        }
    }

    /**
     * Sends an analytics event with a fixed name, code and category plus the raw error text, but
     * only for REWARDS_REFRESH. Every other action is silently ignored.
     */
    private fun logError(action: UiEvent, message: String) {
        when (action) {
            UiEvent.REWARDS_REFRESH -> {
                AnalyticsLogger.logEvent(
                    "get_offers_loyalty",
                    1016,
                    "Loyalty",
                    message
                )
            }
            else -> {}
        }
    }
}
