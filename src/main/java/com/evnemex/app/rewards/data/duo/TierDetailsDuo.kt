package com.evnemex.app.rewards.data.duo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.reward.TierBenefitResponseModel

/**
 * Room DAO for cached tier benefit rows, read back as a nullable list.
 */
@Dao
interface TierDetailsDuo {

    @Query("")
    fun getTierDetails(): List<TierBenefitResponseModel>?

    @Insert
    fun insertTierDetails(userDetails: TierBenefitResponseModel)

    @Query("")
    fun clearTierDetails()
}
