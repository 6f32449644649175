/*
 * Declares a Room DAO interface that has no queries or insert methods.
 */
package com.evnemex.app.profile.data.Dao

import androidx.room.Dao

@Dao
interface RecentOrderDao
