package com.evnemex.app.order.domain.repositories

import blogs.BlogItemList
import blogs.StoreRequest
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
import com.google.gson.i_2
import app.device.DeviceTokenRequest
import app.request.UpdateGuestUserAddressReq
import retrofit2.Response
import tasks.Observable2

/**
 * Remote order and cart calls. Every method yields a retrofit Response, so callers must check
 * isSuccessful and the body themselves. A non-2xx status does not arrive as an error signal.
 */
interface MenuRemoteRepo {
    fun cartUpdate(cartUpdate: ServiceAbilityRequest) : Observable2<Response<i_2>>
    fun cartDelete(cartDelete: FetchCrossSellRequestModel) :Observable2<Response<i_2>>
    fun checkout(checkoutRequest: SaveFavoriteMenuRequest) : Observable2<Response<i_2>>
    fun applyCouponCode(applyCouponCode: CartLineItem): Observable2<Response<i_2>>
    fun getOrderSummary() :Observable2<Response<i_2>>
    fun updateAddress(updateAddress: SubscriptionRequest) : Observable2<Response<i_2>>
    fun orderDetail(orderId: String) : Observable2<Response<i_2>>
    fun productByMainCategories(mainCategory: String): Observable2<Response<i_2>>
    fun addToCart(cartStore: StoreRequest) : Observable2<Response<i_2>>
    fun mainCategories(): Observable2<Response<i_2>>
    fun getOffers(): Observable2<Response<i_2>>
    fun getAllProducts(): Observable2<Response<i_2>>
    /**
     * Both ids are strings here. The local getCartItemDetail takes a nullable Long offer id and a
     * Long line item id.
     */
    fun getCartItemDetail(
        offerId: String,
        lineItemId: String
    ): Observable2<Response<i_2>>
    /**
     * Only getMenuList has a nullable return type, so callers must handle null before using the
     * stream.
     */
    fun getMenuList(): Observable2<Response<i_2>>?
    fun getCartItemsByMainCategory(
        aliasName: String,
        id: String
    ): Observable2<Response<i_2>>
    fun getLoyaltyPromotions(): Observable2<Response<i_2>>
    fun getProductDetailsWithAddons(productId: String): Observable2<Response<i_2>>
    fun productReview(productReview: BlogItemList) : Observable2<Response<i_2>>
    fun productFeedback(productFeedback: CommitTransactionRequestModel): Observable2<Response<i_2>>
    fun generateSession(generateSession: CreateSessionRequest): Observable2<Response<i_2>>
    fun refreshToken(updateToken: DeviceTokenRequest): Observable2<Response<i_2>>
    fun getProductsByAliasName(appTerms: String) :Observable2<Response<i_2>>
    fun createOrder(createOrderRequest: CreateBasketModel): Observable2<Response<i_2>>
    fun getOrderTypes() :Observable2<Response<i_2>>
    fun updateSchedule(updateSchedule: UpdateGuestUserAddressReq): Observable2<Response<i_2>>
    fun getTimeSlots() :Observable2<Response<i_2>>
    fun fetchApplicableOffers(applicableOfferRequest: ApplicableOfferRequest): Observable2<Response<i_2>>
    fun updateOrderType(updateCartDelivery: UpdateCartDeliveryAddressRequest): Observable2<Response<i_2>>
    /**
     * search and menuOrderId may be null. id and shareId are always required.
     */
    fun getFilteredProducts(
        id: String,
        shareId: String,
        search: String?,
        menuOrderId: String?
    ): Observable2<Response<i_2>>
    fun applyOffer(applyOfferRequest: ApplyOfferRequest): Observable2<Response<i_2>>
    fun getCustomizedProducts(menuOrderId: String, queryTag: String): Observable2<Response<i_2>>
    fun addItemsToBasket(addItemsToBasket: AddItemToBasketRequest): Observable2<Response<i_2>>
    fun updateCustomerType(updateCustomerRequest: InitiateTransactionRequestModel): Observable2<Response<i_2>>

}
