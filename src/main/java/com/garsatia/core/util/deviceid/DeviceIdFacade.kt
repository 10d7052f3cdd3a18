/*
 * Builds the process-wide DeviceId from the application and the stored DeviceIds row, then writes
 * the result back. initialise must run before any getter, because every getter reads
 * DeviceId.sharedInstance, which initialise sets. fromApplication loads the stored row, or a new
 * entity if none exists, and passes it to DeviceId.fromApplication. It then persists the returned
 * identifiers through updateDatabase.
 */
package com.garsatia.core.util.deviceid

import android.app.Application
import com.garsatia.core.model.DeviceId
import com.garsatia.core.repository.db.AppDatabase
import com.garsatia.core.repository.db.entities.DeviceIds
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract
import java.security.NoSuchAlgorithmException

internal class DeviceIdFacade(private val db: AppDatabase) : DeviceIdFacadeContract {

    override fun getAndroidId(): String = DeviceId.sharedInstance.androidId
    override fun getBluetoothMAC(): String = DeviceId.sharedInstance.bluetoothMAC
    override fun getId(): String = DeviceId.sharedInstance.id
    override fun getImei(): String = DeviceId.sharedInstance.imei
    override fun getImsi(): String = DeviceId.sharedInstance.imsi
    override fun getWiFiMAC(): String = DeviceId.sharedInstance.wiFiMAC

    @Throws(NoSuchAlgorithmException::class)
    override fun initialise(
        application: Application,
        randomNumbersGenerator: RandomNumbersGeneratorContract
    ) {
        DeviceId.setInstance(
            fromApplication(
                application = application,
                randomNumbersGenerator = randomNumbersGenerator
            )
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun fromApplication(
        application: Application,
        randomNumbersGenerator: RandomNumbersGeneratorContract
    ): DeviceId {
        // With no stored row, a default-constructed DeviceIds entity is used instead.
        val entity = db.deviceIdsDao().fetchOne() ?: DeviceIds()
        return DeviceId.fromApplication(
            application,
            randomNumbersGenerator,
            entity
        ).also { deviceId ->
            updateDatabase(deviceId)
        }
    }

    /**
     * Converts the DeviceId to an entity and inserts it, so the next fetchOne returns these
     * values.
     */
    private fun updateDatabase(deviceId: DeviceId) {
        db.deviceIdsDao().insertDevice(DeviceIds.createDeviceIdsEntityFromDeviceId(deviceId))
    }

}
