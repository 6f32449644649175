/*
 * Room DAO caching a single cohort banner in the cohort_banner table, where insert overwrites a
 * row with a conflicting key.
 */
package com.evnemex.app.home.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.CohortBannerResponseModel

@Dao
interface CohortBannerDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM cohort_banner")
    fun getBanner(): CohortBannerResponseModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: CohortBannerResponseModel)

    @Query("DELETE FROM cohort_banner")
    fun clear()
}
