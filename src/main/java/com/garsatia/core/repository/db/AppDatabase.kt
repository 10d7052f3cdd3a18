/*
 * Room database over the DeviceIds entity at schema version 2, handing out its DAO; it uses the
 * same file name as DatabaseService.
 */
package com.garsatia.core.repository.db

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garsatia.core.repository.db.dao.DeviceIdsDao
import com.garsatia.core.repository.db.entities.DeviceIds

@Database(
    entities = [DeviceIds::class],
    version = 2,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun deviceIdsDao(): DeviceIdsDao

    @Keep
    companion object {
        const val DATABASE_NAME = "com.garsatia.sdk.device"

        /**
         * Only renames device, the table DatabaseService creates, to device_ids, the table the DAO
         * queries; no columns change.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE device RENAME TO device_ids")
            }
        }
    }
}
