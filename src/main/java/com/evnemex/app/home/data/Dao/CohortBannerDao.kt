package com.evnemex.app.home.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.CohortBannerResponseModel

/**
 * Single-row cache. Reads and deletes touch only id 1, and getBanner returns null when nothing is
 * stored.
 */
@Dao
interface CohortBannerDao {
    @Query("SELECT * FROM cohort_banners WHERE id = 1 LIMIT 1")
    fun getBanner(): CohortBannerResponseModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: CohortBannerResponseModel)

    @Query("DELETE FROM cohort_banners WHERE id = 1")
    fun clear()
}
