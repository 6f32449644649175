/*
 * Room access to the coffee_blog table: rows are inserted with replace-on-conflict, wiped in one
 * delete, read back whole, or counted by their non-null response values.
 */
package com.evnemex.app.blog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.blog.CoffeeBlogResponseModel

@Dao
interface BlogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlog(blog: CoffeeBlogResponseModel)

    @Query("DELETE FROM coffee_blog")
    fun clearBlogs()

    @Query("SELECT * FROM coffee_blog")
    fun getAllBlogs(): List<CoffeeBlogResponseModel>?

    @Query("SELECT count(response) FROM coffee_blog")
    fun getBlogCount(): Int
}
