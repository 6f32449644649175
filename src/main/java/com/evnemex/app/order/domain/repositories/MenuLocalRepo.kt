package com.evnemex.app.order.domain.repositories

import app.model.CohortBannerResponseModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import model.ProductItems
import app.model2.ProductListModel
import store.GetStoreResponseModel
import io.reactivex.Single

/**
 * Local cart, offer and store queries. Each result is delivered through a Single rather than
 * returned directly.
 */
interface MenuLocalRepo {
    fun addToBasket(productItems: CartProductItem): Single<List<CartProductItem>>
    fun saveFavouriteProducts(favouriteProductListModel: FavouriteMenuModel): Single<Boolean>
    fun saveMenu(productListModel: ProductListModel, status: Int): Single<Boolean>
    fun getMenu(id: Int, orderingChannel: String): Single<ProductListModel>
    /**
     * The counting queries deliver their count as a Single of Int.
     */
    fun deleteCartItem(
        productId: Long?,
        userId: String?,
        lineItemID: String,
        deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int>

    fun countCartProduct(
        productUniqueId: String?,
        productId: Long,
        userId: String?,
        basketId: String
    ): Single<Int>

    /**
     * Unlike the remote calls, this yields parsed GetStoreResponseModel items rather than
     * a raw Response.
     */
    fun getFavouriteStores(): Single<List<GetStoreResponseModel>>
    fun deleteProduct(
        productId: Long?,
        userId: String?,
        deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int>

    fun updateCartItem(productItems: CartProductItem): Single<List<CartProductItem>>
    fun updateQuantity(userID: String?, updateItemToBasketResponse: AddToBasketResponse): Single<List<CartProductItem>>
    fun findCartItem(
        timeStamp: Long?,
        productId: Long,
        userId: String
    ): Single<CartProductItem>

    fun getFavouriteProducts(): Single<FavouriteMenuModel>
    fun countCartProduct(productItems: ProductItems): Single<Int>
    fun getCohortBanner(): Single<CohortBannerResponseModel>
    fun saveFavouriteStore(storeResponse: GetStoreResponseModel): Single<Boolean>
}
