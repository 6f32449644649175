/*
 * Sends menu, store, cart, coupon, payment and device-token calls to MenuRemoteApi and returns the
 * api's Single unchanged. Most methods pick between two endpoints by reading
 * AppPreferences.prefModel.isLogin at call time: logged-in calls send an Authorization header and
 * guest calls send a GuestToken header. Some methods have only one branch, and createCart and
 * createDeviceToken change the caller's request object before sending it. The class keeps no state
 * besides the api, so a login change between calls takes effect on the next call.
 */
package app.menu

import app.api.model.DeliveryAddress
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
import app.card.request.CommitTransactionRequestModel
import app.converters.AppPreferences
import app.device.DeviceTokenRequest
import app.request.UpdateGuestUserAddressReq
import app.domain.request.StoreIdRequest
import app.domain.request.StoreRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.data.remote.MenuRemoteApi
import com.evnemex.app.order.domain.repositories.MenuRemoteRepo
import app.security2.CryptoUtils
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * Header maps are built fresh on each call, so a token that changed in AppUtils between two calls
 * is picked up without recreating this repository.
 */
class MenuRemoteRepoImpl @Inject constructor(
    private val api: MenuRemoteApi
) : MenuRemoteRepo {

    /**
     * Logged-in and guest variants take the header map before the request body, so both branches
     * pass arguments in the same order.
     */
    override fun checkServiceability(serviceAbilityRequest: ServiceAbilityRequestModel): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.checkServiceability(hashMapOf("Authorization" to AppUtils.getAuthToken()), serviceAbilityRequest)
        } else {
            api.checkGuestServiceability(hashMapOf("GuestToken" to AppUtils.getGuestToken()), serviceAbilityRequest)
        }
    }

    /**
     * Always sends the guest token, even when logged in, and passes the header map after the
     * request.
     */
    override fun getCrossSellProducts(request: FetchCrossSellRequestModel): Single<Response<JsonObject>> {
        return api.getCrossAndUpSellProducts(request, hashMapOf("GuestToken" to AppUtils.getGuestToken()))
    }

    /**
     * Has no guest branch; when logged out, whatever AppUtils.getAuthToken returns is still sent
     * as Authorization.
     */
    override fun addFavouriteProduct(saveFavouriteRequest: SaveFavoriteMenuRequest): Single<Response<JsonObject>> {
        return api.addFavouriteProduct(saveFavouriteRequest, hashMapOf("Authorization" to AppUtils.getAuthToken()))
    }

    /**
     * Both variants take the line item first and the header map second.
     */
    override fun updateCartItem(updateItemToBasketRequestModel: CartLineItem): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.updateCartItem(
                updateItemToBasketRequestModel,
                hashMapOf("Authorization" to AppUtils.getAuthToken())
            )
        } else {
            api.updateGuestCartItem(
                updateItemToBasketRequestModel,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * Logged-in users hit the V3 endpoint and guests the V2 one; unlike getActiveCartForStore, no
     * store id is sent.
     */
    override fun getActiveCart(): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getActiveCartV3(hashMapOf("Authorization" to AppUtils.getAuthToken()))
        } else {
            api.getGuestActiveCartV2(hashMapOf("GuestToken" to AppUtils.getGuestToken()))
        }
    }

    /**
     * Authorization only, with headers before the body.
     */
    override fun addSubscriptionItem(subscriptionRequestBody: SubscriptionRequestBody): Single<Response<JsonObject>> {
        return api.addSubscriptionItem(
            hashMapOf("Authorization" to AppUtils.getAuthToken()),
            subscriptionRequestBody
        )
    }

    /**
     * The authenticated call takes headers then basketId, while the guest call takes basketId then
     * headers; keep that order when editing either branch.
     */
    override fun getCart(basketId: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getCart(hashMapOf("Authorization" to AppUtils.getAuthToken()), basketId)
        } else {
            api.getGuestCart(basketId, hashMapOf("GuestToken" to AppUtils.getGuestToken()))
        }
    }

    /**
     * Same argument order split as getCart: headers first when logged in, basketId first for
     * guests.
     */
    override fun deleteCart(basketId: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.deleteCart(hashMapOf("Authorization" to AppUtils.getAuthToken()), basketId)
        } else {
            api.deleteGuestCart(basketId, hashMapOf("GuestToken" to AppUtils.getGuestToken()))
        }
    }

    /**
     * Both branches use the V4 store endpoints with the request before the header map.
     */
    override fun getStore(requestModel: StoreRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getStoreV4(requestModel, hashMapOf("Authorization" to AppUtils.getAuthToken()))
        } else {
            api.getGuestStoreV4(requestModel, hashMapOf("GuestToken" to AppUtils.getGuestToken()))
        }
    }

    /**
     * Authorization only; there is no guest variant for this call, nor for the two that follow.
     */
    override fun refreshRewardSummary(): Single<Response<JsonObject>> {
        return api.refreshRewardSummary(hashMapOf("Authorization" to AppUtils.getAuthToken()))
    }

    override fun listDeliveryAddresses(): Single<Response<JsonObject>> {
        return api.listDeliveryAddresses(hashMapOf("Authorization" to AppUtils.getAuthToken()))
    }

    override fun listFavouriteProducts(): Single<Response<JsonObject>> {
        return api.listFavouriteProducts(hashMapOf("Authorization" to AppUtils.getAuthToken()))
    }

    /**
     * storeId and orderingChannel are forwarded unchanged; only the endpoint version and header
     * name depend on login state.
     */
    override fun getMenu(
        storeId: String,
        orderingChannel: String
    ): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getMenuV2(
                storeId, orderingChannel, hashMapOf("Authorization" to AppUtils.getAuthToken())
            )
        } else {
            api.getGuestMenuV2(
                storeId, orderingChannel, hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * The return type is nullable, so callers must handle null even though this body only forwards
     * the api result.
     */
    override fun listMsrCards(): Single<Response<JsonObject>>? {
        return api.listMsrCards(hashMapOf("Authorization" to AppUtils.getAuthToken()))
    }

    /**
     * type and value follow the header map in both variants.
     */
    override fun getShareLink(
        type: String,
        value: String
    ): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getShareLink(
                hashMapOf("Authorization" to AppUtils.getAuthToken()), type, value
            )
        } else {
            api.getGuestShareLink(
                hashMapOf("GuestToken" to AppUtils.getGuestToken()), type, value
            )
        }
    }

    /**
     * The single map carries the searchType value "GLOBAL" next to Authorization, so it travels
     * wherever the api puts its header map; there is no guest branch.
     */
    override fun listRecentSearches(): Single<Response<JsonObject>> {
        return api.listGlobalSearchKeys(
            hashMapOf(
                "Authorization" to AppUtils.getAuthToken(),
                "searchType" to "GLOBAL"
            )
        )
    }

    /**
     * count is forwarded as a String without parsing or range checks.
     */
    override fun listTopCategories(count: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.listTopCategories(hashMapOf("Authorization" to AppUtils.getAuthToken()), count)
        } else {
            api.listGuestTopCategories(hashMapOf("GuestToken" to AppUtils.getGuestToken()), count)
        }
    }

    /**
     * A null storeId falls back to 0; for example, a StoreIdRequest whose storeId is null asks for
     * store 0 on either endpoint.
     */
    override fun viewStore(requestModel: StoreIdRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.viewStore(
                requestModel.storeId ?: 0,
                hashMapOf("Authorization" to AppUtils.getAuthToken())
            )
        } else {
            api.viewGuestStore(
                requestModel.storeId ?: 0,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * The commit request goes unchanged to the authenticated or guest order endpoint.
     */
    override fun commitOrder(request: CommitTransactionRequestModel): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.commitOrder(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                request
            )
        } else {
            api.commitGuestOrder(
                hashMapOf("GuestToken" to AppUtils.getGuestToken()),
                request
            )
        }
    }

    override fun createPaymentOrder(createSessionRequest: CreateSessionRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.createPaymentOrder(hashMapOf("Authorization" to AppUtils.getAuthToken()), createSessionRequest)
        } else {
            api.createGuestPaymentOrder(hashMapOf("GuestToken" to AppUtils.getGuestToken()), createSessionRequest)
        }
    }

    /**
     * The logged-in branch sends the request as given; the guest branch edits it first.
     */
    override fun createDeviceToken(deviceTokenRequestModel: DeviceTokenRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.createDeviceToken(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                deviceTokenRequestModel
            )
        } else {
            // Clears deviceId on the caller's own object, so reusing that object afterwards, even
            // for a logged-in call, still carries the null.
            deviceTokenRequestModel.deviceId = null
            api.createGuestToken(
                hashMapOf("GuestToken" to AppUtils.getGuestToken()),
                deviceTokenRequestModel
            )
        }
    }

    /**
     * Needs a storeId, unlike getActiveCart; the guest call takes storeId before headers.
     */
    override fun getActiveCartForStore(storeId: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.getActiveCart(hashMapOf("Authorization" to AppUtils.getAuthToken()), storeId)
        } else {
            api.getGuestActiveCart(storeId, hashMapOf("GuestToken" to AppUtils.getGuestToken()))
        }
    }

    /**
     * Before choosing the endpoint, a delivery cart gets the id of the cached selected address;
     * the strings are compared exactly, so other casing skips this step.
     */
    override fun createCart(requestModel: CreateBasketModel): Single<Response<JsonObject>> {
        if (requestModel.channel == "mop-delivery" && requestModel.deliveryType == "DELIVERY") {
            // If the cached JSON is malformed, fromJson throws and, with no catch here, the
            // exception leaves createCart; a null result just skips the address step.
            val deliveryAddress =
                Gson().fromJson(
                    AppPreferences.prefModel.cachedSelectedAddress,
                    DeliveryAddress::class.java
                )
            // A missing address or a null or empty oid leaves requestModel.deliveryAddressOid as
            // it was.
            if (deliveryAddress != null && !deliveryAddress.deliveryAddressOid.isNullOrEmpty()) {
                // Starts as null so any failure in decrypting or converting overwrites the field
                // with null, not with an older value.
                var decrypted: Int? = null
                try {
                    // The decrypted text must be a plain integer; for example "1045" becomes 1045,
                    // while text with letters makes toInt throw.
                    decrypted = CryptoUtils.decrypt(deliveryAddress.deliveryAddressOid).toInt()
                } catch (e: Exception) {
                    // an id that can't be decrypted or parsed is sent as null
                }
                requestModel.deliveryAddressOid = decrypted
            }
        }
        // The login check comes after the address step, so authenticated and guest carts both get
        // the resolved address id.
        return if (AppPreferences.prefModel.isLogin) {
            api.createCart(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                requestModel
            )
        } else {
            api.createGuestCart(
                requestModel,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * Uses the guest endpoint with an empty header map, so no token is sent, whatever the login
     * state.
     */
    override fun getMerchandiseStores(): Single<Response<JsonObject>> {
        return api.getGuestMerchandiseStore(hashMapOf())
    }

    /**
     * Guest only: it always sends GuestToken, even when a user is logged in.
     */
    override fun updateGuestDeliveryAddress(updateGuestUserAddressReq: UpdateGuestUserAddressReq): Single<Response<JsonObject>> {
        return api.updateGuestDeliveryAddress(
            hashMapOf("GuestToken" to AppUtils.getGuestToken()),
            updateGuestUserAddressReq
        )
    }

    /**
     * Only the endpoint and header name differ between the two branches.
     */
    override fun listServeWares(): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.listServeWares(
                hashMapOf("Authorization" to AppUtils.getAuthToken())
            )
        } else {
            api.listGuestServeWares(
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * The guest endpoint takes the request before the header map, the logged-in one after it.
     */
    override fun listApplicableCoupons(request: ApplicableOfferRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.listApplicableCoupons(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                request
            )
        } else {
            api.listGuestCoupons(
                request,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * Authorization only; guests update their address through updateGuestDeliveryAddress.
     */
    override fun updateCartDeliveryAddress(
        updateCartDeliveryAddressRequest: UpdateCartDeliveryAddressRequest
    ): Single<Response<JsonObject>> {
        return api.updateCartDeliveryAddress(
            hashMapOf("Authorization" to AppUtils.getAuthToken()),
            updateCartDeliveryAddressRequest
        )
    }

    override fun removeCoupon(
        basketId: String,
        couponCode: String,
        reason: String?,
        note: String?
    ): Single<Response<JsonObject>> {
        // reason and note may be null and are put into the request as given.
        val request = DeleteOfferRequest(basketId, couponCode, reason, note)
        return if (AppPreferences.prefModel.isLogin) {
            api.removeCartCoupon(hashMapOf("Authorization" to AppUtils.getAuthToken()), request)
        } else {
            api.removeGuestCartCoupon(
                hashMapOf("GuestToken" to AppUtils.getGuestToken()),
                request
            )
        }
    }

    /**
     * Only the guest branch adds Device-Key from prefModel.deviceKey next to GuestToken; logged-in
     * calls send only Authorization.
     */
    override fun applyCoupon(request: ApplyOfferRequest): Single<Response<JsonObject>> {
        val prefs = AppPreferences
        return if (prefs.prefModel.isLogin) {
            api.applyCartCoupon(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                request
            )
        } else {
            api.applyGuestCartCoupon(
                hashMapOf(
                    "GuestToken" to AppUtils.getGuestToken(),
                    "Device-Key" to prefs.prefModel.deviceKey
                ),
                request
            )
        }
    }

    /**
     * Built like applyCoupon: guests add a Device-Key header, while logged-in users send only
     * Authorization.
     */
    override fun initiateTransaction(request: InitiateTrasactionRequestModel): Single<Response<JsonObject>> {
        val prefs = AppPreferences
        return if (prefs.prefModel.isLogin) {
            api.initiateTransaction(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                request
            )
        } else {
            api.initiateGuestOrder(
                hashMapOf(
                    "GuestToken" to AppUtils.getGuestToken(),
                    "Device-Key" to prefs.prefModel.deviceKey
                ),
                request
            )
        }
    }

    /**
     * The authenticated call takes headers, basketId, lineItemId; the guest call takes basketId,
     * lineItemId, headers.
     */
    override fun deleteCartItem(
        basketId: String,
        lineItemId: String
    ): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.deleteCartItem(
                hashMapOf("Authorization" to AppUtils.getAuthToken()),
                basketId,
                lineItemId
            )
        } else {
            api.deleteGuestCartItem(
                basketId,
                lineItemId,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }

    /**
     * The request comes before the header map in both variants.
     */
    override fun addCartItem(addItemToBasketRequestModel: AddItemToBasketRequest): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            api.addCartItem(
                addItemToBasketRequestModel,
                hashMapOf("Authorization" to AppUtils.getAuthToken())
            )
        } else {
            api.addGuestCartItem(
                addItemToBasketRequestModel,
                hashMapOf("GuestToken" to AppUtils.getGuestToken())
            )
        }
    }
}
