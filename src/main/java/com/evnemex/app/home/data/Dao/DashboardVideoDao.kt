/*
 * Room DAO caching the dashboard video in the dashboard_video table, where insert replaces any row
 * with a conflicting key.
 */
package com.evnemex.app.home.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.DashboardVideoResponse

@Dao
interface DashboardVideoDao {

    /**
     * Returns null when the table holds no row.
     */
    @Query("SELECT * FROM dashboard_video")
    fun getVideo(): DashboardVideoResponse?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(video: DashboardVideoResponse)

    @Query("DELETE FROM dashboard_video")
    fun clear()
}
