/*
 * Turns home-screen repository calls into Rx Single pipelines that yield a Resource tagged with a
 * UiEvent. Each public method maps the repository's raw JSON Retrofit response through
 * handleResponse, which routes on HTTP status: 200 goes to parseSuccessResponse, 400 to
 * parseErrorResponse, 401 to handleUnauthorized, and anything else to reportError followed by
 * defaultError. parseSuccessResponse picks the Gson model class from the event alone, and decrypts
 * profile and reward fields through CryptoUtils before wrapping them. Failures can feed
 * reportError, which sends analytics events for a fixed set of events. The event each public
 * method passes is the only thing that selects the parser, so an event and its model class must
 * stay paired.
 */
package com.evnemex.app.home.domain.usecase

import analytics.AnalyticsLogger
import app.data.model.ErrorResponse
import app.data.model.VersionCheckResponseModel
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.home.domain.repositories.HomeRepo
import com.evnemex.app.login.domain.usecases.LoginUseCase
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.profile.domain.usecases.ProfileUseCase
import com.evnemex.app.rewards.domain.usecase.RewardsUseCase
import app.security2.CryptoUtils
import app.device.DeviceTokenRequest
import app.device.DeviceTokenResponseModel
import app.domain.state.UiEvent
import javax.inject.Inject
import app.domain.request.StoreRequest
import app.model.CohortBannerResponseModel
import app.model.CohortResponseModel
import app.model.CouponsListResponseModel
import app.model.DashboardVideoResponse
import app.model.HomeRcntOrderResponseModel
import app.model.PromotionDetailsResponseModel
import app.model.SequenceModel
import app.model.SetPinResponseModel
import app.model.SubscriptionOfferResponse
import app.model.WhatsAppResetPinResModel
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import app.model2.ReorderFavResponse
import request.account.SetPinRequestModel
import request.account.SubscriptionOfferRequestModel
import request.account.WhatsAppResetPinReqModel
import app.profile.model.ViewProfileModel
import retrofit2.Response
import app.reward.RewardsResponseModel
import io.reactivex.Single
import store.ErrorResponse as StoresErrorResponse
import store.GetStoreResponseModel
import app.domain.request.AppInfoRequest

/**
 * Keeps no mutable state of its own: every call depends only on the injected repo, the shared Gson
 * instances and the static application context used for error strings.
 */
