/*
 * Keeps menu, cart, favourite-product, favourite-store and cohort-banner data in the local
 * database, wrapping each DAO sequence in an RxJava Single that does its work when subscribed to.
 * The add, update and quantity methods change cart rows, write cart totals, then read the
 * product's cart rows back. The delete methods also write totals, but emit the DAO's result count
 * instead. The save methods clear existing rows before inserting, so the stored set is replaced,
 * not merged. Each step calls getDatabase() again, and a null database makes the safe calls skip
 * that step.
 */
package app.menu.local

import app.model.CohortBannerResponseModel
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import app.model2.FavouriteMenuModel
import model.ProductItems
import app.model2.ProductListModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.repositories.MenuLocalRepo
import store.GetStoreResponseModel
import io.reactivex.Single

/**
 * Each method runs its DAO calls inside Single.create, and any exception, including a
 * NullPointerException from !!, is passed to emitter.onError.
 */
class MenuLocalRepoImpl : MenuLocalRepo {
    /**
     * Inserts the item, runs updateCartTotals with its two totals, then reads back by
     * productId and userId; productId must be non-null.
     */
    override fun addToBasket(productItems: CartProductItem): Single<List<CartProductItem>> =
        Single.create { emitter ->
            try {
                DatabaseHolder.getDatabase()?.cartProductItemDao()?.insertCartItem(productItems)

                // Totals are taken from the item as given, e.g. totalCartAmt 12.5 and
                // totalOrderAmt 14.0 are passed on unchanged rather than recomputed here.
                DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateCartTotals(
                    productItems.totalCartAmt, productItems.totalOrderAmt
                )

                // The trailing !! turns a null database or null result into a
                // NullPointerException, which goes to onError. A null userId is passed through as
                // is.
                val response = DatabaseHolder.getDatabase()?.cartProductItemDao()
                    ?.listCartItemsByProduct(productItems.productId!!, productItems.userId)!!

                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun saveFavouriteProducts(favouriteProductListModel: FavouriteMenuModel): Single<Boolean> =
        Single.create { emitter ->
            try {
                // Clearing first leaves only the passed model as the stored favourites.
                DatabaseHolder.getDatabase()?.favouriteProductDao()?.clearFavourites()
                DatabaseHolder.getDatabase()?.favouriteProductDao()
                    ?.insert(favouriteProductListModel)
                // Emits true even when getDatabase() returns null, since both safe calls are then
                // skipped without throwing.
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun saveMenu(productListModel: ProductListModel, status: Int): Single<Boolean> =
        Single.create { emitter ->
            try {
                // Only menus matching this status and channel are removed. A null channel is
                // matched as the empty string, e.g. status 1 with channel null deletes rows for
                // (1, "").
                DatabaseHolder.getDatabase()?.orderDao()
                    ?.deleteMenuByStore(status, productListModel.channel ?: "")
                // Inserted after the delete, so the new menu replaces the one just removed.
                DatabaseHolder.getDatabase()?.orderDao()?.insertMenu(productListModel)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun getMenu(id: Int, orderingChannel: String): Single<ProductListModel> =
        Single.create { emitter ->
            try {
                // A null result from getMenuByStore reaches onError through the !!.
                val response =
                    DatabaseHolder.getDatabase()?.orderDao()?.getMenuByStore(id, orderingChannel)!!
                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun deleteCartItem(
        productId: Long?, userId: String?, lineItemID: String, deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int> = Single.create { emitter ->
        try {
            val response =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteCartItem(productId, userId, lineItemID)
            // Totals come from the server response, falling back to 0.0. For example, a response
            // with no body writes both totals as 0.0.
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateCartTotals(
                deleteLineItemResponse.response?.totalCartAmt ?: 0.0,
                deleteLineItemResponse.response?.totalOrderAmt ?: 0.0
            )
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun countCartProduct(
        productUniqueId: String?, productId: Long, userId: String?, basketId: String
    ): Single<Int> = Single.create { emitter ->
        try {
            // All four keys are passed straight to countCartItem. The nullable productUniqueId and
            // userId are not defaulted.
            val response =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.countCartItem(productUniqueId, productId, userId, basketId)
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun getFavouriteStores(): Single<List<GetStoreResponseModel>> = Single.create { emitter ->
        try {
            val response = DatabaseHolder.getDatabase()?.storeDao()?.getAllFavorites()
            // onSuccess is called only for a non-null list.
            response?.let {
                emitter.onSuccess(it)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun deleteProduct(
        productId: Long?, userId: String?, deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int> = Single.create { emitter ->
        try {
            // Unlike deleteCartItem, no lineItemID is passed, only productId and userId.
            val response =
                DatabaseHolder.getDatabase()?.cartProductItemDao()?.deleteByProduct(productId, userId)
            // Same fallback as in deleteCartItem: missing response fields become 0.0.
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateCartTotals(
                deleteLineItemResponse.response?.totalCartAmt ?: 0.0,
                deleteLineItemResponse.response?.totalOrderAmt ?: 0.0
            )
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Same sequence as addToBasket(), but updates the existing record instead of inserting it.
     */
    override fun updateCartItem(productItems: CartProductItem): Single<List<CartProductItem>> =
        Single.create { emitter ->
            try {
                // The record is updated instead of inserted. The totals and read-back steps are
                // the same as in addToBasket.
                DatabaseHolder.getDatabase()?.cartProductItemDao()
                    ?.updateCartItemRecord(productItems)

                DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateCartTotals(
                    productItems.totalCartAmt, productItems.totalOrderAmt
                )
                // productId must be non-null, or the !! sends an error after both writes have
                // already run.
                val response = DatabaseHolder.getDatabase()?.cartProductItemDao()
                    ?.listCartItemsByProduct(productItems.productId!!, productItems.userId)!!

                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun updateQuantity(
        userID: String?, updateItemToBasketResponse: AddToBasketResponse
    ): Single<List<CartProductItem>> = Single.create { emitter ->
        try {
            // Quantity defaults to 0 when data or its quantity is null. The id is passed even when
            // it is null.
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateQuantityByProduct(
                updateItemToBasketResponse.data?.quantity ?: 0,
                updateItemToBasketResponse.data?.id,
                userID
            )

            DatabaseHolder.getDatabase()?.cartProductItemDao()?.updateCartTotals(
                updateItemToBasketResponse.data?.totalCartAmt ?: 0.0,
                updateItemToBasketResponse.data?.totalOrderAmt ?: 0.0
            )
            // If data is null, the quantity and totals writes have already run with 0 and 0.0
            // before this !! throws and the error is emitted.
            val response = DatabaseHolder.getDatabase()?.cartProductItemDao()
                ?.listCartItemsByProduct(updateItemToBasketResponse.data?.id!!, userID)!!

            emitter.onSuccess(response)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun findCartItem(
        timeStamp: Long?, productId: Long, userId: String
    ): Single<CartProductItem> = Single.create { emitter ->
        try {
            // A null timeStamp is passed through. No matching row gives a null result, which the
            // !! on the next line turns into an error.
            val response = DatabaseHolder.getDatabase()?.cartProductItemDao()
                ?.findByTimeStamp(timeStamp, productId, userId)
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    override fun getFavouriteProducts(): Single<FavouriteMenuModel> = Single.create { emitter ->
        try {
            // A missing favourites row ends in onError rather than an empty model.
            val response = DatabaseHolder.getDatabase()?.favouriteProductDao()?.getFavourite()
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun countCartProduct(productItems: ProductItems): Single<Int> = Single.create { emitter ->
        try {
            val response =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.countByProduct(productItems.id!!, userId = AppUtils.getUserIdOrEmpty())
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun getCohortBanner(): Single<CohortBannerResponseModel> = Single.create { emitter ->
        try {
            // A null banner from the DAO reaches onError via the !!.
            val response = DatabaseHolder.getDatabase()?.cohortBannerDao()?.getBanner()
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun saveFavouriteStore(storeResponse: GetStoreResponseModel): Single<Boolean> =
        Single.create { emitter ->
            try {
                // deleteAllFavorites runs first so insertFavorite writes into the cleared store
                // data.
                DatabaseHolder.getDatabase()?.storeDao()?.deleteAllFavorites()
                DatabaseHolder.getDatabase()?.storeDao()?.insertFavorite(storeResponse)
                // Emits true even if the database is null and neither call ran.
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

}
