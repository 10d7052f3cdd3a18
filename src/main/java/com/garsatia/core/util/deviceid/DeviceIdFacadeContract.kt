/*
 * Defines access to device identifiers, along with the initialise step that must set them up
 * first.
 */
package com.garsatia.core.util.deviceid

import android.app.Application
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract
import java.security.NoSuchAlgorithmException

interface DeviceIdFacadeContract {

    /**
     * Each getter is declared to throw UninitializedPropertyAccessException, which applies when it
     * is read before initialise.
     */
    @Throws(UninitializedPropertyAccessException::class)
    fun getAndroidId(): String
    @Throws(UninitializedPropertyAccessException::class)
    fun getBluetoothMAC(): String
    @Throws(UninitializedPropertyAccessException::class)
    fun getId(): String
    @Throws(UninitializedPropertyAccessException::class)
    fun getImei(): String
    @Throws(UninitializedPropertyAccessException::class)
    fun getImsi(): String
    @Throws(UninitializedPropertyAccessException::class)
    fun getWiFiMAC(): String

    /**
     * Declared to throw NoSuchAlgorithmException when a required algorithm is unavailable.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun initialise(
        application: Application,
        randomNumbersGenerator: RandomNumbersGeneratorContract
    )


}
