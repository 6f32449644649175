/*
 * Room DAO for a cached e-card response: insert adds a row, getCards returns at most one row or
 * null, and clearAll empties the table.
 */
package com.evnemex.app.gift.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model.ecard.ECardResponseModel

@Dao
interface EGiftCardDao {
    @Insert
    fun insert(cardsResponse: ECardResponseModel)

    @Query("SELECT * FROM ECardResponseModel LIMIT 1")
    fun getCards(): ECardResponseModel?

    @Query("DELETE FROM ECardResponseModel")
    fun clearAll()
}
