/*
 * Sends clickstream events straight through the injected request object and queues error reports
 * as background work. For a report, the request and the API key are written into WorkManager input
 * data under the same keys MobileReportWorker reads. That job runs only while a network connection
 * is available, and its retries back off exponentially from 10 seconds. Events go through the
 * request contract's prepareRequest and are enqueued with the caller's callback. The customer ID
 * is mutable state shared by both paths, so updateCustomerId only changes reports and events built
 * after it is called.
 */
package com.garsatia.core.repository

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.Events
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.MobileReportRequest
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.encoderdecoder.EncoderDecoder
import com.garsatia.core.util.shouldExpeditedBeSet

import java.util.concurrent.TimeUnit

import kotlinx.serialization.encodeToString

/**
 * Helper object for sending events to the API
 */
internal class EventTracker(
    private val apiKey: String,
    private var customerId: String? = null,
    private val context: Context,
    private val deviceIdWrapper: DeviceIdFacadeContract,
    private val garsatiaRequest: RequestContract
) : EventTrackerContract {

    /**
     * Creates the mobile report request
     * @return MobileReportRequest
     */
    private fun generateMobileReportRequest(): MobileReportRequest {
        // Built fresh on each report, so the device ID is read again every time and the current
        // customer ID is used. The user agent and device type are fixed values.
        return MobileReportRequest(
            userAgent = "3.0.3-ravelinandroid",
            deviceType = "android",
            customerId = customerId,
            deviceId = deviceIdWrapper.getId(),
            isSentFromBackground = null
        )
    }

    /**
     * Sends a mobile report to the API
     * @param mobileError MobileError
     */
    override fun sendMobileReport(mobileError: MobileError) {
        val formattedParameters = generateMobileReportRequest()
        val errors = listOf(mobileError)

        // Each report carries exactly one error, the one passed in.
        formattedParameters.errors = errors

        val inputData = Data.Builder()
        val mobileReportRequestJson =
            EncoderDecoder.encoderFormatter.encodeToString(formattedParameters)

        inputData.apply {
            // These key strings must match the ones MobileReportWorker reads back, or the worker
            // fails the job.
            putString("Api", apiKey)
            putString("MobileReportRequest", mobileReportRequestJson)
        }

        val inputDataMap = inputData.build()

        val request = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Each retry the worker requests waits about twice as long as the last: 10 s, then 20 s,
        // then 40 s.
        val worker = OneTimeWorkRequestBuilder<MobileReportWorker>()
            .setInputData(inputDataMap)
            .setConstraints(request)
            .shouldExpeditedBeSet()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .build()

        // This is not unique work, so every call queues its own independent job.
        WorkManager.getInstance(context).beginWith(listOf(worker)).enqueue()
    }

    /**
     * Sends a list of formatted event parameters to the API over a retrofit request
     * @param payload Events
     * @param callback GarsatiaRequestCallback
     */
    override fun sendToGarsatia(
        payload: Events,
        callback: GarsatiaRequestCallback?
    ) {
        // The customer ID is read at call time, so a later updateCustomerId does not change a
        // request already made.
        garsatiaRequest.prepareRequest(
            payload = payload,
            customerId = customerId,
            source = "clickstream"
        )
            .enqueue(callback)
    }

    /**
     * No check is made, so null clears the ID for later requests.
     */
    override fun updateCustomerId(customerId: String?) {
        this.customerId = customerId
    }
}
