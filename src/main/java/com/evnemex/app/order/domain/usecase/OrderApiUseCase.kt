/*
 * Turns each remote call of the ordering flow (carts, menu, favourites, coupons, stores,
 * addresses, cards, payment) into a Single<Resource> for the ViewModels. Every public method maps
 * the repository's Response<JsonObject> through handleResponse with a fixed UiEvent; getMenu is
 * the one exception and takes its event from the caller. handleResponse chooses a parser by HTTP
 * status, and parseSuccessResponse uses the event to pick the Gson model class for the body.
 * Callers tell their answers apart only by the event carried in the Resource. All JSON parsing
 * goes through the one companion Gson.
 */
package com.evnemex.app.order.domain.usecase

import app.api.model.DeliveryAddressResponseModel
import app.card.model.MsrCardListResponseModel
import app.card.request.CommitTransactionRequestModel
import app.catalog.GetTopCategoryResponse
import app.catalog.RecentSearchesResponse
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.FetchCrossSellRequestModel
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequestModel
import app.checkout.SubscriptionRequestBody
import app.checkout.UpdateCartDeliveryAddressRequest
import app.device.SuccessResponse
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.request.StoreIdRequest
import app.domain.request.StoreRequest
import app.domain.state.UiEvent
import app.model.DralanixResponseModel
import app.profile.model.ViewProfileModel
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.ApplicableOfferResponse
import app.model2.BasketItemResponseModel
import app.model2.CreateBasketResponse
import app.model2.CreateSessionResponseModel
import app.model2.CrossSellResponseModel
import app.model2.DeleteLineItemResponse
import app.model2.DynamicLinkResponse
import app.model2.FavouriteMenuModel
import app.model2.InitiateTransactionResponseModel
import app.model2.ProductListModel
import app.model2.ServiceAbilityResponseModel
import app.request.UpdateGuestUserAddressReq
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.order.domain.repositories.MenuRemoteRepo
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import store.ErrorResponse
import store.GetStoreResponseModel
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * The order part's remote calls (menu, cart, coupons, checkout) as the ViewModels use them: each
 * method pairs one MenuRemoteRepo call with one UiEvent, which picks the model the body is parsed
 * into and comes back in the Resource. Written from its callers, with BasketUseCase as template.
 */
class OrderApiUseCase @Inject constructor(private val repo: MenuRemoteRepo) : BaseUseCase() {
    /**
     * Connectivity comes straight from NetworkUtils; this class keeps no network state of its own.
     */
    override fun hasInternet(): Single<Boolean> = NetworkUtils.observeConnectivity()

    fun createBasket(createBasketModel: CreateBasketModel): Single<Resource> =
        repo.createCart(createBasketModel).map { handleResponse(it, UiEvent.CREATE_BASKET) }

    /**
     * Makes the same repository call as getActiveBasket() but tags the answer GET_BASKET. Both
     * events parse as ActiveBasketResponse, so only the subscriber's check on the event separates
     * the two.
     */
    fun getActiveBasketV2(): Single<Resource> =
        repo.getActiveCart().map { handleResponse(it, UiEvent.GET_BASKET) }

    fun getActiveBasket(): Single<Resource> =
        repo.getActiveCart().map { handleResponse(it, UiEvent.GET_ACTIVE_BASKET) }

    /**
     * The store-scoped cart also reports GET_ACTIVE_BASKET, so a subscriber cannot tell it from
     * the no-argument call.
     */
    fun getActiveBasket(storeId: String): Single<Resource> =
        repo.getActiveCartForStore(storeId).map { handleResponse(it, UiEvent.GET_ACTIVE_BASKET) }

    fun getBasketItems(basketId: String): Single<Resource> =
        repo.getCart(basketId).map { handleResponse(it, UiEvent.GET_BASKET_ITEM) }

    /**
     * Reads the same cart as getBasketItems but under its own event, so a dynamic-link flow can
     * react without catching ordinary cart loads. Both parse as BasketItemResponseModel.
     */
    fun getBasketItemV2ForDynamicLink(basketId: String): Single<Resource> =
        repo.getCart(basketId).map { handleResponse(it, UiEvent.GET_BASKET_FOR_DYNAMIC_LINK) }

    /**
     * DELETE_BASKET has no case in parseSuccessResponse, so a 200 here parses as SuccessResponse.
     */
    fun deleteBasket(basketId: String): Single<Resource> =
        repo.deleteCart(basketId).map { handleResponse(it, UiEvent.DELETE_BASKET) }

    /**
     * The parsed type depends on the event passed in. MENU_DATA, UPDATED_MENU and
     * PREVIOUS_MENU_DATA give a ProductListModel; any other event parses the menu as
     * SuccessResponse.
     */
    fun getMenu(storeId: String, event: UiEvent, orderingChannel: String): Single<Resource> =
        repo.getMenu(storeId, orderingChannel).map { handleResponse(it, event) }

    fun getTopCategories(count: String): Single<Resource> =
        repo.listTopCategories(count).map { handleResponse(it, UiEvent.TOP_CATEGORY) }

