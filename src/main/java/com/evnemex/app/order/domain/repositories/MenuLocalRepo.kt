package com.evnemex.app.order.domain.repositories

import app.model.CohortBannerResponseModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import app.model2.ProductItem
import app.model2.ProductListModel
import store.GetStoreResponseModel
import tasks.Observable2

/**
 * Local cart, offer and store queries. Each result is delivered through an Observable2 rather than
 * returned directly.
 */
interface MenuLocalRepo {
    fun getCartProducts(modelCart: CartProductItem): Observable2<List<CartProductItem>>
    fun isCouponApplied(couponCode: FavouriteMenuModel): Observable2<Boolean>
    fun updateCartItem(item: ProductListModel, quantity: Int): Observable2<Boolean>
    fun getCartItem(productId: Int, userId: String): Observable2<ProductListModel>
    /**
     * The counting queries deliver their count as an Observable2 of Int.
     */
    fun countOffers(
        offerId: Long?,
        trackOrderModels: String?,
        s: String,
        response: DeleteLineItemResponse
    ): Observable2<Int>

    fun countProductsByMenu(
        sizeId: String?,
        menuId: Long,
        imageUrl: String?,
        s: String
    ): Observable2<Int>

    /**
     * Unlike the remote getAllProducts, this yields parsed GetStoreResponseModel items rather than
     * a raw Response.
     */
    fun getAllProducts(): Observable2<List<GetStoreResponseModel>>
    fun countProductsByCategory(
        categoryId: Long?,
        productCode: String?,
        response: DeleteLineItemResponse
    ): Observable2<Int>

    fun getCartOffers(modelCartOffer: CartProductItem): Observable2<List<CartProductItem>>
    fun searchOffers(query: String?, response: AddToBasketResponse): Observable2<List<CartProductItem>>
    fun getCartItemDetail(
        offerId: Long?,
        lineItemId: Long,
        filterValue: String
    ): Observable2<CartProductItem>

    fun getCartSummary(): Observable2<FavouriteMenuModel>
    fun countCartItemsByMainCategory(cartItem: ProductItem): Observable2<Int>
    fun getSelectedStore(): Observable2<CohortBannerResponseModel>
    fun isStoreFavorite(storeData: GetStoreResponseModel): Observable2<Boolean>
}
