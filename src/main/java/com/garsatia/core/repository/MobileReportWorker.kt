/*
 * Runs the queued mobile report. It reads the API key and the JSON report that EventTracker
 * stored, decodes the report and posts it on the IO dispatcher. The job fails when the attempt
 * threshold is reached, when the key check gives null, or when it is stopped. It succeeds on a
 * successful response and retries on any other response or any exception, using the backoff set by
 * the enqueuer.
 */
package com.garsatia.core.repository

import android.content.Context

import androidx.work.WorkerParameters

import com.garsatia.core.model.MobileReportRequest
import com.garsatia.core.util.encoderdecoder.EncoderDecoder

import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 *
 * Worker to collect and send mobile report to api
 *
 */
internal class MobileReportWorker(
    context: Context,
    workerParameters: WorkerParameters
) : GarsatiaWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Checked first, so a job over the threshold ends before touching input or the network.
        if (failWorkDueToMaximumThreshold()) return Result.failure()
        val apiToken = inputData.getString("Api")
        val mobileReportRequestJson = inputData.getString("MobileReportRequest")

        checkApiKey(apiToken) ?: return Result.failure()

        return try {
            // If the JSON string is missing, a null report is sent as the body.
            val mobileReportRequest = mobileReportRequestJson?.let {
                EncoderDecoder.decoderFormatter.decodeFromString<MobileReportRequest?>(
                    it
                )
            }

            withContext(coroutineContextProvider.io) {
                val call = endpointClient.sendMobileReport(
                    token = "token $apiToken",
                    data = mobileReportRequest
                )

                // Stop is checked before and after the blocking execute. Cancelled work then
                // reports failure and is not retried.
                if (isStopped) return@withContext Result.failure()

                val response = call.execute()

                when {
                    isStopped -> Result.failure()
                    // isSuccessful means an HTTP status from 200 to 299.
                    response.isSuccessful -> Result.success()

                    else -> Result.retry()
                }
            }
        } catch (_: Exception) {
            // A malformed report or a network error also ends up here, so it is retried as well.
            Result.retry()
        }
    }
}
