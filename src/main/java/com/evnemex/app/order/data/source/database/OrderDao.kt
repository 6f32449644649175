package com.evnemex.app.order.data.source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model.CohortResponseModel
import models.CouponsListResponseModel
import app.model.SequenceModel
import app.model2.ProductListModel
import app.model2.ReorderFavResponse

@Dao
interface OrderDao {

    @Query("Select * from order_extras_table")
    fun getOrderExtra(): CohortResponseModel
    @Insert
    fun insertOrderExtra(any: CohortResponseModel)


    @Query("Select * from order_table LIMIT  1 ")
    fun getOrder(): CouponsListResponseModel
    @Insert
    fun insertOrder(any: CouponsListResponseModel)


    @Query("Select * from order_summary_table LIMIT  1 ")
    fun getOrderSummary(): SequenceModel

    @Insert
    fun insertOrderSummary(any: SequenceModel)

    @Query("select count(*) from order_summary_table")
    fun countOrderSummaries(): Int

    @Query("select * from order_item_table LIMIT  1")
    fun getOrderItem(): ReorderFavResponse

    @Query("select count(*) from order_item_table")
    fun countOrderItems(): Int


    @Insert
    fun insertOrderItem(any: ReorderFavResponse)

    @Query("select * from menu_table limit 1")
    fun getMenu(): ProductListModel

    @Query("select * from menu_table where storeId = :storeId and channel = :channel limit 1")
    fun getMenuByStore(storeId: Int, channel: String): ProductListModel
    @Query("select count(*) from menu_table")
    fun countMenus(): Int

    @Insert
    fun insertMenu(any: ProductListModel)

    @Query("delete from menu_table")
    fun clearMenus(): Unit

    @Query("delete from order_item_table")
    fun clearOrderItems(): Unit

    @Query("delete from order_summary_table")
    fun clearOrderSummaries(): Unit


    @Query("delete from order_table")
    fun deleteAllOrders(): Unit

    /**
     * Runs the same statement as deleteAllOrders; both empty order_table.
     */
    @Query("delete from order_table")
    fun deleteAllCarts(): Unit

    /**
     * COUNT(*) returns one row, so LIMIT 1 does not cap the result. channel is an Int here, unlike
     * the String channel in getMenuByStore.
     */
    @Query("select  count(*) from order_table where orderStatus = :status and channel = :channel limit 1")
    fun countOrdersByStatus(channel: Int, status: String): Int

    @Query("select count(*) from order_table")
    fun countOrders(): Int

    @Query("delete from order_table where orderStatus = :status and channel = :channel")
    fun deleteOrdersByStatus(channel: Int, status: String): Unit


}
