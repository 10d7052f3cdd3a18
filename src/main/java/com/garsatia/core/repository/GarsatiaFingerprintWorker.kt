package com.garsatia.core.repository

import android.content.Context
import androidx.work.WorkerParameters
import com.garsatia.core.model.Events
import retrofit2.Call

/**
 * Sends a fingerprint that GarsatiaFingerprintRequest could not send at once.
 */
internal class GarsatiaFingerprintWorker(
    context: Context,
    workerParameters: WorkerParameters
) : GarsatiaRequestWorker(context, workerParameters) {

    override fun call(token: String, payload: Events?): Call<Unit> = endpointClient.sendFingerprint(token, payload)
}
