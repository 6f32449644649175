/*
 * A Room DAO caching responses in five tables: cohorts, coupons, dashboard sequence, reorder
 * favourites and menus. Each table has a get, an insert, a count of rows whose response column is
 * not null, and a delete of all rows; only the menu table is also filtered by storeID and channel.
 * The counts let callers check that a table holds data before calling its get.
 */
package com.evnemex.app.order.data.source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model.CohortResponseModel
import app.model.CouponsListResponseModel
import app.model.SequenceModel
import app.model2.ProductListModel
import app.model2.ReorderFavResponse

@Dao
interface OrderDao {

    @Query("SELECT * FROM cohort_table")
    fun getCohort(): CohortResponseModel
    /**
     * Has no conflict strategy, so Room uses ABORT and throws when a row with an existing key is
     * inserted; delete first to replace cached data.
     */
    @Insert
    fun insertCohort(any: CohortResponseModel)


    @Query("SELECT * FROM coupons_table")
    fun getCoupons(): CouponsListResponseModel
    @Insert
    fun insertCoupons(any: CouponsListResponseModel)


    @Query("SELECT * FROM dashboard_sequence_table")
    fun getDashboardSequence(): SequenceModel

    @Insert
    fun insertDashboardSequence(any: SequenceModel)

    /**
     * count(response) skips rows whose response is NULL, so a row stored without a response is not
     * counted.
     */
    @Query("SELECT count(response) FROM coupons_table")
    fun getCouponsCount(): Int

    @Query("SELECT * FROM reorder_favourite_table")
    fun getReorderFavourites(): ReorderFavResponse

    @Query("SELECT count(response) FROM cohort_table")
    fun countCohorts(): Int


    @Insert
    fun insertReorderFavourites(any: ReorderFavResponse)

    /**
     * Has no filter, so it maps whichever menu row SQLite yields first, whatever its store or
     * channel.
     */
    @Query("SELECT * FROM product_table")
    fun getMenu(): ProductListModel

    /**
     * Returns the menu for one store and channel pair; countMenusByStore with the same arguments
     * shows whether such a row exists.
     */
    @Query("SELECT * FROM product_table WHERE storeID = :storeId AND channel = :channel")
    fun getMenuByStore(storeId: Int, channel: String): ProductListModel
    @Query("SELECT count(response) FROM dashboard_sequence_table")
    fun countDashboardSequences(): Int

    @Insert
    fun insertMenu(any: ProductListModel)

    @Query("DELETE FROM coupons_table")
    fun clearCoupons(): Unit

    @Query("DELETE FROM dashboard_sequence_table")
    fun clearDashboardSequences(): Unit

    @Query("DELETE FROM reorder_favourite_table")
    fun clearReorderFavourites(): Unit


    /**
     * Product_Table and product_table are the same table, because SQLite table names are
     * case-insensitive.
     */
    @Query("DELETE FROM Product_Table")
    fun deleteAllMenus(): Unit

    @Query("DELETE FROM cohort_table")
    fun deleteAllCohorts(): Unit

    @Query("SELECT count(response) FROM product_table WHERE storeID = :storeId AND channel = :channel")
    fun countMenusByStore(storeId: Int, channel: String): Int

    @Query("SELECT count(response) FROM reorder_favourite_table")
    fun countReorderFavourites(): Int

    /**
     * Removes only the menu for the given store and channel and leaves other cached menus in
     * place.
     */
    @Query("DELETE FROM Product_Table WHERE storeID = :id AND channel = :channel")
    fun deleteMenuByStore(id: Int, channel: String): Unit


}
