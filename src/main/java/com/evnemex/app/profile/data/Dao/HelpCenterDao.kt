/*
 * Room DAO that inserts RewardsResponseModel rows, reads the whole table back, and empties it with
 * deleteAll.
 */
package com.evnemex.app.profile.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.reward.RewardsResponseModel

@Dao
interface HelpCenterDao {

    @Insert
    fun insert(faqResponse: RewardsResponseModel)

    @Query("SELECT * FROM RewardsResponseModel")
    fun getAll(): List<RewardsResponseModel>?

    @Query("DELETE FROM RewardsResponseModel")
    fun deleteAll()

}
