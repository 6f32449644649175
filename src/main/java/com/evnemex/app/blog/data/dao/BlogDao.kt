package com.evnemex.app.blog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.blog.CoffeeBlogResponseModel

/**
 * Room access to blog responses stored on the device.
 */
@Dao
interface BlogDao {
    @Insert
    fun insertBlog(blog: CoffeeBlogResponseModel)

    @Query("")
    fun clearBlogs()

    @Query("")
    fun getAllBlogs(): List<CoffeeBlogResponseModel>?

    @Query("")
    fun getBlogCount(): Int
}
