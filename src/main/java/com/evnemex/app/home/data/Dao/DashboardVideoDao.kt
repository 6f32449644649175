package com.evnemex.app.home.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.DashboardVideoResponse

/**
 * Single-row cache. Only the row with id 1 is read or deleted, and getVideo returns null when it
 * is absent.
 */
@Dao
interface DashboardVideoDao {

    @Query("SELECT * FROM dashboard_video WHERE id = 1 LIMIT 1")
    fun getVideo(): DashboardVideoResponse?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(video: DashboardVideoResponse)

    @Query("DELETE FROM dashboard_video WHERE id = 1")
    fun clear()
}
