/*
 * Room access to the device_ids table: read every row or only the newest by id, and insert, update
 * or delete a single entity.
 */
package com.garsatia.core.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garsatia.core.repository.db.entities.DeviceIds

@Dao
interface DeviceIdsDao {
    @Query("SELECT * FROM device_ids")
    fun fetchAll(): List<DeviceIds>

    @Query("SELECT * FROM device_ids ORDER BY id DESC LIMIT 1")
    fun fetchOne(): DeviceIds?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(deviceId: DeviceIds)

    /**
     * REPLACE on update settles a constraint clash by removing the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(deviceId: DeviceIds)

    @Delete
    fun delete(deviceId: DeviceIds)
}
