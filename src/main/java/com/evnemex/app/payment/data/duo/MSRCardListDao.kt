/*
 * Room DAO holding MSR card list responses, where reads return at most one row, or null when the
 * table is empty.
 */
package com.evnemex.app.payment.data.duo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.card.model.MsrCardListResponseModel

@Dao
interface MSRCardListDao {

    @Insert
    fun insert(msrCardListResponseModel: MsrCardListResponseModel)

    @Query("SELECT * FROM MsrCardListResponseModel LIMIT 1")
    fun getCardList(): MsrCardListResponseModel?

    @Query("DELETE FROM MsrCardListResponseModel")
    fun clear()

}
