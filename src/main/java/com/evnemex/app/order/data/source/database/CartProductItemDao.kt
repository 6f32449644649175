package com.evnemex.app.order.data.source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model2.CartProductItem

@Dao
interface CartProductItemDao {
    @Query("SELECT * FROM cart_product_item_table  WHERE basketId = :basketId ORDER BY queueOrder ASC")
    fun listCartItems(basketId: String?): List<CartProductItem>

    /**
     * Returns the basketId of the row with the smallest queueOrder, and null when the table is
     * empty.
     */
    @get:Query("SELECT basketId FROM cart_product_item_table ORDER BY queueOrder ASC LIMIT 1")
    val latestBasketId: String?

    @Query("SELECT * FROM cart_product_item_table WHERE lineItemId = :lineItemId AND basketId = :basketId ORDER BY queueOrder ASC")
    fun listCartItemsByLine(lineItemId: Long, basketId: String?): List<CartProductItem>?

    @Query("SELECT * FROM cart_product_item_table WHERE basketId = :basketId AND status = :status ORDER BY queueOrder ASC")
    fun listCartItemsByBasket(basketId: String?, status: String): List<CartProductItem>

    @Query("SELECT * FROM cart_product_item_table")
    fun listAllCartItems(): List<CartProductItem>

    @Query("SELECT * FROM cart_product_item_table WHERE productId = :productId AND lineItemId = :lineItemId AND basketId = :basketId LIMIT 1")
    fun findByLineItem(productId: Long?, lineItemId: Long, basketId: String?): CartProductItem?

    @Insert
    fun insertCartItem(cartProductItem: CartProductItem)

    /**
     * Matches the row by primary key and returns how many rows changed; 0 means no such row
     * exists.
     */
    @Update
    fun updateCartItemRecord(cartProductItem: CartProductItem): Int

    @Query("SELECT COUNT(*) FROM cart_product_item_table")
    fun countCartItems(): Int

    /**
     * Runs the same query as countCartItems.
     */
    @Query("SELECT COUNT(*) FROM cart_product_item_table")
    fun countAllCartItems(): Int

    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE lineItemId = :lineItemId AND basketId = :basketId")
    fun countByLineItem(lineItemId: Long, basketId: String?): Int

    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE basketId = :basketId")
    fun countByBasketId(basketId: String?): Int

    /**
     * There is no ORDER BY, so which basket comes back is unspecified when several are stored.
     */
    @get:Query("SELECT basketId FROM cart_product_item_table LIMIT 1")
    val firstBasketId: String

    /**
     * MAX on a text column compares strings, so "9" ranks above "10".
     */
    @get:Query("SELECT MAX(basketId) FROM cart_product_item_table")
    val currentBasketId: String

    /**
     * Sums the amount column, not quantity, across every line of that product in the basket.
     */
    @Query("SELECT SUM(amount) FROM cart_product_item_table WHERE productId = :productId AND basketId = :basketId")
    fun sumQuantity(productId: Long, basketId: String?): Long


    /**
     * Matches quantity, productId and basketId only; status is not checked. COUNT(*) returns a
     * single row, so LIMIT 1 does not cap the count at 1.
     */
    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE quantity = :quantity AND productId = :productId AND basketId = :basketId LIMIT 1")
    fun countByStatus(quantity: Int, productId: Long?, basketId: String?): Int


    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE quantity = :quantity AND productId = :productId AND basketId = :basketId AND status = :status LIMIT 1")
    fun countByQuantity(quantity: Int, productId: Long?, basketId: String?, status: String): Int

    @Query("DELETE FROM cart_product_item_table WHERE productId = :productId AND basketId = :basketId AND status = :status")
    fun deleteCartItemRecord(productId: Long?, basketId: String?, status: String): Int


    @Query("SELECT basketId FROM cart_product_item_table WHERE productId = :productId LIMIT 1")
    fun findBasketIdByProduct(productId: Long?): String?

    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE status = 'pending' AND basketId = :basketId")
    fun countPendingItems(basketId: String?): Int

    /**
     * Both bounds are inclusive, and a null bound matches nothing, giving 0.
     */
    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE amount >= :minPrice AND amount <= :maxPrice")
    fun countItemsInPriceRange(minPrice: Double?, maxPrice: Double?): Int

    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE productId = :productId AND storeId = :storeId")
    fun countItemsForStore(productId: Long?, storeId: String?): Int

    /**
     * unit is compared with "=", so a null unit never matches.
     */
    @Query("SELECT * FROM cart_product_item_table WHERE basketId = :basketId AND lineItemId = :lineItemId AND unit = :unit AND status = :status limit 1 ")
    fun findCartItem(
        basketId: String?,
        lineItemId: Long,
        unit: String?,
        status: String
    ): CartProductItem?


    @Query("DELETE FROM cart_product_item_table WHERE basketId = :basketId AND lineItemId = :lineItemId AND unit = :unit AND status = :status")
    fun deleteItemByKey(basketId: String?, lineItemId: Long, unit: String?, status: String): Int


    @Query("DELETE FROM cart_product_item_table WHERE basketId = :basketId AND storeId = :storeId")
    fun deleteByBasketAndStore(basketId: String?, storeId: String?): Int

    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE basketId = :basketId AND lineItemId = :lineItemId AND status = :status")
    fun countByBasketAndLine(basketId: String?, lineItemId: Long, status: String?): Int


    @Query("DELETE FROM cart_product_item_table WHERE basketId = :basketId")
    fun deleteByBasketId(basketId: String?): Int

    /**
     * Rows whose syncStatus is NULL are not counted, since NULL != 'synced' is not true.
     */
    @Query("SELECT COUNT(*) FROM cart_product_item_table WHERE syncStatus != 'synced' AND basketId = :basketId")
    fun countUnsyncedItems(basketId: String?): Int

}
