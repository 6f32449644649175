/*
 * Declares the HTTP endpoints for carts, coupons, checkout and payment, stores, menus, favourites,
 * tokens and share links as Retrofit methods, each returning an RxJava Single of a Gson JsonObject
 * wrapped in a Response. Nothing is sent until the Single is subscribed, and Retrofit's RxJava
 * adapter sends a new request on every subscription. Because the body is wrapped in Response, HTTP
 * error statuses arrive as normal emissions whose isSuccessful is false; only transport or
 * body-conversion failures end the Single with an error. Most operations come as two methods whose
 * paths differ only by an "unsec" segment after "api/", and callers supply every header through
 * the map.
 */
package com.evnemex.app.order.data.remote

import com.google.gson.JsonObject
import app.device.DeviceTokenRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response
import app.checkout.AddItemToBasketRequest
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.checkout.CartLineItem
import app.checkout.CreateBasketModel
import app.checkout.CreateSessionRequest
import app.checkout.DeleteOfferRequest
import app.checkout.FetchCrossSellRequestModel
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.SaveFavoriteMenuRequest
import app.checkout.ServiceAbilityRequestModel
import app.checkout.SubscriptionRequestBody
import app.checkout.UpdateCartDeliveryAddressRequest
import app.request.UpdateGuestUserAddressReq
import app.domain.request.StoreRequest
import app.card.request.CommitTransactionRequestModel

/**
 * No header is fixed by annotation: Retrofit adds each entry of the caller's map as a request
 * header, so any authentication or device headers exist only if the caller puts them in the map.
 */
