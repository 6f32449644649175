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
    fun getOrderExtra(): CohortResponseModel
    @Insert
    fun insertOrderExtra(any: CohortResponseModel)


    @Query("SELECT * FROM coupons_table")
    fun getCoupons(): CouponsListResponseModel
    @Insert
    fun insertOrder(any: CouponsListResponseModel)


    @Query("SELECT * FROM dashboard_sequence_table")
    fun getOrderSummary(): SequenceModel

    @Insert
    fun insertOrderSummary(any: SequenceModel)

    @Query("SELECT count(response) FROM coupons_table")
    fun getCouponsCount(): Int

    @Query("SELECT * FROM reorder_favourite_table")
    fun getReorderFavourites(): ReorderFavResponse

    @Query("SELECT count(response) FROM cohort_table")
    fun countOrderItems(): Int


    @Insert
    fun insertOrderItem(any: ReorderFavResponse)

    @Query("SELECT * FROM product_table")
    fun getMenu(): ProductListModel

    @Query("SELECT * FROM product_table WHERE storeID = :storeId AND channel = :channel")
    fun getMenuByStore(storeId: Int, channel: String): ProductListModel
    @Query("SELECT count(response) FROM dashboard_sequence_table")
    fun countMenus(): Int

    @Insert
    fun insertMenu(any: ProductListModel)

    @Query("DELETE FROM coupons_table")
    fun clearMenus(): Unit

    @Query("DELETE FROM dashboard_sequence_table")
    fun clearOrderItems(): Unit

    @Query("DELETE FROM reorder_favourite_table")
    fun clearOrderSummaries(): Unit


    @Query("DELETE FROM Product_Table")
    fun deleteAllOrders(): Unit

    @Query("DELETE FROM cohort_table")
    fun deleteAllCarts(): Unit

    @Query("SELECT count(response) FROM product_table WHERE storeID = :storeId AND channel = :channel")
    fun countOrdersByStatus(storeId: Int, channel: String): Int

    @Query("SELECT count(response) FROM reorder_favourite_table")
    fun countOrders(): Int

    @Query("DELETE FROM Product_Table WHERE storeID = :id AND channel = :channel")
    fun deleteOrdersByStatus(id: Int, channel: String): Unit


}
