/*
 * A Room DAO that reads, counts, inserts and deletes rows of fav_product_item_table; getFavourite
 * maps a single row to a FavouriteMenuModel.
 */
package com.evnemex.app.order.data.source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model2.FavouriteMenuModel

@Dao
interface FavouriteProductDao {
    @Query("select * from fav_product_item_table")
    fun getFavourite(): FavouriteMenuModel


    @Query("select count(*) from fav_product_item_table")
    fun countFavourites(): Int

    @Insert
    fun insert(any: FavouriteMenuModel)

    @Query("delete from fav_product_item_table")
    fun clearFavourites(): Unit


}
