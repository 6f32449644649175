package app.database.migration

import androidx.sqlite.db.SupportSQLiteDatabase

import kotlin.jvm.JvmField

/**
 * A class that defines the migration from one schema version of the database to another.
 *
 * You should extend this class and implement the [DatabaseMigration.migrate]
 * method and then pass the super constructor an instance of the start and destination versions.
 */
abstract class DatabaseMigration
internal constructor(
        @JvmField val startVersion: Int,
        @JvmField val endVersion: Int) {
    /**
     * Override this method and create your migrations here.
     *
     * @param database the database to migrate.
     */
    abstract fun migrate(database: SupportSQLiteDatabase)
}
