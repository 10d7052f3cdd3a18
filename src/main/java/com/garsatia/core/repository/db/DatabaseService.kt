/*
 * Stores and reads device identifiers in a plain SQLite table through SQLiteOpenHelper rather than
 * Room. getDeviceId opens the writable database and reads the newest row. If no row has a
 * non-empty first column, it computes a fresh DeviceId and inserts it, so a first read also seeds
 * the table. setDeviceId inserts a DeviceId supplied by the caller. Both paths map fields to
 * columns through getDeviceIdContentValues, so they write the same layout.
 */
package com.garsatia.core.repository.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.Keep
import com.garsatia.core.model.DeviceId
import java.security.NoSuchAlgorithmException

internal class DatabaseService(
    private val context: Context,
) : DatabaseServiceFacade(
    context,
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {
    override fun onCreate(db: SQLiteDatabase) {
        // queryDeviceId reads column 0, which is this autoincrement id.
        val deviceTable = "CREATE TABLE IF NOT EXISTS $deviceTableName (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$deviceIdRow TEXT, $imeiRow TEXT, " +
                "$imsiRow TEXT, $bluetoothMacRow TEXT, " +
                "$wifiMacRow TEXT, $androidIdRow TEXT);"
        db.execSQL(deviceTable)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Perform any schema changes on upgrades here
    }

    override fun setDeviceId(deviceId: DeviceId) {
        val db = this.writableDatabase
        // Each call appends a new row and replaces nothing, so this row becomes the newest one
        // (highest id) that getDeviceId returns.
        db.insertOrThrow(
            deviceTableName,
            null,
            getDeviceIdContentValues(deviceId)
        )
        db.close()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getDeviceId(): DeviceId {
        // use closes the database once the query and any fallback insert finish.
        return writableDatabase.use { queryDeviceId(it) }
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun queryDeviceId(db: SQLiteDatabase): DeviceId {
        // Highest id means the most recently inserted row; for example, after ids 1, 2 and 3 it
        // returns row 3.
        val query = "SELECT * FROM $deviceTableName ORDER BY id DESC LIMIT 1"
        val cursor = db.rawQuery(query, null)

        // Handle missing cursor
        if (cursor == null) {
            calculateDeviceIdAndStore(db)
        }

        // Handle line 1. The cursor is closed on every path, including a throw.
        cursor.use {
            if (cursor.moveToFirst()) {
                val rowId = cursor.getString(0)

                // Reuse the stored id when present
                if (!rowId.isNullOrEmpty()) {
                    return DeviceId(cursor)
                }
            }

            // Handle fallback
            return calculateDeviceIdAndStore(db)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun calculateDeviceIdAndStore(db: SQLiteDatabase): DeviceId {
        // Both leading arguments are null; only the context is supplied.
        val deviceId = DeviceId.calculateDeviceId(
            null,
            null,
            context,
        )
        // Storing the computed id lets the next getDeviceId return it instead of computing it
        // again.
        db.insertOrThrow(
            deviceTableName,
            null,
            getDeviceIdContentValues(deviceId)
        )
        return deviceId
    }

    /**
     * Helper to convert DeviceId object into ContentValues
     */
    private fun getDeviceIdContentValues(deviceId: DeviceId): ContentValues =
        ContentValues().apply {
            put(deviceIdRow, deviceId.id)
            put(imeiRow, deviceId.imei)
            put(imsiRow, deviceId.imsi)
            put(bluetoothMacRow, deviceId.bluetoothMAC)
            put(wifiMacRow, deviceId.wiFiMAC)
            put(androidIdRow, deviceId.androidId)
        }

    @Keep
    companion object {
        private const val DATABASE_NAME = "com.garsatia.sdk.device"
        private const val DATABASE_VERSION = 1
        private const val deviceTableName = "device"
        /**
         * The column names are the plain words one to six; the AppDatabase migration keeps them
         * and renames only the table.
         */
        private const val deviceIdRow = "one"
        private const val imeiRow = "two"
        private const val imsiRow = "three"
        private const val bluetoothMacRow = "four"
        private const val wifiMacRow = "five"
        private const val androidIdRow = "six"
    }
}
