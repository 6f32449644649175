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
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequestModel
import app.checkout.SubscriptionRequestBody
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
    fun submitCartUpdate(cartUpdate: ServiceAbilityRequestModel) : Single<Response<JsonObject>>
    fun submitCartDelete(cartDelete: FetchCrossSellRequestModel) :Single<Response<JsonObject>>
    fun submitCheckout(checkoutRequest: SaveFavoriteMenuRequest) : Single<Response<JsonObject>>
    fun submitCouponCode(applyCouponCode: CartLineItem): Single<Response<JsonObject>>
    fun fetchCartSummary() :Single<Response<JsonObject>>
    fun submitAddress(updateAddress: SubscriptionRequestBody) : Single<Response<JsonObject>>
    fun fetchOrderDetail(orderId: String) : Single<Response<JsonObject>>
    fun fetchMenuByCategory(mainCategory: String): Single<Response<JsonObject>>
    fun submitCart(cartStore: StoreRequest) : Single<Response<JsonObject>>
    fun fetchCategories(): Single<Response<JsonObject>>
    fun fetchOffers(): Single<Response<JsonObject>>
    fun fetchStores(): Single<Response<JsonObject>>
    /**
     * Both ids are strings here. The local getCartItemDetail takes a nullable Long offer id and a
     * Long line item id.
     */
    fun fetchItemPrice(
        offerId: String,
        lineItemId: String
    ): Single<Response<JsonObject>>
    /**
     * Only getMenuList has a nullable return type, so callers must handle null before using the
     * stream.
     */
    fun fetchCurrentMenu(): Single<Response<JsonObject>>?
    fun fetchSubcategories(
        aliasName: String,
        id: String
    ): Single<Response<JsonObject>>
    fun fetchPromotions(): Single<Response<JsonObject>>
    fun fetchProductDetail(productId: String): Single<Response<JsonObject>>
    fun submitReview(productReview: StoreIdRequest) : Single<Response<JsonObject>>
    fun submitFeedback(productFeedback: CommitTransactionRequestModel): Single<Response<JsonObject>>
    fun submitSearch(generateSession: CreateSessionRequest): Single<Response<JsonObject>>
    fun submitPayment(updateToken: DeviceTokenRequest): Single<Response<JsonObject>>
    fun fetchStoreMenu(appTerms: String) :Single<Response<JsonObject>>
    fun submitOrderItems(createOrderRequest: CreateBasketModel): Single<Response<JsonObject>>
    fun fetchDeliveryOptions() :Single<Response<JsonObject>>
    fun submitSchedule(updateSchedule: UpdateGuestUserAddressReq): Single<Response<JsonObject>>
    fun fetchTimeSlots() :Single<Response<JsonObject>>
    fun submitBasket(applicableOfferRequest: ApplicableOfferRequest): Single<Response<JsonObject>>
    fun submitPromoCode(updateCartDelivery: UpdateCartDeliveryAddressRequest): Single<Response<JsonObject>>
    /**
     * search and menuOrderId may be null. id and shareId are always required.
     */
    fun fetchProductsFiltered(
        id: String,
        shareId: String,
        search: String?,
        menuOrderId: String?
    ): Single<Response<JsonObject>>
    fun submitCartItem(applyOfferRequest: ApplyOfferRequest): Single<Response<JsonObject>>
    fun deleteCartItem(menuOrderId: String, queryTag: String): Single<Response<JsonObject>>
    fun submitOrderRequest(addItemsToBasket: AddItemToBasketRequest): Single<Response<JsonObject>>
    fun submitCartSync(updateCustomerRequest: InitiateTrasactionRequestModel): Single<Response<JsonObject>>

}
