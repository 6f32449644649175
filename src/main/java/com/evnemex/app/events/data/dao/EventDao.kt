/*
 * Room data access for eventtable rows of EventListResponseModel: insert one at a time, load all,
 * or delete all.
 */
package com.evnemex.app.events.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model3.EventListResponseModel

@Dao
interface EventDao {

    @Insert
    fun insertEvent(events: EventListResponseModel)

    /**
     * The declared return type allows null as well as an empty list, so callers must handle both.
     */
    @Query("SELECT * from eventtable")
    fun loadEvents(): List<EventListResponseModel>?


    @Query("DELETE from eventtable")
    fun clearEvents()

}
