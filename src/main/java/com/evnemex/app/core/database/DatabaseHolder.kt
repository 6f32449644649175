package com.evnemex.app.core.database

import androidx.room.Room
import com.evnemex.app.core.application.TSBApplication

/**
 * Opens the database once, on first use, with the application context.
 */
object DatabaseHolder {
    private var database: AppDatabase? = null

    @JvmStatic
    @Synchronized
    fun getDatabase(): AppDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(TSBApplication.mainAppContext, AppDatabase::class.java, "app_database")
                .allowMainThreadQueries()
                .build()
        }
        return database
    }
}
