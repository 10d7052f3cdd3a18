package com.garsatia.core.model

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.provider.Settings
import com.garsatia.core.repository.db.entities.DeviceIds
import com.garsatia.core.util.ByteUtils
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract
import java.net.NetworkInterface
import java.security.NoSuchAlgorithmException

/**
 * The device's identifiers. [id] is made once (from random bytes) and kept in the database, so it
 * stays the same across launches; the others are read from the device each time.
 */
data class DeviceId(
    val id: String,
    val imei: String,
    val imsi: String,
    val bluetoothMAC: String,
    val wiFiMAC: String,
    val androidId: String
) {
    /**
     * A row of the older "device" table: column 0 is the row id, then one..six.
     */
    constructor(cursor: Cursor) : this(
        cursor.getString(1).orEmpty(),
        cursor.getString(2).orEmpty(),
        cursor.getString(3).orEmpty(),
        cursor.getString(4).orEmpty(),
        cursor.getString(5).orEmpty(),
        cursor.getString(6).orEmpty()
    )

    companion object {
        /**
         * Set by DeviceIdFacade.initialise; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedInstance: DeviceId
            private set

        fun setInstance(deviceId: DeviceId) {
            sharedInstance = deviceId
        }

        /**
         * Keeps the id stored in [entity], or makes a new one when there is none.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun fromApplication(
            application: Application,
            randomNumbersGenerator: RandomNumbersGeneratorContract,
            entity: DeviceIds
        ): DeviceId = calculateDeviceId(entity.deviceId, randomNumbersGenerator, application)

        /**
         * A blank [storedId] gives a new id: "rvnand-0-" and the SHA-256 of 16 random bytes.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun calculateDeviceId(
            storedId: String?,
            randomNumbersGenerator: RandomNumbersGeneratorContract?,
            context: Context
        ): DeviceId {
            val bytes = randomNumbersGenerator?.getSomeBytes(16) ?: ByteUtils.getSomeBytes(16)
            val id = storedId?.takeIf { it.isNotBlank() } ?: ByteUtils.prep("0", ByteUtils.bytesToHexString(bytes))
            return DeviceId(
                id = id,
                // IMEI and IMSI need a privileged permission since Android 10, so none is read.
                imei = "",
                imsi = "",
                bluetoothMAC = Settings.Secure.getString(context.contentResolver, "bluetooth_address").orEmpty(),
                wiFiMAC = wifiMac(),
                androidId = androidId(context)
            )
        }

        @SuppressLint("HardwareIds")
        private fun androidId(context: Context): String =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        private fun wifiMac(): String = try {
            NetworkInterface.getByName("wlan0")?.hardwareAddress
                ?.joinToString(":") { String.format("%02X", it) }
                .orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
