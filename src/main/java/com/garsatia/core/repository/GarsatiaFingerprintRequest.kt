/*
 * Supplies the pieces the GarsatiaRequest base class needs to send a fingerprint payload. These
 * are a direct Retrofit call with a token header, plus a tag, a worker class, a network constraint
 * and input data for a WorkManager job. The payload and endpointClient come from the base class,
 * and every property is a getter, so each read reflects the payload current at that moment.
 */
package com.garsatia.core.repository

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType

import com.garsatia.core.model.Events
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.encoderdecoder.EncoderDecoder

import kotlinx.serialization.encodeToString

import retrofit2.Call

/**
 * Helper class for managing a Fingerprint Request
 * @property context Context
 * @property deviceIdWrapper DeviceIdFacadeContract
 * @property apiKey String?
 * @property endpointService EndpointService
 * @constructor
 */
internal class GarsatiaFingerprintRequest(
    context: Context,
    deviceIdWrapper: DeviceIdFacadeContract,
    private val apiKey: String?,
    endpointService: EndpointService
) : GarsatiaRequest(context, apiKey, deviceIdWrapper, endpointService) {

    /**
     * This fixed tag is shared by every fingerprint job, so the jobs can be found or cancelled as
     * a group.
     */
    override val workerTag: String
        get() = "GarsatiaSendFingerprint"

    override val workerClass: Class<out ListenableWorker>
        get() = GarsatiaFingerprintWorker::class.java

    override val inputData: Data
        get() {
            // Rebuilt on each access. The payload is encoded as a nullable Events, so a null
            // payload becomes a JSON null instead of failing.
            val inputData = Data.Builder()
            val garsatiaFingerprintRequestJson =
                EncoderDecoder.encoderFormatter.encodeToString<Events?>(payload)

            inputData.apply {
                putString("Api", apiKey)
                putString("Payload", garsatiaFingerprintRequestJson)
            }

            return inputData.build()
        }

    override val constraints: Constraints
        get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * Each read returns a new Call. A Retrofit Call can be executed only once, so every send needs
     * its own.
     */
    override val call: Call<Unit> get() = endpointClient.sendFingerprint("token $apiKey", payload)
}
