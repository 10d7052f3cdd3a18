package com.garsatia.core.repository.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garsatia.core.model.DeviceId
import java.security.NoSuchAlgorithmException

/**
 * Facade for database routines
 */
internal abstract class DatabaseServiceFacade(
    context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    /**
     * Retrieves a DeviceId object from the database
     *
     * @return DeviceId model
     */
    @Throws(NoSuchAlgorithmException::class)
    internal abstract fun getDeviceId(): DeviceId?

    /**
     * Insert a DeviceId object into the database
     *
     * @param deviceId DeviceId model to insert
     */
    internal abstract fun setDeviceId(deviceId: DeviceId)
}
