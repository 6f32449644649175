/*
 * Room DAO for the RewardsResponseModel table: reads every row, inserts one row per call, and
 * empties the whole table.
 */
package com.evnemex.app.rewards.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.reward.RewardsResponseModel

@Dao
interface RewardDao {

    @Query("SELECT * FROM RewardsResponseModel")
    fun getAll(): List<RewardsResponseModel>?

    @Insert
    fun insert(rewards: RewardsResponseModel)

    @Query("DELETE FROM RewardsResponseModel")
    fun deleteAll()
}
