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
    fun getCartProducts(modelCart: CartProductItem): Single<List<CartProductItem>>
    fun isCouponApplied(couponCode: FavouriteMenuModel): Single<Boolean>
    fun updateCartItem(item: ProductListModel, quantity: Int): Single<Boolean>
    fun getCartItem(productId: Int, userId: String): Single<ProductListModel>
    /**
     * The counting queries deliver their count as a Single of Int.
     */
    fun countOffers(
        offerId: Long?,
        trackOrderModels: String?,
        s: String,
        response: DeleteLineItemResponse
    ): Single<Int>

    fun countProductsByMenu(
        sizeId: String?,
        menuId: Long,
        imageUrl: String?,
        s: String
    ): Single<Int>

    /**
     * Unlike the remote getAllProducts, this yields parsed GetStoreResponseModel items rather than
     * a raw Response.
     */
    fun getAllProducts(): Single<List<GetStoreResponseModel>>
    fun countProductsByCategory(
        categoryId: Long?,
        productCode: String?,
        response: DeleteLineItemResponse
    ): Single<Int>

    fun getCartOffers(modelCartOffer: CartProductItem): Single<List<CartProductItem>>
    fun searchOffers(query: String?, response: AddToBasketResponse): Single<List<CartProductItem>>
    fun getCartItemDetail(
        offerId: Long?,
        lineItemId: Long,
        filterValue: String
    ): Single<CartProductItem>

    fun getCartSummary(): Single<FavouriteMenuModel>
    fun countCartItemsByMainCategory(cartItem: ProductItems): Single<Int>
    fun getSelectedStore(): Single<CohortBannerResponseModel>
    fun isStoreFavorite(storeData: GetStoreResponseModel): Single<Boolean>
}
