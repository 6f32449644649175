/*
 * Declares the network calls for stores, menus, carts, coupons, favourites, devices and payments.
 * Every call returns a Single of a retrofit Response that wraps a raw Gson JsonObject, so callers
 * check the HTTP status and parse the body themselves, since no typed models come back. Several
 * cart calls, such as getCart, deleteCart, deleteCartItem and removeCoupon, are keyed by a
 * basketId string.
 */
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

interface MenuRemoteRepo {
    fun checkServiceability(request: ServiceAbilityRequestModel) : Single<Response<JsonObject>>
    fun getCrossSellProducts(request: FetchCrossSellRequestModel) :Single<Response<JsonObject>>
    fun addFavouriteProduct(request: SaveFavoriteMenuRequest) : Single<Response<JsonObject>>
    /**
     * Sends a CartLineItem, while the local updateCartItem takes a CartProductItem and yields the
     * updated local cart list.
     */
    fun updateCartItem(request: CartLineItem): Single<Response<JsonObject>>
    fun getActiveCart() :Single<Response<JsonObject>>
    fun addSubscriptionItem(request: SubscriptionRequestBody) : Single<Response<JsonObject>>
    fun getCart(basketId: String) : Single<Response<JsonObject>>
    fun deleteCart(basketId: String): Single<Response<JsonObject>>
    fun getStore(request: StoreRequest) : Single<Response<JsonObject>>
    fun refreshRewardSummary(): Single<Response<JsonObject>>
    fun listDeliveryAddresses(): Single<Response<JsonObject>>
    fun listFavouriteProducts(): Single<Response<JsonObject>>
    /**
     * Both are strings here. The local getMenu takes the store id as an Int.
     */
    fun getMenu(
        storeId: String,
        orderingChannel: String
    ): Single<Response<JsonObject>>
    /**
     * Only listMsrCards has a nullable return type, so callers must handle null before using the
     * stream.
     */
    fun listMsrCards(): Single<Response<JsonObject>>?
    fun getShareLink(
        type: String,
        value: String
    ): Single<Response<JsonObject>>
    fun listRecentSearches(): Single<Response<JsonObject>>
    /**
     * The category count is passed as a String, not as an Int.
     */
    fun listTopCategories(count: String): Single<Response<JsonObject>>
    /**
     * getStore takes a StoreRequest, while this lookup takes a StoreIdRequest.
     */
    fun viewStore(request: StoreIdRequest) : Single<Response<JsonObject>>
    /**
     * commitOrder takes a CommitTransactionRequestModel from the card request package, not one of
     * the checkout request models used by the calls around it.
     */
    fun commitOrder(request: CommitTransactionRequestModel): Single<Response<JsonObject>>
    fun createPaymentOrder(request: CreateSessionRequest): Single<Response<JsonObject>>
    fun createDeviceToken(request: DeviceTokenRequest): Single<Response<JsonObject>>
    /**
     * Unlike getActiveCart, which takes no argument, this limits the active-cart lookup to one
     * store id.
     */
    fun getActiveCartForStore(storeId: String) :Single<Response<JsonObject>>
    fun createCart(request: CreateBasketModel): Single<Response<JsonObject>>
    fun getMerchandiseStores() :Single<Response<JsonObject>>
    fun updateGuestDeliveryAddress(request: UpdateGuestUserAddressReq): Single<Response<JsonObject>>
    fun listServeWares() :Single<Response<JsonObject>>
    fun listApplicableCoupons(request: ApplicableOfferRequest): Single<Response<JsonObject>>
    fun updateCartDeliveryAddress(request: UpdateCartDeliveryAddressRequest): Single<Response<JsonObject>>
    /**
     * reason and note may be null. basketId and couponCode are always required.
     */
    fun removeCoupon(
        basketId: String,
        couponCode: String,
        reason: String?,
        note: String?
    ): Single<Response<JsonObject>>
    /**
     * Coupons are applied through a request model but removed through separate basketId and
     * couponCode arguments.
     */
    fun applyCoupon(request: ApplyOfferRequest): Single<Response<JsonObject>>
    /**
     * Removes one line by basket id and line item id. The local deleteCartItem also takes
     * productId, userId and a DeleteLineItemResponse.
     */
    fun deleteCartItem(basketId: String, lineItemId: String): Single<Response<JsonObject>>
    fun addCartItem(request: AddItemToBasketRequest): Single<Response<JsonObject>>
    fun initiateTransaction(request: InitiateTrasactionRequestModel): Single<Response<JsonObject>>

}
