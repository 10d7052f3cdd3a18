/*
 * Worker that resends a batch. It gives up after the attempt limit or when there is no API key.
 * Otherwise it decodes the events from the input data, runs the call on the io context, and maps
 * the result to success, retry or failure. Subclasses change only call, to reach another endpoint.
 */
package com.garsatia.core.repository

import android.content.Context
import androidx.work.WorkerParameters
import com.garsatia.core.model.Events
import com.garsatia.core.util.StringUtils
import com.garsatia.core.util.encoderdecoder.EncoderDecoder
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import retrofit2.Call

/**
 * Sends the events that GarsatiaRequest could not send at once (its retry path).
 */
internal open class GarsatiaRequestWorker(
    context: Context,
    workerParameters: WorkerParameters
) : GarsatiaWorker(context, workerParameters) {

    protected open fun call(token: String, payload: Events?): Call<Unit> = endpointClient.doData(token, payload)

    override suspend fun doWork(): Result {
        if (failWorkDueToMaximumThreshold()) return Result.failure()
        val apiKey = checkApiKey(inputData.getString(StringUtils.WORKER_KEY_APIKEY)) ?: return Result.failure()
        return try {
            val payload = inputData.getString(StringUtils.WORKER_KEY_PAYLOAD)?.let {
                EncoderDecoder.decoderFormatter.decodeFromString<Events?>(it)
            }
            withContext(coroutineContextProvider.io) {
                val response = call("token $apiKey", payload).execute()
                when {
                    // Checked first, so a stopped worker reports failure even when the send went
                    // through.
                    isStopped -> Result.failure()
                    response.isSuccessful -> Result.success()
                    else -> Result.retry()
                }
            }
        } catch (_: Exception) {
            // Any exception, including a payload that cannot be decoded, is retried until the
            // attempt limit ends the work.
            Result.retry()
        }
    }
}