class HomeUseCase @Inject constructor(
    private val repo: HomeRepo
) : BaseUseCase() {
    companion object {
        /**
         * Shared by most success branches. Some branches parse with the gson held by other use
         * cases' companions instead, so those results follow those instances' settings.
         */
        private val gson = Gson()
    }

    fun getDashboardVideo(): Single<Resource?> {
        return repo.getDashboardVideos().map { response ->
            handleResponse(response, UiEvent.DASHBOARD_VIDEO)
        }
    }

    /**
     * A null level is sent as "0", and level 3 is sent as "3". The !! throws as soon as this
     * method is called, not inside the Single, if the repo returns null.
     */
    fun getCouponsList(tier: String?, level : Int?): Single<Resource?> {
        return repo.getCohortCoupons(tier, level?.toString() ?: "0")!!.map { response ->
            handleResponse(response, UiEvent.COUPONS_LIST)
        }
    }

    /**
     * The !! throws at call time if the repo hands back no Single. A successful body is parsed as
     * SubscriptionOfferResponse.
     */
    fun getSubscriptionOffer(subscriptionOfferRequestModel: SubscriptionOfferRequestModel): Single<Resource?> {
        return repo.listSubscriptionProducts(subscriptionOfferRequestModel)!!
            .map { response -> handleResponse(response, UiEvent.SUBSCRIPTION_OFFERS) }
    }

    fun getFavouriteMenu(): Single<Resource?> {
        return repo.listFavoriteProducts().map { response ->
            handleResponse(response, UiEvent.FAVOURITE_MENU)
        }
    }

    /**
     * Gives the single status dispatch shared by every public method. It may return null on a 200
     * when the event has no branch in parseSuccessResponse.
     */
    private fun handleResponse(
        response: Response<JsonObject>,
        event: UiEvent
    ): Resource? {
        // Only exactly 200 counts as success. A 201 or 204 falls to the else branch and is treated
        // as an error, and any status other than 400 and 401 is handled the same way.
        return when (response.code()) {
            200 -> parseSuccessResponse(response, event)
            400 -> parseErrorResponse(response, event)
            401 -> handleUnauthorized(event)
            else -> {
                // Reading the error body consumes it. When there is none, the localized
                // default_error text is logged instead. For example, a 500 with body "x" calls
                // reportError(event, "x") and then returns defaultError(event).
                val errorBody = response.errorBody()?.string()
                    ?: TSBApplication.mainAppContext.getString(R.string.default_error)
                reportError(event, errorBody)
                defaultError(event)
            }
        }
    }

    /**
     * Shares its repo call with getPreviousStoreMenu. The distinct MENU_DATA event lets observers
     * tell the two answers apart, although both parse to ProductListModel.
     */
    fun getMenuData(storeId: String, orderingChannel: String)
            : Single<Resource?> {
        return repo.getMenu(storeId, orderingChannel).map { response ->
            handleResponse(response, UiEvent.MENU_DATA)
        }
    }

    fun getViewProfile(): Single<Resource?> {
        // The !! throws at call time if getProfile returns null. The success branch decrypts the
        // profile fields before emitting.
        return repo.getProfile()!!.map { response ->
            handleResponse(response, UiEvent.VIEW_PROFILE)
        }
    }

    /**
     * As with the coupon and banner calls, a null level is sent as "0".
     */
    fun getCohortContent(tier: String?, level: Int?): Single<Resource?> {
        return repo.getCohortContent(tier, level?.toString() ?: "0").map { response ->
            handleResponse(response, UiEvent.COHORT_CONTENT)
        }
    }

    fun getRecentOrder(): Single<Resource?> {
        return repo.getRecentOrders().map { response ->
            handleResponse(response, UiEvent.HOME_RECENT_ORDER)
        }
    }

    /**
     * A successful response is parsed as SetPinResponseModel.
     */
    fun setPin(setPinRequestModel: SetPinRequestModel): Single<Resource?> {
        return repo.setPin(setPinRequestModel).map { response ->
            handleResponse(response, UiEvent.SET_PIN)
        }
    }

    /**
     * Parsed with the same DeviceTokenResponseModel as GUEST_USER_TOKEN, but tagged
     * SAVE_DEVICE_TOKEN.
     */
    fun saveDeviceToken(deviceTokenRequestModel: DeviceTokenRequest): Single<Resource?> {
        return repo.createDeviceToken(deviceTokenRequestModel).map { response ->
            handleResponse(response, UiEvent.SAVE_DEVICE_TOKEN)
        }
    }

    /**
     * Even on a 200, an empty or missing list is reported to analytics by the success branch.
     */
    fun getReorderFav(): Single<Resource?> {
        return repo.listFavouriteReorder().map { response ->
            handleResponse(response, UiEvent.REORDER_FAVOURITE)
        }
    }

    /**
     * Only errors other than 400 and 401 on this event log "nearby_location_api_fails" through
     * reportError. A 400 logs through parseErrorResponse unless the body's status is 403.
     */
    fun getStore(getStoreRequest: StoreRequest): Single<Resource?> {
        return repo.getStore(getStoreRequest).map { response ->
            handleResponse(response, UiEvent.GET_STORE)
        }
    }



    /**
     * Pairs repo.getPublicStore with REWARD_FAQ, so the body is parsed as RewardsResponseModel.
     * The !! throws at call time on a null Single.
     */
    fun getRewardFaq(): Single<Resource?> {
        return repo.getPublicStore()!!.map { response ->
            handleResponse(response, UiEvent.REWARD_FAQ)
        }
    }

    /**
     * The success branch copies collectDate into balanceAt and decrypts the reward fields.
     */
    fun rewardsRefresh(): Single<Resource?> {
        return repo.refreshRewardSummary().map { response ->
            handleResponse(response, UiEvent.REWARDS_REFRESH)
        }
    }

    /**
     * Pairs repo.getDummyMenu with the SEQUENCE event, so the body is parsed as SequenceModel.
     */
    fun getSequence(): Single<Resource?> {
        return repo.getDummyMenu().map { response ->
            handleResponse(response, UiEvent.SEQUENCE)
        }
    }

    /**
     * Pairs repo.getFaqs with the DUMMY_MENU event, so the body is parsed as ProductListModel.
     */
    fun getDummyMenu(): Single<Resource?> {
        return repo.getFaqs().map { response ->
            handleResponse(response, UiEvent.DUMMY_MENU)
        }
    }

    /**
     * Same request as getMenuData, tagged PREVIOUS_MENU_DATA so a second menu load does not
     * overwrite the first in observers keyed on the event.
     */
    fun getPreviousStoreMenu(storeId: String, orderingChannel: String): Single<Resource?> {
        return repo.getMenu(storeId, orderingChannel).map { response ->
            handleResponse(response, UiEvent.PREVIOUS_MENU_DATA)
        }
    }

    fun getPromotionDetail(promotionId: Int): Single<Resource?> {
        // The !! throws at call time if getPromotion returns null.
        return repo.getPromotion(promotionId)!!.map { response ->
            handleResponse(response, UiEvent.PROMOTION_DETAIL)
        }
    }

    /**
     * Events not listed here log nothing.
     */
    private fun reportError(status: UiEvent, errorBody: String) {
        // Compares ordinals with a when over expressions, so the branches are checked in order and
        // the first match wins.
        when (status.ordinal) {
            UiEvent.COHORT_CONTENT.ordinal -> {
                AnalyticsLogger.logEvent(
                    "get_offers_dashboard",
                    1015,
                    "Dashboard",
                    errorBody
                )
            }
            // Each analytics call here passes a fixed event name, a numeric code and a screen or
            // API label, followed by the raw error body.
            UiEvent.GET_STORE.ordinal -> {
                AnalyticsLogger.logEvent(
                    "nearby_location_api_fails",
                    1009,
                    "Nearby API fails",
                    errorBody
                )
            }
            UiEvent.REORDER_FAVOURITE.ordinal -> {
                AnalyticsLogger.logEvent(
                    "get_favourite",
                    1027,
                    "Favourite API",
                    errorBody
                )
            }
            UiEvent.REWARDS_REFRESH.ordinal -> {
                AnalyticsLogger.logEvent(
                    "get_offers_loyalty",
                    1016,
                    "Loyalty",
                    errorBody
                )
            }
            // Parses the body as the store error model and formats its first entry into a readable
            // message. A substring of that message then picks the analytics code.
            UiEvent.ADD_TO_BASKET.ordinal -> {
                try {
                    val basketErrorResponse =
                        Gson().fromJson(errorBody, StoresErrorResponse::class.java)
                    // get(0) throws on an empty response list, just as malformed JSON makes
                    // fromJson throw. Either way the catch below logs the generic code 1007.
                    val readableMessage = ErrorMessageFormatter.format(basketErrorResponse.response.get(0), errorBody)
                    when {
                        // The basket-id test runs first, so a message containing both resource
                        // strings logs 1008 rather than 1012. Matching ignores case.
                        readableMessage?.contains(TSBApplication.mainAppContext.getString(R.string.invalid_basket_id), true) == true -> {
                            AnalyticsLogger.logEvent(
                                "invalid_basket_id",
                                1008,
                                "Add to cart API fails",
                                errorBody
                            )
                        }
                        readableMessage?.contains(TSBApplication.mainAppContext.getString(R.string.invalid_line_item), true) == true -> {
                            AnalyticsLogger.logEvent(
                                "invalid_product_id",
                                1012,
                                "Add to cart API fails",
                                errorBody
                            )
                        }
                        else -> {
                            // Any readable message that matches neither string, including a null
                            // message, lands here with code 1007.
                            AnalyticsLogger.logEvent(
                                "add_to_cart",
                                1007,
                                "Add to cart API fails",
                                errorBody
                            )
                        }
                    }
                }
                catch (e: Exception) {
                    AnalyticsLogger.logEvent(
                        "add_to_cart",
                        1007,
                        "Add to cart API fails",
                        errorBody
                    )
                }
            }
            UiEvent.GET_BASKET_ITEM.ordinal -> {
                // The basket events from here on use logApiFailure, which takes only the body and
                // a label and passes no numeric code.
                AnalyticsLogger.logApiFailure(errorBody, "Get Basket API")
            }
            UiEvent.UPDATE_LINE_ITEM.ordinal -> {
                AnalyticsLogger.logApiFailure(errorBody, "Update Item API")
            }
            UiEvent.DELETE_LINE_ITEM.ordinal -> {
                AnalyticsLogger.logApiFailure(errorBody, "Delete Item API")
            }
            UiEvent.DELETE_BASKET.ordinal -> {
                AnalyticsLogger.logApiFailure(errorBody, "Delete Basket API")
            }
            UiEvent.APPLICABLE_OFFERS.ordinal -> {
                AnalyticsLogger.logApiFailure(errorBody, "Applicable Coupon List API")
            }
            UiEvent.UPDATE_CUSTOMER.ordinal -> {
                AnalyticsLogger.logApiFailure(errorBody, "Update Customer to Basket API")
            }
            else -> {}
        }

    }

    fun versionCheck(versionCheckRequestModel: AppInfoRequest): Single<Resource?> {
        // A successful body is parsed with LoginUseCase's gson into VersionCheckResponseModel.
        return repo.checkVersion(versionCheckRequestModel).map { response ->
            handleResponse(response, UiEvent.VERSION_CHECK)
        }
    }

    override fun hasInternet(): Single<Boolean> {
        // Reports connectivity through NetworkUtils and does not touch the repo.
        return NetworkUtils.observeConnectivity()
    }

    fun whatsAppResetPin(whatsAppResetPinReqModel: WhatsAppResetPinReqModel):
            Single<Resource?> {
        // The !! throws at call time if resetPin returns null.
        return repo.resetPin(whatsAppResetPinReqModel)!!.map { response ->
            handleResponse(response, UiEvent.WHATSAPP_RESET_PIN)
        }
    }

    fun getCohortBanner(tier: String?, level: Int?): Single<Resource?> {
        // A null level is sent as "0". The body is parsed as CohortBannerResponseModel.
        return repo.getCohortBanners(tier, level?.toString() ?: "0").map { response ->
            handleResponse(response, UiEvent.COHORT_BANNER)
        }
    }

    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent)
            : Resource? {
        // An event with no branch here yields null, and handleResponse passes that null straight
        // on as the emission.
        return when (status.ordinal) {
            UiEvent.SET_PIN.ordinal -> {
                val result = gson.fromJson(
                    response.body(),
                    SetPinResponseModel::class.java
                )
                Resource.factory.success(result, status)

            }
            UiEvent.DUMMY_MENU.ordinal -> {

                // Parsed with OrderApiUseCase's gson, as are SEQUENCE, COHORT_CONTENT and
                // COHORT_BANNER.
                val response = OrderApiUseCase.gson.fromJson(
                    response.body(),
                    ProductListModel::class.java
                )
                Resource.factory.success(response, status)
            }
            UiEvent.SEQUENCE.ordinal -> {

                val response = OrderApiUseCase.gson.fromJson(
                    response.body(),
                    SequenceModel::class.java
                )
                Resource.factory.success(response, status)
            }
            UiEvent.COHORT_CONTENT.ordinal -> {

                val response = OrderApiUseCase.gson.fromJson(
                    response.body(),
                    CohortResponseModel::class.java
                )
                Resource.factory.success(response, status)
            }
            UiEvent.COHORT_BANNER.ordinal -> {
                val response = OrderApiUseCase.gson.fromJson(
                    response.body(),
                    CohortBannerResponseModel::class.java
                )
                Resource.factory.success(response, status)
            }
            // No method here issues GUEST_USER_TOKEN, but the branch still maps that event to
            // DeviceTokenResponseModel.
            UiEvent.GUEST_USER_TOKEN.ordinal -> {
                val result = gson.fromJson(
                    response.body(),
                    DeviceTokenResponseModel::class.java
                )
                Resource.factory.success(result, status)

            }
            UiEvent.SAVE_DEVICE_TOKEN.ordinal -> {
                val result = gson.fromJson(
                    response.body(),
                    DeviceTokenResponseModel::class.java
                )
                Resource.factory.success(result, status)

            }
            UiEvent.GET_STORE.ordinal -> {
                val getStoreResponseModel = gson.fromJson(
                    response.body(),
                    GetStoreResponseModel::class.java
                )
                Resource.factory.success(getStoreResponseModel, status)
            }
            // Both menu events share one parse into ProductListModel and keep their own event in
            // the result.
            UiEvent.PREVIOUS_MENU_DATA.ordinal, UiEvent.MENU_DATA.ordinal -> {
                val getStoreResponseModel = gson.fromJson(
                    response.body(),
                    ProductListModel::class.java
                )
                Resource.factory.success(getStoreResponseModel, status)
            }
            UiEvent.FAVOURITE_MENU.ordinal -> {
                val response = gson.fromJson(
                    response.body(),
                    FavouriteMenuModel::class.java
                )
                Resource.factory.success(response, status)
            }
            UiEvent.VIEW_PROFILE.ordinal -> {
                // Parsed with ProfileUseCase's gson. The fields below are then replaced in place
                // with their decrypted values.
                var viewProfileModel = ProfileUseCase.gson.fromJson(
                    response.body(),
                    ViewProfileModel::class.java
                )
                // If the parsed model has no response, the apply block is skipped and the model is
                // emitted as parsed.
                viewProfileModel.response?.apply {
                    // loyaltyNumber and referralCode keep whatever decrypt returns, null included.
                    // The fields after them fall back to a default when decrypt returns null.
                    loyaltyNumber =
                        CryptoUtils.decrypt(
                            loyaltyNumber
                        )
                    referralCode =
                        CryptoUtils.decrypt(
                            referralCode
                        )
                    lifetimeStars = CryptoUtils.decrypt(
                        lifetimeStars
                    ) ?: "0"
                    firstName = CryptoUtils.decrypt(
                        firstName
                    ) ?: "0"
                    currentStarBalance = CryptoUtils.decrypt(
                        currentStarBalance
                    ) ?: "0"
                    tierUpperLimit =
                        CryptoUtils.decrypt(
                            tierUpperLimit
                        ) ?: "0"
                    rewardCount = CryptoUtils.decrypt(
                        rewardCount
                    ) ?: "0"
                    // The balance fields fall back to "0.00" and the count fields to "0". For
                    // example, a null decrypt of totalCardBalance leaves "0.00".
                    totalCardBalance = CryptoUtils.decrypt(
                        totalCardBalance
                    ) ?: "0.00"
                    totalMsrCardBalance =
                        CryptoUtils.decrypt(
                            totalMsrCardBalance
                        ) ?: "0.00"

                }
                Resource.factory.success(viewProfileModel, status)
            }
            UiEvent.REORDER_FAVOURITE.ordinal -> {
                // The favourites result is always emitted as success, even when its list is empty.
                val result = gson.fromJson(
                    response.body(),
                    ReorderFavResponse::class.java
                )
                try {
                    val response = result.response
                    // A null or empty list is sent to analytics under code 1027, with the
                    // re-serialised result as the body.
                    if (response.isNullOrEmpty()) {
                        reportError(
                            UiEvent.REORDER_FAVOURITE,
                            Gson().toJson(result)
                        )
                    }
                } catch (e: Exception) {
                    //non-fatal
                }
                Resource.factory.success(result, status)

            }
            UiEvent.HOME_RECENT_ORDER.ordinal -> {
                val response = gson.fromJson(
                    response.body(),
                    HomeRcntOrderResponseModel::class.java
                )
                Resource.factory.success(response, status)
            }
            UiEvent.REWARDS_REFRESH.ordinal -> {
                // Parsed into the same ViewProfileModel as VIEW_PROFILE, but this branch decrypts
                // a different set of fields.
                var viewProfileResponse = gson.fromJson(
                    response.body(),
                    ViewProfileModel::class.java
                )
                viewProfileResponse.response?.apply {
                    // balanceAt is copied from collectDate before any decryption, so it holds the
                    // raw collectDate value.
                    balanceAt = collectDate
                    // tierLevel keeps a null decrypt result, while the fields after it fall back
                    // to "0" or "0.00". loyaltyNumber, referralCode and totalCardBalance are left
                    // as parsed.
                    tierLevel = CryptoUtils.decrypt(
                        tierLevel
                    )
                    lifetimeStars = CryptoUtils.decrypt(
                        lifetimeStars
                    ) ?: "0"
                    firstName = CryptoUtils.decrypt(
                        firstName
                    ) ?: "0"
                    currentStarBalance = CryptoUtils.decrypt(
                        currentStarBalance
                    ) ?: "0"
                    tierUpperLimit = CryptoUtils.decrypt(
                        tierUpperLimit
                    ) ?: "0"
                    totalMsrCardBalance = CryptoUtils.decrypt(
                        totalMsrCardBalance
                    ) ?: "0.00"
                    rewardCount = CryptoUtils.decrypt(
                        rewardCount
                    ) ?: "0"

                }

                Resource.factory.success(viewProfileResponse, status)
            }
            UiEvent.REWARD_FAQ.ordinal -> {
                // REWARD_FAQ and PROMOTION_DETAIL parse with RewardsUseCase's gson.
                val result = RewardsUseCase.gson.fromJson(
                    response.body(),
                    RewardsResponseModel::class.java
                )
                Resource.factory.success(result, status)
            }

            UiEvent.PROMOTION_DETAIL.ordinal -> {
                val promotionDetailsResponseModel = RewardsUseCase.gson.fromJson(
                    response.body(),
                    PromotionDetailsResponseModel::class.java
                )
                Resource.factory.success(promotionDetailsResponseModel, status)
            }

            UiEvent.SUBSCRIPTION_OFFERS.ordinal -> {
                val subscriptionOfferResponse = gson.fromJson(
                    response.body(),
                    SubscriptionOfferResponse::class.java
                )
                Resource.factory.success(subscriptionOfferResponse, status)
            }
            UiEvent.VERSION_CHECK.ordinal -> {
                val versionCheckResponseModel = LoginUseCase.gson.fromJson(
                    response.body(),
                    VersionCheckResponseModel::class.java
                )
                Resource.factory.success(versionCheckResponseModel, status)
            }
            UiEvent.DASHBOARD_VIDEO.ordinal -> {
                val dashboardVideoResponse = gson.fromJson(
                    response.body(),
                    DashboardVideoResponse::class.java
                )
                Resource.factory.success(dashboardVideoResponse, status)
            }
            UiEvent.WHATSAPP_RESET_PIN.ordinal -> {
                val whatsAppResetPinResModel = gson.fromJson(
                    response.body(),
                    WhatsAppResetPinResModel::class.java
                )
                Resource.factory.success(whatsAppResetPinResModel, status)
            }

            UiEvent.COUPONS_LIST.ordinal -> {
                // A successful body is parsed as CouponsListResponseModel.
                val couponsListResponseModel = gson.fromJson(
                    response.body(),
                    CouponsListResponseModel::class.java
                )
                Resource.factory.success(couponsListResponseModel, status)
            }
            else -> null
        }
    }

    override fun handleUnauthorized(status: UiEvent?): Resource? {
        // Reached on HTTP 401 for every event, with no analytics logging.
        return Resource.factory.authFail(status)
    }

    override fun defaultError(status: UiEvent): Resource? {
        // Carries only the localized default_error text, whatever the server sent.
        return Resource.factory.fail(TSBApplication.mainAppContext.getString(R.string.default_error), status)
    }

    /**
     * handleResponse calls this only on HTTP 400. The 403 test below reads the status field inside
     * the JSON error body, not the HTTP code.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        try {
            // The !! throws when there is no error body. That exception, malformed JSON and an
            // empty response list all reach the catch.
            val baseErrorResponse = response.errorBody()!!
            val errorMsg = baseErrorResponse.string()
            val errorResponse = Gson().fromJson(
                errorMsg,
                ErrorResponse::class.java
            )
            val readableMessage =
                ErrorMessageFormatter.format(errorResponse.response.get(0), errorMsg)
            when (errorResponse.status) {
                // For example, HTTP 400 with a body whose status is 403 yields failForbidden and
                // logs no analytics.
                403 -> {
                    return Resource.factory.failForbidden(readableMessage, status)
                }
                else -> {
                    // Every other body status is logged through reportError before the bad-request
                    // result is built.
                    reportError(status, errorMsg)
                    return Resource.factory.failBadRequest(readableMessage, status)
                }
            }
        } catch (e: Exception) {
            // Records the exception message to Crashlytics when there is one. The caller then gets
            // the same generic failure as defaultError.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            return Resource.factory.fail(
                TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                status
            )
        }
    }

}
