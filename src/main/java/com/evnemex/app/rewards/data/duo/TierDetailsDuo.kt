/*
 * Room DAO for the TierBenefitResponseModel table: getAll reads every row, insert adds one record,
 * and deleteAll empties the table.
 */
package com.evnemex.app.rewards.data.duo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.reward.TierBenefitResponseModel

@Dao
interface TierDetailsDuo {

    @Query("SELECT * FROM TierBenefitResponseModel")
    fun getAll(): List<TierBenefitResponseModel>?

    @Insert
    fun insert(tierBenefits: TierBenefitResponseModel)

    @Query("DELETE FROM TierBenefitResponseModel")
    fun deleteAll()
}
