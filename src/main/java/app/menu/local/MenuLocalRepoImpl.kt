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
     * Inserts the item, runs countItemsInPriceRange with its two totals, then reads back by
     * productId and userId; productId must be non-null.
     */
    override fun a(productItems: CartProductItem): Single<List<CartProductItem>> =
        Single.create { emitter ->
            try {
                DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.insertCartItem(productItems)

                DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsInPriceRange(
                    productItems.totalCartAmt, productItems.totalOrderAmt
                )

                // This read comes after both writes, so the emitted list reflects them.
                val response = DatabaseHolder.refreshDatabase()?.cartProductItemDao()
                    ?.listCartItemsByLine(productItems.productId!!, productItems.userId)!!

                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun b(favouriteProductListModel: FavouriteMenuModel): Single<Boolean> =
        Single.create { emitter ->
            try {
                // The clear must run before the insert so the new model is written after the old
                // data is removed.
                DatabaseHolder.refreshDatabase()?.favouriteProductDao()?.clearFavourites()
                DatabaseHolder.refreshDatabase()?.favouriteProductDao()
                    ?.insertFavourite(favouriteProductListModel)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun c(productListModel: ProductListModel, status: Int): Single<Boolean> =
        Single.create { emitter ->
            try {
                // A null channel is passed to the delete as an empty string.
                DatabaseHolder.refreshDatabase()?.orderDao()
                    ?.deleteOrdersByStatus(status, productListModel.channel ?: "")
                DatabaseHolder.refreshDatabase()?.orderDao()?.insertMenu(productListModel)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    /**
     * A null DAO result throws at !! and is reported through onError rather than emitted.
     */
    override fun d(id: Int, orderingChannel: String): Single<ProductListModel> =
        Single.create { emitter ->
            try {
                val response =
                    DatabaseHolder.refreshDatabase()?.orderDao()?.getMenuByStore(id, orderingChannel)!!
                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun e(
        productId: Long?, userId: String?, lineItemID: String, deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int> = Single.create { emitter ->
        try {
            val response =
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.deleteCartItem(productId, userId, lineItemID)
            // Missing response totals default to 0.0 before being passed on.
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsInPriceRange(
                deleteLineItemResponse.response?.totalCartAmt ?: 0.0,
                deleteLineItemResponse.response?.totalOrderAmt ?: 0.0
            )
            // The delete has already run when a null result throws here.
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun f(
        orderNumber: String?, productId: Long, lineItemID: String?, basketId: String
    ): Single<Int> = Single.create { emitter ->
        try {
            val response =
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.deleteItemByKey(orderNumber, productId, lineItemID, basketId)
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun g(): Single<List<GetStoreResponseModel>> = Single.create { emitter ->
        try {
            val response = DatabaseHolder.refreshDatabase()?.storeDao()?.getAllFavorites()
            response?.let {
                emitter.onSuccess(it)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun h(
        productId: Long?, userId: String?, deleteLineItemResponse: DeleteLineItemResponse
    ): Single<Int> = Single.create { emitter ->
        try {
            val response =
                DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsForStore(productId, userId)
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsInPriceRange(
                deleteLineItemResponse.response?.totalCartAmt ?: 0.0,
                deleteLineItemResponse.response?.totalOrderAmt ?: 0.0
            )
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Same sequence as a(), but updates the existing record instead of inserting it.
     */
    override fun i(productItems: CartProductItem): Single<List<CartProductItem>> =
        Single.create { emitter ->
            try {
                DatabaseHolder.refreshDatabase()?.cartProductItemDao()
                    ?.updateCartItemRecord(productItems)

                DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsInPriceRange(
                    productItems.totalCartAmt, productItems.totalOrderAmt
                )
                val response = DatabaseHolder.refreshDatabase()?.cartProductItemDao()
                    ?.listCartItemsByLine(productItems.productId!!, productItems.userId)!!

                emitter.onSuccess(response)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    override fun j(
        userID: String?, updateItemToBasketResponse: AddToBasketResponse
    ): Single<List<CartProductItem>> = Single.create { emitter ->
        try {
            // A missing quantity is passed as 0; a missing id or userID is passed as null.
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countByStatus(
                updateItemToBasketResponse.response?.quantity ?: 0,
                updateItemToBasketResponse.response?.id,
                userID
            )

            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countItemsInPriceRange(
                updateItemToBasketResponse.response?.totalCartAmt ?: 0.0,
                updateItemToBasketResponse.response?.totalOrderAmt ?: 0.0
            )
            // A null response id throws here, after both updates above have run, and goes to
            // onError.
            val response = DatabaseHolder.refreshDatabase()?.cartProductItemDao()
                ?.listCartItemsByLine(updateItemToBasketResponse.response?.id!!, userID)!!

            emitter.onSuccess(response)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun k(
        orderNumber: Long?, productId: Long, userId: String
    ): Single<CartProductItem> = Single.create { emitter ->
        try {
            val response = DatabaseHolder.refreshDatabase()?.cartProductItemDao()
                ?.findByLineItem(orderNumber, productId, userId)
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    override fun l(): Single<FavouriteMenuModel> = Single.create { emitter ->
        try {
            val response = DatabaseHolder.refreshDatabase()?.favouriteProductDao()?.getFavourite()
            response?.let {
                emitter.onSuccess(it)
            }
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun m(productItems: ProductItems): Single<Int> = Single.create { emitter ->
        try {
            val response =
            DatabaseHolder.refreshDatabase()?.cartProductItemDao()?.countByLineItem(productItems.id!!, userID = AppUtils.getUserIdOrEmpty())
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun n(): Single<CohortBannerResponseModel> = Single.create { emitter ->
        try {
            val response = DatabaseHolder.refreshDatabase()?.cohortBannerDao()?.getBanner()
            emitter.onSuccess(response!!)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    override fun o(storeResponse: GetStoreResponseModel): Single<Boolean> =
        Single.create { emitter ->
            try {
                // deleteAllStoreTimes runs first so insertFavorite writes into the cleared store
                // data.
                DatabaseHolder.refreshDatabase()?.storeDao()?.deleteAllStoreTimes()
                DatabaseHolder.refreshDatabase()?.storeDao()?.insertFavorite(storeResponse)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

}
