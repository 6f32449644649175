/*
 * Room data access for three cache tables, stores, favorites and store_times, each with an insert,
 * a delete-all and a select-all. The inserts use Room's default conflict strategy, which aborts on
 * a duplicate primary key, and there is no upsert, so refreshing a table takes a delete-all before
 * the inserts.
 */
package com.evnemex.app.store.data.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import store.FavouriteStoreResponse
import store.GetFavouriteStoreResponseModel
import store.GetStoreResponseModel

@Dao
interface StoreDao {

    // Stores Table
    @Insert
    fun insertStore(store: GetFavouriteStoreResponseModel)

    @Query("DELETE FROM stores")
    fun deleteAllStores()

    /**
     * Room returns an empty list rather than null when the table has no rows.
     */
    @Query("SELECT * FROM stores")
    fun getAllStores(): List<GetFavouriteStoreResponseModel>?


    // Favorites Table
    @Insert
    fun insertFavorite(favorite: GetStoreResponseModel)

    @Query("DELETE FROM favorites")
    fun deleteAllFavorites()

    @Query("SELECT * FROM favorites")
    fun getAllFavorites(): List<GetStoreResponseModel>?


    // StoreTimes Table
    @Insert
    fun insertStoreTimes(storeTimes: FavouriteStoreResponse)

    @Query("SELECT * FROM store_times")
    fun getStoreTimes(): List<FavouriteStoreResponse>?

    @Query("DELETE FROM store_times")
    fun deleteAllStoreTimes()
}