    fun getRecentSearches(): Single<Resource> =
        repo.listRecentSearches().map { handleResponse(it, UiEvent.RECENT_SEARCHES) }

    fun getFavouriteMenu(): Single<Resource> =
        repo.listFavouriteProducts().map { handleResponse(it, UiEvent.FAVOURITE_MENU) }

    /**
     * SAVE_FAVOURITES falls to the SuccessResponse default when parsed.
     */
    fun acceptSaveFavoritesMenu(request: SaveFavoriteMenuRequest): Single<Resource> =
        repo.addFavouriteProduct(request).map { handleResponse(it, UiEvent.SAVE_FAVOURITES) }

    fun updateItemToBasket(request: CartLineItem): Single<Resource> =
        repo.updateCartItem(request).map { handleResponse(it, UiEvent.UPDATE_LINE_ITEM) }

    fun deleteLineItem(basketId: String, lineItemId: String): Single<Resource> =
        repo.deleteCartItem(basketId, lineItemId).map { handleResponse(it, UiEvent.DELETE_LINE_ITEM) }

    fun getCrossSellProduct(request: FetchCrossSellRequestModel): Single<Resource> =
        repo.getCrossSellProducts(request).map { handleResponse(it, UiEvent.GET_CROSS_SELL_PRODUCT) }

    fun getSubscriptionBasket(request: SubscriptionRequestBody): Single<Resource> =
        repo.addSubscriptionItem(request).map { handleResponse(it, UiEvent.SUBSCRIPTION_BASKET) }

    fun getApplicableOffersV2(request: ApplicableOfferRequest): Single<Resource> =
        repo.listApplicableCoupons(request).map { handleResponse(it, UiEvent.APPLICABLE_OFFERS) }

    fun applyOffersV2(request: ApplyOfferRequest): Single<Resource> =
        repo.applyCoupon(request).map { handleResponse(it, UiEvent.APPLY_OFFERS) }

    /**
     * reason and note may be null and are handed to the repository unchanged.
     */
    fun deleteOffersV2(basketId: String, couponCode: String, reason: String?, note: String?): Single<Resource> =
        repo.removeCoupon(basketId, couponCode, reason, note).map { handleResponse(it, UiEvent.DELETE_OFFERS) }

    fun checkServiceAbility(request: ServiceAbilityRequestModel): Single<Resource> =
        repo.checkServiceability(request).map { handleResponse(it, UiEvent.SERVICE_ABILITY) }

    fun getStore(request: StoreRequest): Single<Resource> =
        repo.getStore(request).map { handleResponse(it, UiEvent.GET_STORE) }

    fun getStoreById(request: StoreIdRequest): Single<Resource> =
        repo.viewStore(request).map { handleResponse(it, UiEvent.GET_STORE_BY_ID) }

    /**
     * Each read of this property builds a new Single and a new request; nothing is cached.
     */
    val savedAddress: Single<Resource>
        get() = repo.listDeliveryAddresses().map { handleResponse(it, UiEvent.GET_DELIVERY_ADDRESS) }

    fun updateCartDeliveryAddress(request: UpdateCartDeliveryAddressRequest): Single<Resource> =
        repo.updateCartDeliveryAddress(request).map { handleResponse(it, UiEvent.UPDATE_CART_DELIVERY_ADDRESS) }

    fun updateGuestUserAddress(request: UpdateGuestUserAddressReq): Single<Resource> =
        repo.updateGuestDeliveryAddress(request).map { handleResponse(it, UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS) }

    /** The serveware choices for a dine-in cart. */
    val dralanixList: Single<Resource>
        get() = repo.listServeWares().map { handleResponse(it, UiEvent.DRALANIX_LIST) }

    fun getCards(): Single<Resource> =
        repo.listMsrCards()!!.map { handleResponse(it, UiEvent.MSR_CARD) }

    /** Refreshes the rewards summary (GET api/user/reward/summary/v2/refresh). */
    fun refreshRewards(): Single<Resource> =
        repo.refreshRewardSummary().map { handleResponse(it, UiEvent.REWARDS_REFRESH) }

    /**
     * The type and value strings go to the repository as they are, and the answer parses as
     * DynamicLinkResponse.
     */
    fun getCardDynamicLink(type: String, value: String): Single<Resource> =
        repo.getShareLink(type, value).map { handleResponse(it, UiEvent.GET_DYNAMIC_LINK) }

    fun initiateTransaction(request: InitiateTrasactionRequestModel): Single<Resource> =
        repo.initiateTransaction(request).map { handleResponse(it, UiEvent.INITIATE_TRASACTION) }

    fun createSession(request: CreateSessionRequest?): Single<Resource> =
        repo.createPaymentOrder(request!!).map { handleResponse(it, UiEvent.CREATE_SESSION) }

    /**
     * COMMIT_TRASACTION has no case in parseSuccessResponse, so a committed order comes back as
     * SuccessResponse.
     */
    fun commitTransaction(request: CommitTransactionRequestModel): Single<Resource> =
        repo.commitOrder(request).map { handleResponse(it, UiEvent.COMMIT_TRASACTION) }

