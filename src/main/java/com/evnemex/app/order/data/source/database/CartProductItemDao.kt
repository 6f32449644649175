/*
 * A Room DAO over cart_product_item_table, the local copy of cart lines, whose rows are inserted,
 * replaced, updated, counted and deleted by product, line item, basket, user or store id. Several
 * queries have no WHERE clause, so they touch every row or, for single-value selects, return
 * whichever row SQLite yields first. Room runs each non-suspending method synchronously on the
 * calling thread and throws if it is called on the main thread, unless the database builder allows
 * that.
 */
package com.evnemex.app.order.data.source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model2.CartProductItem

/**
 * The cart lines. app.cart.database.CartProductItemDaoImpl implements it; the SQL here is the SQL
 * that class runs.
 */
@Dao
interface CartProductItemDao {
    /**
     * REPLACE deletes any row that conflicts on the primary key or a unique index and then inserts
     * the new one, so adding the same line again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCartItem(cartItem: CartProductItem)

    /**
     * Matches on the entity's primary key and returns the number of rows changed; 0 means no row
     * had that key.
     */
    @Update
    fun updateCartItemRecord(cartItem: CartProductItem): Int

    /**
     * Has no WHERE clause: every row in the table gets the new userId, and the return value is how
     * many rows changed.
     */
    @Query("UPDATE cart_product_item_table SET userId = :userId")
    fun updateUserId(userId: String?): Int

    /**
     * Returns the storeId of the first matching row as an Int; with no match Room yields 0,
     * whereas the parameterless overload returns the value as a nullable String.
     */
    @Query("SELECT storeId FROM cart_product_item_table WHERE userId = :userId")
    fun getCartStoreId(userId: String?): Int

    /**
     * Counts every row the user has for that product, so several lines of one product give a count
     * greater than 1.
     */
    @Query("SELECT count(productID) FROM cart_product_item_table WHERE productID = :productId AND userId = :userId")
    fun countByProduct(productId: Long, userId: String?): Int

    /**
     * Changes quantity only where product, user and line item all match; a result of 0 means no
     * such line exists.
     */
    @Query("UPDATE cart_product_item_table SET quantity = :quantity WHERE productId = :productId AND userId = :userId AND lineItemID = :lineItemId")
    fun updateQuantityByLineItem(quantity: Int, productId: Long?, userId: String?, lineItemId: String?): Int

    /**
     * Despite the parameter name, the argument is compared with the lineItemId column.
     */
    @Query("DELETE FROM cart_product_item_table WHERE lineItemId = :userId")
    fun deleteByLineItemId(userId: String?): Int

    /**
     * All four values must match, with the basketId argument compared against the bucketId column;
     * returns null when no row matches.
     */
    @Query("SELECT * FROM cart_product_item_table WHERE userId = :userId AND productUniqueId = :productCode AND productId = :productId AND bucketId = :basketId")
    fun getCartItem(productCode: String?, productId: Long, userId: String?, basketId: String?): CartProductItem?

    @Query("SELECT lineItemId from cart_product_item_table where productId = :productId")
    fun getLineItemId(productId: Long?): String?

    @Query("SELECT bucketId FROM cart_product_item_table")
    fun getCurrentBasketId(): String?

    @Query("DELETE FROM cart_product_item_table WHERE productId = :productId AND userId = :basketId")
    fun deleteByProduct(productId: Long?, basketId: String?): Int

    /**
     * The second argument is compared with the userId column; SQLite column names are
     * case-insensitive, so lineItemID and lineItemId name the same column.
     */
    @Query("DELETE FROM cart_product_item_table WHERE productId = :productId AND userId = :basketId AND lineItemID = :LineItemId")
    fun deleteCartItem(productId: Long?, basketId: String?, LineItemId: String?): Int

    /**
     * Has no WHERE clause, so it returns the channel of the first row SQLite yields, or null when
     * the table is empty.
     */
    @Query("SELECT channel from cart_product_item_table")
    fun getCartChannel(): String?

    @Query("SELECT storeId FROM cart_product_item_table")
    fun getCartStoreId(): String?

    @Query("SELECT userId FROM cart_product_item_table")
    fun getLatestBasketId(): String?

    @Query("UPDATE cart_product_item_table SET quantity = :quantity WHERE productId = :productId AND userId = :basketId")
    fun updateQuantityByProduct(quantity: Int, productId: Long?, basketId: String?): Int

    /**
     * Returns every row regardless of user, in the order SQLite yields them.
     */
    @Query("SELECT * FROM cart_product_item_table")
    fun listAllCartItems(): List<CartProductItem>

    @Query("SELECT * FROM cart_product_item_table WHERE userId = :userId")
    fun listCartItems(userId: String?): List<CartProductItem>

    /**
     * Sets bucketId on every row whose userId equals the second argument.
     */
    @Query("UPDATE cart_product_item_table SET bucketId = :basketId WHERE userId = :storeId")
    fun updateBucketId(basketId: String?, storeId: String?): Int

    /**
     * Returns the number of rows removed, which is 0 for an empty table.
     */
    @Query("DELETE FROM cart_product_item_table")
    fun deleteAllCartItems(): Int

    @Query("SELECT count(*) from cart_product_item_table")
    fun countAllCartItems(): Int

    @Query("SELECT count(productUniqueId) FROM cart_product_item_table WHERE lineItemId = :lineItemId AND productID = :productId AND userId = :userId")
    fun countByBasketAndLine(lineItemId: String?, productId: Long, userId: String?): Int

    @Query("SELECT count(*) from cart_product_item_table where userId = :userId")
    fun countCartItems(userId: String?): Int

    /**
     * Has no WHERE clause, so every line carries the same cart-wide totals after this runs.
     */
    @Query("UPDATE cart_product_item_table SET totalCartAmt = :totalCartAmt, totalOrderAmt = :totalOrderAmt")
    fun updateCartTotals(totalCartAmt: Double?, totalOrderAmt: Double?): Int

    /**
     * Finds the newest timeStamp among the user's rows for this product; that value is what
     * findByTimeStamp expects.
     */
    @Query("SELECT MAX(timeStamp) FROM cart_product_item_table WHERE productId = :productId AND userId = :userId")
    fun getLatestTimeStamp(productId: Long, userId: String?): Long

    /**
     * The productCode argument is compared with the timeStamp column, so pass a value such as the
     * result of getLatestTimeStamp.
     */
    @Query("SELECT * FROM cart_product_item_table WHERE userId = :userId AND timeStamp = :productCode AND productId = :productId")
    fun findByTimeStamp(productCode: Long?, productId: Long, userId: String?): CartProductItem?

    @Query("SELECT * FROM cart_product_item_table WHERE userId = :userId AND productId = :productId")
    fun listCartItemsByProduct(productId: Long, userId: String?): List<CartProductItem>

    /**
     * Counts rows matching code, product, user and bucketId; a result above 0 means getCartItem
     * with the same arguments would find a row.
     */
    @Query("SELECT count(productUniqueId) FROM cart_product_item_table WHERE productUniqueId = :productCode AND productID = :productId AND userId = :userId AND bucketId = :basketId")
    fun countCartItem(productCode: String?, productId: Long, userId: String?, basketId: String?): Int

    /**
     * The first argument is compared with the userId column and the second with the storeId
     * column.
     */
    @Query("SELECT * FROM cart_product_item_table WHERE userId = :basketId AND storeId = :userId")
    fun listCartItemsByBasket(basketId: String?, userId: String?): List<CartProductItem>
}
