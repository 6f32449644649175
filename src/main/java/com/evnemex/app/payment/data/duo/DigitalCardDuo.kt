/*
 * Room DAO for the CachedCardCategories table that can insert one row, read all rows, or delete
 * every row.
 */
package com.evnemex.app.payment.data.duo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.card.model.CachedCardCategories

@Dao interface DigitalCardDuo {

    @Insert
    fun insert(cardModel: CachedCardCategories)

    @Query("SELECT * FROM CachedCardCategories")
    fun getAll(): List<CachedCardCategories>?

    @Query("DELETE FROM CachedCardCategories")
    fun clearAll()
}
