/*
 * Room data access for the stored login record, which is read as a single row through LIMIT 1
 * queries.
 */
package com.evnemex.app.login.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.data.model.ColdLoginResponseModel

@Dao
public interface LoginDao {

    @Insert
    public fun insertLogin(loginModel: ColdLoginResponseModel)

    /**
     * Returns the number of rows Room updated, which is zero when no row matches the entity's
     * primary key.
     */
    @Update
    public fun updateLogin(loginModel: ColdLoginResponseModel): Int

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM ColdLoginResponseModel LIMIT 1")
    public fun getLogin(): ColdLoginResponseModel?

    @Query("DELETE FROM ColdLoginResponseModel")
    public fun clearLogin()

    /**
     * Returns null when no login row exists.
     */
    @Query("SELECT isLogin FROM ColdLoginResponseModel LIMIT 1")
    public fun findLoggedIn(): Boolean?
}
