/*
 * Describes a request that pairs a Retrofit call with WorkManager scheduling data (input, tag,
 * worker class, backoff, constraints) and a second worker class for mobile reports; prepareRequest
 * returns the contract, so it can chain into enqueue.
 */
package com.garsatia.core.repository

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.Events
import com.garsatia.core.model.GarsatiaJSONError
import retrofit2.Call

interface RequestContract {
    val call: Call<Unit>

    val inputData: Data
    val workerTag: String
    val workerClass: Class<out ListenableWorker>
    /**
     * The Triple is untyped, so callers must cast each component.
     */
    val backoffCriteria: Triple<*, *, *>
    val constraints: Constraints

    val mobileReportClass: Class<out ListenableWorker>

    fun prepareRequest(
        payload: Events,
        customerId: String?,
        source: String? = null
    ): RequestContract

    fun enqueue(
        callback: GarsatiaRequestCallback? = null
    )

    fun retryFailedEnqueue(
        garsatiaError: GarsatiaJSONError,
        isNetworkFail: Boolean = false
    )

    /**
     * Builds the WorkManager input for the mobileReportClass worker from an error.
     */
    fun getMobileReportInputData(garsatiaError: GarsatiaJSONError): Data
}
