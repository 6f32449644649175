package com.evnemex.app.order.domain.repositories

import app.domain.request.StoreIdRequest
import app.domain.request.StoreRequest
import app.card.request.CommitTransactionRequestModel
import app.checkout.AddItemToBasketRequest
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.FetchCrossSellRequestModel
import app.checkout.InitiateTransactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequest
import app.checkout.SubscriptionRequest
import app.checkout.UpdateCartDeliveryAddressRequest
import com.google.gson.JsonObject
import app.device.DeviceTokenRequest
import app.request.UpdateGuestUserAddressReq
import retrofit2.Response
import io.reactivex.Single

/**
 * Remote order and cart calls. Every method yields a retrofit Response, so callers must check
 * isSuccessful and the body themselves. A non-2xx status does not arrive as an error signal.
 */
interface MenuRemoteRepo {
    fun cartUpdate(cartUpdate: ServiceAbilityRequest) : Single<Response<JsonObject>>
    fun cartDelete(cartDelete: FetchCrossSellRequestModel) :Single<Response<JsonObject>>
    fun checkout(checkoutRequest: SaveFavoriteMenuRequest) : Single<Response<JsonObject>>
    fun applyCouponCode(applyCouponCode: CartLineItem): Single<Response<JsonObject>>
    fun getOrderSummary() :Single<Response<JsonObject>>
    fun updateAddress(updateAddress: SubscriptionRequest) : Single<Response<JsonObject>>
    fun orderDetail(orderId: String) : Single<Response<JsonObject>>
    fun productByMainCategories(mainCategory: String): Single<Response<JsonObject>>
    fun addToCart(cartStore: StoreRequest) : Single<Response<JsonObject>>
    fun mainCategories(): Single<Response<JsonObject>>
    fun getOffers(): Single<Response<JsonObject>>
    fun getAllProducts(): Single<Response<JsonObject>>
    /**
     * Both ids are strings here. The local getCartItemDetail takes a nullable Long offer id and a
     * Long line item id.
     */
    fun getCartItemDetail(
        offerId: String,
        lineItemId: String
    ): Single<Response<JsonObject>>
    /**
     * Only getMenuList has a nullable return type, so callers must handle null before using the
     * stream.
     */
    fun getMenuList(): Single<Response<JsonObject>>?
    fun getCartItemsByMainCategory(
        aliasName: String,
        id: String
    ): Single<Response<JsonObject>>
    fun getLoyaltyPromotions(): Single<Response<JsonObject>>
    fun getProductDetailsWithAddons(productId: String): Single<Response<JsonObject>>
    fun productReview(productReview: StoreIdRequest) : Single<Response<JsonObject>>
    fun productFeedback(productFeedback: CommitTransactionRequestModel): Single<Response<JsonObject>>
    fun generateSession(generateSession: CreateSessionRequest): Single<Response<JsonObject>>
    fun refreshToken(updateToken: DeviceTokenRequest): Single<Response<JsonObject>>
    fun getProductsByAliasName(appTerms: String) :Single<Response<JsonObject>>
    fun createOrder(createOrderRequest: CreateBasketModel): Single<Response<JsonObject>>
    fun getOrderTypes() :Single<Response<JsonObject>>
    fun updateSchedule(updateSchedule: UpdateGuestUserAddressReq): Single<Response<JsonObject>>
    fun getTimeSlots() :Single<Response<JsonObject>>
    fun fetchApplicableOffers(applicableOfferRequest: ApplicableOfferRequest): Single<Response<JsonObject>>
    fun updateOrderType(updateCartDelivery: UpdateCartDeliveryAddressRequest): Single<Response<JsonObject>>
    /**
     * search and menuOrderId may be null. id and shareId are always required.
     */
    fun getFilteredProducts(
        id: String,
        shareId: String,
        search: String?,
        menuOrderId: String?
    ): Single<Response<JsonObject>>
    fun applyOffer(applyOfferRequest: ApplyOfferRequest): Single<Response<JsonObject>>
    fun getCustomizedProducts(menuOrderId: String, queryTag: String): Single<Response<JsonObject>>
    fun addItemsToBasket(addItemsToBasket: AddItemToBasketRequest): Single<Response<JsonObject>>
    fun updateCustomerType(updateCustomerRequest: InitiateTransactionRequestModel): Single<Response<JsonObject>>

}
