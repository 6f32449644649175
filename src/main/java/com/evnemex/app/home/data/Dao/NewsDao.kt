/*
 * Room DAO caching news items one row at a time in the news table.
 */
package com.evnemex.app.home.data.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.NewsResponse2

@Dao
interface NewsDao {

    /**
     * Room yields an empty list rather than null for an empty table.
     */
    @Query("SELECT * FROM news")
    fun getNews(): List<NewsResponse2>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(news: NewsResponse2)

    @Query("DELETE FROM news")
    fun clear()
}
