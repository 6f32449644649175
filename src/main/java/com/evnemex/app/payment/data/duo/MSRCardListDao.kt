package com.evnemex.app.payment.data.duo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.card.model.MsrCardListResponseModel

@Dao
interface MSRCardListDao {

    /**
     * getCard is declared non-null, unlike getAll in DigitalCardDuo.
     */
    @Insert
    fun insert(msrCardListResponseModel: MsrCardListResponseModel)

    @Query
    fun getCard(): MsrCardListResponseModel

    @Query
    fun clear()

}
