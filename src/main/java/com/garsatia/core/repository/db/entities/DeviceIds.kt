/*
 * Maps a DeviceId model onto a Room row in device_ids, where columns one to six hold the
 * identifiers in a fixed order. The primary key is left null, so Room assigns it on insert.
 */
package com.garsatia.core.repository.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garsatia.core.model.DeviceId

/**
 * The stored device identifiers (table device_ids, columns one..six as in the older "device" table).
 */
@Entity(tableName = "device_ids")
data class DeviceIds(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    @ColumnInfo(name = "one") val deviceId: String? = null,
    @ColumnInfo(name = "two") val imei: String? = null,
    @ColumnInfo(name = "three") val imsi: String? = null,
    @ColumnInfo(name = "four") val bluetoothMAC: String? = null,
    @ColumnInfo(name = "five") val wiFiMAC: String? = null,
    @ColumnInfo(name = "six") val androidId: String? = null
) {
    companion object {
        /**
         * Copies the six identifier fields one to one. The model's id goes into deviceId (column
         * one), and the row id stays null for Room to fill.
         */
        fun createDeviceIdsEntityFromDeviceId(deviceId: DeviceId) = DeviceIds(
            deviceId = deviceId.id,
            imei = deviceId.imei,
            imsi = deviceId.imsi,
            bluetoothMAC = deviceId.bluetoothMAC,
            wiFiMAC = deviceId.wiFiMAC,
            androidId = deviceId.androidId
        )
    }
}
