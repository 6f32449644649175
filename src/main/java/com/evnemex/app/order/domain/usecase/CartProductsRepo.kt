/*
 * Reads the current user's cart rows from the local database and delivers them through a Single.
 * The query runs only when the Single is subscribed, once for each subscription.
 */
package com.evnemex.app.order.domain.usecase

import com.google.gson.Gson
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import app.model2.CartProductItem
import io.reactivex.Single

class CartProductsRepo {

    companion object {
        private val gson = Gson()
    }

    private fun loadCartProducts(): List<CartProductItem> {

        val db = DatabaseHolder.getDatabase()
        val dao = db?.cartProductItemDao()

        val items = if (db != null && dao != null) {
            val userId = AppUtils.getUserIdOrEmpty()
            dao.listCartItems(userId)
        } else null

        // If the database or its DAO is absent, this throws, and Single.create passes that to the
        // subscriber as an error.
        return items!!
    }

    fun getCartProducts(): Single<List<CartProductItem>> {
      return   Single.create { emitter ->
          val itemList = loadCartProducts()
          emitter.onSuccess(itemList)
      }
    }
}