interface MenuRemoteApi {
    /**
     * The path and query carry no basket or line id, so whatever identifies the line to change
     * must travel inside the CartLineItem body.
     */
    @POST("api/order/cart/item/v1/update")
    fun updateCartItem(
        @Body updateCartItemReq: CartLineItem,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Takes the same body and headers as updateCartItem on the unsec path, so a change to the
     * request shape affects both methods.
     */
    @POST("api/unsec/order/cart/item/v1/update")
    fun updateGuestCartItem(
        @Body updateCartItemReq: CartLineItem,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The AddItemToBasketRequest body carries the item, and it is the only payload; the signed-in
     * and unsec forms share this model.
     */
    @POST("api/order/cart/item/v1/add")
    fun addCartItem(
        @Body addCartItem: AddItemToBasketRequest,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/cart/item/v1/add")
    fun addGuestCartItem(
        @Body addCartItem: AddItemToBasketRequest,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Here storeId is the only query parameter and the headers come first, while
     * getGuestActiveCart takes them in the reverse order, so positional calls must follow each
     * declaration.
     */
    @GET("api/order/cart/active/v1/get")
    fun getActiveCart(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("storeId") storeId: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/order/cart/active/v1/get")
    fun getGuestActiveCart(
        @Query("storeId") storeId: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Unlike the v1 form, this request carries nothing but the headers, so the server can identify
     * the cart only from them.
     */
    @GET("api/order/cart/active/v3/get")
    fun getActiveCartV3(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The unsec form is v2 while the signed-in form is v3, so code parsing the two JsonObjects
     * should not assume they share a shape.
     */
    @GET("api/unsec/order/cart/active/v2/get")
    fun getGuestActiveCartV2(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * Creates a cart from CreateBasketModel; the header map comes before the body here but after
     * it in createGuestCart.
     */
    @POST("api/order/cart/v2/create")
    fun createCart(
        @HeaderMap headers: MutableMap<String, String>,
        @Body createBasketModel: CreateBasketModel
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/cart/v2/create")
    fun createGuestCart(
        @Body createBasketModel: CreateBasketModel
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Fetches one cart by basketId, passed as a query parameter, for example basketId=abc becomes
     * ?basketId=abc.
     */
    @GET("api/order/cart/v3/get")
    fun getCart(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/order/cart/v3/get")
    fun getGuestCart(
        @Query("basketId") basketId: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * A DELETE with no body: both ids travel as query parameters, and because they are non-null
     * Strings Retrofit always writes them into the URL, even when empty.
     */
    @DELETE("api/order/cart/item/v1/delete")
    fun deleteCartItem(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("basketId") basketId: String,
        @Query("lineItemId") lineItemId: String
    ): Single<Response<JsonObject>>

    /**
     * Same query parameters as deleteCartItem, but the header map is the last argument.
     */
    @DELETE("api/unsec/order/cart/item/v1/delete")
    fun deleteGuestCartItem(
        @Query("basketId") basketId: String,
        @Query("lineItemId") lineItemId: String,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    @POST("api/order/cart/coupon/v1/delete")
    fun removeCartCoupon(
        @HeaderMap headers: MutableMap<String, String>,
        @Body deleteOfferRequest: DeleteOfferRequest
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/cart/coupon/v1/delete")
    fun removeGuestCartCoupon(
        @HeaderMap headers: MutableMap<String, String>,
        @Body deleteOfferRequest: DeleteOfferRequest
    ): Single<Response<JsonObject>>

    /**
     * Sends only headers; the response body is returned unparsed as a JsonObject.
     */
    @GET("api/order/cart/serve/ware/v1/list")
    fun listServeWares(
        @HeaderMap headers: MutableMap<String, String>
        ): Single<Response<JsonObject>>

    @GET("api/unsec/order/cart/serve/ware/v1/list")
    fun listGuestServeWares(
        @HeaderMap headers: MutableMap<String, String>
        ): Single<Response<JsonObject>>

    /**
     * Only the unsec path exists for this call in this interface.
     */
    @GET("api/unsec/merchandise/store/v1/get")
    fun getGuestMerchandiseStore(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>



    /**
     * The signed-in form takes an UpdateCartDeliveryAddressRequest body.
     */
    @POST("api/order/cart/delivery/address/v1/update")
    fun updateCartDeliveryAddress(
        @HeaderMap headers: MutableMap<String, String>,
        @Body updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest
    ): Single<Response<JsonObject>>

    /**
     * Takes UpdateGuestUserAddressReq, a different body type from updateCartDeliveryAddress, so a
     * change to one request model does not carry over to the other.
     */
    @POST("api/unsec/order/cart/delivery/address/v1/update")
    fun updateGuestDeliveryAddress(
        @HeaderMap headers: MutableMap<String, String>,
        @Body updateCartDeliveryAddressRequest: UpdateGuestUserAddressReq
    ): Single<Response<JsonObject>>

    /**
     * Both serviceability methods post the same ServiceAbilityRequestModel and differ only in
     * path.
     */
    @POST("api/store/v1/serviceability/check")
    fun checkServiceability(
        @HeaderMap headers: MutableMap<String, String>,
        @Body serviceAbility: ServiceAbilityRequestModel
    ): Single<Response<JsonObject>>

    @POST("api/unsec/store/v1/serviceability/check")
    fun checkGuestServiceability(
        @HeaderMap headers: MutableMap<String, String>,
        @Body serviceAbility: ServiceAbilityRequestModel
    ): Single<Response<JsonObject>>


    /**
     * Exists only under the unsec path; the body comes before the header map.
     */
    @POST("api/unsec/cms/crossAndUpSell/v1/products")
    fun getCrossAndUpSellProducts(
        @Body fetchCrossSellRequest: FetchCrossSellRequestModel
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * Deletes a whole cart identified by basketId in the query string, with no request body.
     */
    @DELETE("api/order/cart/v1/delete")
    fun deleteCart(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    @DELETE("api/unsec/order/cart/v1/delete")
    fun deleteGuestCart(
        @Query("basketId") basketId: String
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Creating the payment order, initiating the transaction and committing the order are three
     * separate requests; this interface enforces no order among them, so any required sequence is
     * up to the caller.
     */
    @POST("api/payment/order/v2/create")
    fun createPaymentOrder(
        @HeaderMap headers: MutableMap<String, String>,
        @Body createSessionRequest: CreateSessionRequest
    ): Single<Response<JsonObject>>

    /**
     * The signed-in initiate path contains a "transaction" segment that the unsec path
     * api/unsec/order/v4/initiate lacks.
     */
    @POST("api/order/transaction/v4/initiate")
    fun initiateTransaction(
        @HeaderMap headers: MutableMap<String, String>,
        @Body initiateTransactionRequest: InitiateTrasactionRequestModel
    ): Single<Response<JsonObject>>

    /**
     * The commit body is CommitTransactionRequestModel, the same type that commitGuestOrder sends.
     */
    @POST("api/order/v2/commit")
    fun commitOrder(
        @HeaderMap headers: MutableMap<String, String>,
        @Body commitTransactionRequestModel: CommitTransactionRequestModel
    ): Single<Response<JsonObject>>

    /**
     * The unsec counterpart of createPaymentOrder, with the same CreateSessionRequest body.
     */
    @POST("api/unsec/payment/order/v2/create")
    fun createGuestPaymentOrder(
        @HeaderMap headers: MutableMap<String, String>,

        @Body createSessionRequest: CreateSessionRequest
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/v4/initiate")
    fun initiateGuestOrder(
        @HeaderMap headers: MutableMap<String, String>,

        @Body initiateTransactionRequest: InitiateTrasactionRequestModel
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/v2/commit")
    fun commitGuestOrder(
        @HeaderMap headers: MutableMap<String, String>,
        @Body commitTransactionRequestModel: CommitTransactionRequestModel
    ): Single<Response<JsonObject>>

    /**
     * Both token methods send a DeviceTokenRequest body and differ only in path.
     */
    @POST("api/unsec/user/guest/v2/token")
    fun createGuestToken(
        @HeaderMap headers: MutableMap<String, String>,

        @Body offersListRequest: DeviceTokenRequest
    ): Single<Response<JsonObject>>


    @POST("api/device/token/v1/create")
    fun createDeviceToken(
        @HeaderMap headers: MutableMap<String, String>,

        @Body offersListRequest: DeviceTokenRequest
    ): Single<Response<JsonObject>>


    /**
     * Adding a favourite posts a SaveFavoriteMenuRequest; listing favourites is a GET with headers
     * only.
     */
    @POST("api/menu/favorite/products/v1/add")
    fun addFavouriteProduct(
        @Body saveMenuFavReq: SaveFavoriteMenuRequest
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/menu/favorite/products/v1/list")
    fun listFavouriteProducts(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * The signed-in method uses the applicable/list path, while listGuestCoupons posts the same
     * ApplicableOfferRequest to coupon/v2/list.
     */
    @POST("api/order/cart/coupon/v2/applicable/list")
    fun listApplicableCoupons(
        @HeaderMap headers: MutableMap<String, String>,
        @Body offersListRequest: ApplicableOfferRequest
    ): Single<Response<JsonObject>>


    @POST("api/unsec/order/cart/coupon/v2/list")
    fun listGuestCoupons(
        @Body offersListRequest: ApplicableOfferRequest
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>




    /**
     * Has no unsec counterpart in this interface.
     */
    @POST("api/order/cart/subscription/item/v1/add")
    fun addSubscriptionItem(
        @HeaderMap headers: MutableMap<String, String>,

        @Body subscriptionRequest: SubscriptionRequestBody
    ): Single<Response<JsonObject>>


    /**
     * Applying a coupon sends an ApplyOfferRequest body, while removal sends a DeleteOfferRequest,
     * each to its own path.
     */
    @POST("api/order/cart/coupon/v3/apply")
    fun applyCartCoupon(
        @HeaderMap headers: MutableMap<String, String>,
        @Body applyOfferRequest: ApplyOfferRequest
    ): Single<Response<JsonObject>>

    @POST("api/unsec/order/cart/coupon/v3/apply")
    fun applyGuestCartCoupon(
        @HeaderMap headers: MutableMap<String, String>,
        @Body applyOfferRequest: ApplyOfferRequest
    ): Single<Response<JsonObject>>


    /**
     * A POST with no body parameter, for which Retrofit sends an empty request body.
     */
    @POST("api/user/global/search/key/v1/list")
    fun listGlobalSearchKeys(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Posts a StoreRequest body, followed by the header map, to the v4 store endpoint.
     */
    @POST("api/store/v4/get")
    fun getStoreV4(
        @Body storeDetailsReq: StoreRequest
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/store/v4/get")
    fun getGuestStoreV4(
        @Body storeDetailsReq: StoreRequest
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * Here storeId is a String but in viewStore it is an Int; Retrofit writes either with
     * toString, so 12 and "12" both produce storeId=12.
     */
    @GET("api/menu/v2/get")
    fun getMenuV2(
        @Query("storeId") storeId: String,
        @Query("channel") channel: String
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/unsec/menu/v2/get")
    fun getGuestMenuV2(
        @Query("storeId") storeId: String,
        @Query("channel") channel: String
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/user/reward/summary/v2/refresh")
    fun refreshRewardSummary(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * count is passed as a String, so "5" is sent as ?count=5; the server receives text either
     * way.
     */
    @GET("api/menu/top/category/v1/list")
    fun listTopCategories(
        @HeaderMap headers: MutableMap<String, String>
        , @Query("count") count: String
    ): Single<Response<JsonObject>>

    @GET("api/unsec/menu/top/category/v1/list")
    fun listGuestTopCategories(
        @HeaderMap headers: MutableMap<String, String>
        , @Query("count") count: String
    ): Single<Response<JsonObject>>


    /**
     * Has no unsec counterpart in this interface; only headers are sent.
     */
    @GET("api/customer/delivery/address/v1/list")
    fun listDeliveryAddresses(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * type and value are both query parameters that Retrofit URL-encodes, so a value containing
     * spaces or & arrives intact.
     */
    @GET("api/dynamic/link/v1/share")
    fun getShareLink(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("type") type: String,
        @Query("value") value: String,
    ): Single<Response<JsonObject>>


    @GET("api/unsec/dynamic/link/v1/share")
    fun getGuestShareLink(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("type") type: String,
        @Query("value") value: String,
    ): Single<Response<JsonObject>>

    /**
     * A POST whose only input is storeId in the query string; no body parameter is declared, so
     * Retrofit sends an empty body.
     */
    @POST("api/store/v2/view")
    fun viewStore(
        @Query("storeId") storeId: Int,
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/store/v2/view")
    fun viewGuestStore(
        @Query("storeId") storeId: Int
        ,@HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>


    /**
     * The return type is declared nullable, so callers must handle null before subscribing.
     */
    @GET("api/msrcard/v1/list")
    fun listMsrCards(
        @HeaderMap headers: MutableMap<String, String>
    ): Single<Response<JsonObject>>?
}