    /** 200: parsed by tag; 400: the error body's message; 401: auth failure; else the default error. */
    private fun handleResponse(response: Response<JsonObject>, status: UiEvent): Resource {
        // A null comes only from the else branch or from a parser that returns null; either one
        // ends in defaultError. For example, a 500 takes the else branch, gives null, and becomes
        // Resource.fail with the default message.
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> parseSuccessResponse(response, status)
            HttpURLConnection.HTTP_UNAUTHORIZED -> handleUnauthorized(status)
            HttpURLConnection.HTTP_BAD_REQUEST -> parseErrorResponse(response, status)
            else -> null
        } ?: defaultError(status)
    }

    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        // The event alone chooses the model class. An event not listed here parses as
        // SuccessResponse, so a new endpoint whose body needs a real model must add its event to
        // this when.
        val type: Class<*> = when (status) {
            UiEvent.CREATE_BASKET -> CreateBasketResponse::class.java
            // A subscription basket answers with the same model as the active cart.
            UiEvent.GET_BASKET, UiEvent.GET_ACTIVE_BASKET, UiEvent.SUBSCRIPTION_BASKET -> ActiveBasketResponse::class.java
            UiEvent.UPDATE_LINE_ITEM -> AddToBasketResponse::class.java
            UiEvent.GET_BASKET_ITEM, UiEvent.GET_BASKET_FOR_DYNAMIC_LINK,
            UiEvent.UPDATE_CART_DELIVERY_ADDRESS, UiEvent.UPDATE_GUEST_USER_DELIVERY_ADDRESS -> BasketItemResponseModel::class.java
            UiEvent.MENU_DATA, UiEvent.UPDATED_MENU, UiEvent.PREVIOUS_MENU_DATA -> ProductListModel::class.java
            UiEvent.TOP_CATEGORY -> GetTopCategoryResponse::class.java
            UiEvent.RECENT_SEARCHES -> RecentSearchesResponse::class.java
            UiEvent.FAVOURITE_MENU -> FavouriteMenuModel::class.java
            UiEvent.DELETE_LINE_ITEM -> DeleteLineItemResponse::class.java
            UiEvent.GET_CROSS_SELL_PRODUCT -> CrossSellResponseModel::class.java
            // Listing, applying and removing coupons all answer with the same offers model.
            UiEvent.APPLICABLE_OFFERS, UiEvent.APPLY_OFFERS, UiEvent.DELETE_OFFERS -> ApplicableOfferResponse::class.java
            UiEvent.SERVICE_ABILITY -> ServiceAbilityResponseModel::class.java
            UiEvent.GET_STORE, UiEvent.GET_STORE_BY_ID -> GetStoreResponseModel::class.java
            UiEvent.GET_DELIVERY_ADDRESS -> DeliveryAddressResponseModel::class.java
            UiEvent.MSR_CARD -> MsrCardListResponseModel::class.java
            UiEvent.GET_DYNAMIC_LINK -> DynamicLinkResponse::class.java
            UiEvent.INITIATE_TRASACTION -> InitiateTransactionResponseModel::class.java
            UiEvent.CREATE_SESSION -> CreateSessionResponseModel::class.java
            UiEvent.DRALANIX_LIST -> DralanixResponseModel::class.java
            // A rewards refresh answers with the profile model.
            UiEvent.REWARDS_REFRESH -> ViewProfileModel::class.java
            else -> SuccessResponse::class.java
        }
        // The body is already a parsed JsonObject, so Gson maps the tree onto the chosen class
        // without reading the text again.
        return Resource.success(gson.fromJson(response.body(), type), status)
    }

    /**
     * Used only for 400 answers. Every failure inside it is turned into the default error, so it
     * never passes an exception up the Rx chain.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource? {
        return try {
            // OkHttp's string() reads the error body to its end and closes it, so the body can be
            // read only once. The same text is therefore passed on to the formatter below.
            val errorBody = response.errorBody()!!.string()
            val errorResponse: ErrorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
            // Only the first entry of the error list is formatted. An empty list throws here and
            // falls through to defaultError.
            val errorMsg = ErrorMessageFormatter.format(errorResponse.response.get(0), errorBody)
            // This checks the status field inside the JSON body, not the HTTP code. An HTTP 400
            // whose body says 403 therefore becomes failForbidden.
            if (errorResponse.status == HttpURLConnection.HTTP_FORBIDDEN) Resource.failForbidden(errorMsg, status)
            else Resource.failBadRequest(errorMsg, status)
        } catch (e: Exception) {
            // Catches a missing error body, JSON that does not match ErrorResponse, and an empty
            // response list alike.
            defaultError(status)
        }
    }

    /**
     * The auth failure carries only the event, with no message, leaving the reaction to a 401 to
     * the subscriber.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource = Resource.authFail(status)

    /**
     * The message comes from the application context's R.string.default_error, so it needs no
     * fragment or activity and is the same for every event.
     */
    override fun defaultError(status: UiEvent): Resource =
        Resource.fail(TSBApplication.mainAppContext().getString(R.string.default_error), status)

    companion object {
        /** Shared with HomeUseCase, which parses its menu answers with it. */
        val gson: Gson = Gson()
    }
}
