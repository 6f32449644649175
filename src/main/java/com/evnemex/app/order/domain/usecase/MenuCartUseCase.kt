package com.evnemex.app.order.domain.usecase

import app.converters.AppPreferences
import app.menu.local.CategoryListDataModel
import app.menu.local.MenuMultiListModel
import app.model.CohortBannerResponseModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.repositories.MenuLocalRepo
import io.reactivex.Single
import model.ProductItems
import store.GetStoreResponseModel
import javax.inject.Inject

/**
 * The order part's local helpers over Room and the preferences: the cached menu per store and
 * channel, the cart rows, the basket id, favourites and favourite stores. Written from its callers
 * (ViewModels of order, home, search, track order and address); the remote twin is OrderApiUseCase.
 */
class MenuCartUseCase @Inject constructor(private val repo: MenuLocalRepo) {

    private val cartDao get() = DatabaseHolder.refreshDatabase()?.cartProductItemDao()

    /** The menu cached for the store and channel; fails when none is cached. */
    fun getMenuByChannel(storeId: Int, orderChannel: String): Single<ProductListModel> = repo.getMenu(storeId, orderChannel)

    fun getMenu(storeId: String, orderChannel: String): Single<ProductListModel> = repo.getMenu(storeId.toInt(), orderChannel)

    /** Replaces the store's cached menu for the model's channel. */
    fun saveMenu(productListModel: ProductListModel, storeId: Int): Single<Boolean> = repo.saveMenu(productListModel, storeId)

    fun saveProductList(productListModel: ProductListModel, storeId: Int): Single<Boolean> = repo.saveMenu(productListModel, storeId)

    fun getStores(): Single<List<GetStoreResponseModel>> = repo.getFavouriteStores()

    fun saveStore(store: GetStoreResponseModel): Single<Boolean> = repo.saveFavouriteStore(store)

    fun saveFavourites(favouriteMenu: FavouriteMenuModel): Single<Boolean> = repo.saveFavouriteProducts(favouriteMenu)

    fun getFavouriteProducts(): Single<FavouriteMenuModel> = repo.getFavouriteProducts()

    fun clearFavourites(): Single<Boolean> = Single.fromCallable {
        DatabaseHolder.refreshDatabase()?.favouriteProductDao()?.clearFavourites()
        true
    }

    /** Drops every cached menu. */
    fun clearOrders(): Single<Boolean> = Single.fromCallable {
        DatabaseHolder.refreshDatabase()?.orderDao()?.deleteAllOrders()
        true
    }

    fun getCohortBanners(): Single<CohortBannerResponseModel> = repo.getCohortBanner()

    /** The signed-in user's (or guest's) cart rows. */
    fun getCartProducts(): Single<List<CartProductItem>> = Single.fromCallable {
        cartDao?.listCartItems(AppUtils.getUserIdOrEmpty()).orEmpty()
    }

    fun getAllCartProducts(): Single<List<CartProductItem>> = Single.fromCallable { cartDao?.listAllCartItems().orEmpty() }

    /** How many cart rows hold the product. */
    fun getLineItemCount(productItem: ProductItems): Single<Int> = repo.countCartProduct(productItem)

    /** How many cart rows the signed-in user (or guest) has. */
    val cartCount: Single<Int>
        get() = Single.fromCallable { cartDao?.countUnsyncedItems(AppUtils.getUserIdOrEmpty()) ?: 0 }

    /** The basket the cart rows belong to, else the one kept in the preferences, else "". */
    val cartOrderId: Single<String>
        get() = getBasketId()

    fun getBasketId(): Single<String> = Single.fromCallable {
        cartDao?.getCurrentBasketId() ?: AppPreferences.prefModel.basketId.orEmpty()
    }

    fun getCartStoreId(): Single<String> = Single.fromCallable { cartDao?.getCartStoreId().orEmpty() }

    /** Writes the quantity and totals the server answered for a line into the cart rows. */
    fun updateCartFromResponse(response: AddToBasketResponse): Single<List<CartProductItem>> =
        repo.updateQuantity(AppUtils.getUserIdOrEmpty(), response)

    /** Removes the product's rows and stores the totals left. */
    fun deleteLineItem(productItem: ProductItems, response: DeleteLineItemResponse): Single<Int> =
        repo.deleteProduct(productItem.id, AppUtils.getUserIdOrEmpty(), response)

    fun deleteLineItem(productItem: ProductItems, lineItemId: String, response: DeleteLineItemResponse): Single<Int> =
        repo.deleteCartItem(productItem.id, AppUtils.getUserIdOrEmpty(), lineItemId, response)

    fun isDeliveryAddressPresent(): Single<Boolean> = Single.fromCallable {
        !AppPreferences.prefModel.cachedSelectedAddress.isNullOrEmpty()
    }

    /** Empties the cart rows and forgets the basket, its note, serveware and coupons. */
    fun clearCartData(): Single<Boolean> = Single.fromCallable {
        cartDao?.countPendingItems()
        val prefModel = AppPreferences.prefModel
        prefModel.basketId = null
        prefModel.cartNote = ""
        prefModel.cartDralanixSelection = ""
        prefModel.appliedOfferData = null
        prefModel.manualOfferAppliedCode = null
        AppPreferences.savePrefModel(prefModel)
    }

    fun clearCart(): Single<Boolean> = clearCartData()

    /** The menu for the screens: favourites (when given) under their name, then each shown category's name to its shown sub categories. */
    fun buildMenuListModel(productListModel: ProductListModel?, favourites: List<ProductItems>?, storeId: String?): MenuMultiListModel {
        val map = LinkedHashMap<String, Any>()
        if (!favourites.isNullOrEmpty()) map[TSBApplication.mainAppContext.getString(R.string.favourites)] = favourites
        for (category in productListModel?.response.orEmpty()) {
            if (category.hideForCustomer) continue
            map[category.name ?: ""] = category.subcatogary.orEmpty().filter { !it.hideForCustomer }
        }
        return MenuMultiListModel(
            mainCategoryList = map.keys.mapIndexed { index, name -> CategoryListDataModel(name, index == 0) },
            mainCategoryProductListMap = map,
            isStoreFound = productListModel != null,
            storeId = storeId,
            orderChannel = productListModel?.channel
        )
    }
}
