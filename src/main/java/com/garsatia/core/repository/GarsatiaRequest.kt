/*
 * Sends one prepared batch of events to the Garsatia API and falls back to WorkManager when that
 * fails. prepareRequest must run first: it stores the batch, customer id and source that call,
 * inputData and the mobile report read later. enqueue sends the call asynchronously, and a 2xx
 * answer reports success. Any other answer is parsed into an error, queued for a retry together
 * with a mobile report, and passed to the callback. A transport failure queues only the retry.
 */
package com.garsatia.core.repository

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.Events
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.model.GarsatiaJSONError
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.MobileReportRequest
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.StringUtils
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.encoderdecoder.EncoderDecoder
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.shouldExpeditedBeSet
import java.util.concurrent.TimeUnit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a prepared batch of events at once; when that fails it hands the batch to WorkManager
 * ([workerClass], retried with backoff while a network is connected) and, for an error answer from
 * the API, queues a mobile report of it.
 */
open class GarsatiaRequest(
    private val context: Context,
    private val apiKey: String?,
    private val deviceIdWrapper: DeviceIdFacadeContract,
    protected val endpointClient: EndpointService
) : RequestContract {

    /**
     * State set by prepareRequest. It is read when the response arrives, not when enqueue is
     * called, so the retry carries whatever was prepared last.
     */
    protected var payload: Events? = null
    private var customerId: String? = null
    private var source: String? = null

    /**
     * A new Call is built on each read, so every enqueue sends a fresh request with the key in the
     * form "token <apiKey>".
     */
    override val call: Call<Unit> get() = endpointClient.doData("token $apiKey", payload)

    /**
     * Work input Data holds only simple values, so the batch travels as a JSON string that
     * GarsatiaRequestWorker decodes again.
     */
    override val inputData: Data
        get() = Data.Builder()
            .putString(StringUtils.WORKER_KEY_APIKEY, apiKey)
            .putString(StringUtils.WORKER_KEY_PAYLOAD, EncoderDecoder.encoderFormatter.encodeToString<Events?>(payload))
            .build()

    override val workerTag: String get() = StringUtils.WORKER_UNIQUE_NAME

    override val workerClass: Class<out ListenableWorker> get() = GarsatiaRequestWorker::class.java

    /**
     * With the exponential policy the retry waits 10 s, then 20 s, 40 s and so on, until the
     * worker gives up after GarsatiaWorker.MAX_ATTEMPTS tries.
     */
    override val backoffCriteria: Triple<*, *, *> = Triple(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)

    override val constraints: Constraints
        get() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    override val mobileReportClass: Class<out ListenableWorker> = MobileReportWorker::class.java

    override fun prepareRequest(payload: Events, customerId: String?, source: String?): RequestContract {
        this.payload = payload
        this.customerId = customerId
        this.source = source
        return this
    }

    override fun enqueue(callback: GarsatiaRequestCallback?) {
        call.enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) {
                    callback?.success()
                    return
                }
                // The retry and the report are queued before the callback hears of the failure.
                val error = parseError(response)
                retryFailedEnqueue(error)
                callback?.failure(GarsatiaError(error.message))
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                LogWrapper.e(TAG, "$workerTag failed: ${t.message}")
                // Made locally because the API gave no body; t.message may be null, which leaves
                // the message null too.
                retryFailedEnqueue(GarsatiaJSONError(System.currentTimeMillis(), null, t.message), isNetworkFail = true)
                callback?.failure(GarsatiaError(t.message))
            }
        })
    }

    override fun retryFailedEnqueue(garsatiaError: GarsatiaJSONError, isNetworkFail: Boolean) {
        // The Triple is untyped, so its parts are cast back; a subclass storing other types there
        // would throw ClassCastException here.
        val (policy, delay, unit) = backoffCriteria
        val retry = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(inputData)
            .setConstraints(constraints)
            .shouldExpeditedBeSet()
            .setBackoffCriteria(policy as BackoffPolicy, delay as Long, unit as TimeUnit)
            .addTag(workerTag)
            .build()
        // Each failure adds a new request under the same tag rather than replacing one, so several
        // retries can be pending at once.
        val requests = mutableListOf(retry)
        // A network failure says nothing about the request itself, so only API errors are reported.
        if (!isNetworkFail) {
            requests += OneTimeWorkRequest.Builder(mobileReportClass)
                .setInputData(getMobileReportInputData(garsatiaError))
                .setConstraints(constraints)
                .setBackoffCriteria(policy, delay, unit)
                .build()
        }
        // Both requests go in one enqueue call but are not chained, so the report runs whatever
        // happens to the retry.
        WorkManager.getInstance(context).enqueue(requests)
    }

    override fun getMobileReportInputData(garsatiaError: GarsatiaJSONError): Data {
        val report = MobileReportRequest(
            userAgent = StringUtils.garsatiaVersion,
            deviceType = StringUtils.source,
            customerId = customerId,
            deviceId = deviceIdWrapper.getId(),
            isSentFromBackground = true
        ).apply { errors = listOf(MobileError(garsatiaError, source)) }
        return Data.Builder()
            .putString(StringUtils.WORKER_KEY_APIKEY, apiKey)
            .putString(StringUtils.WORKER_KEY_MOBILE_REPORT_REQUEST, EncoderDecoder.encoderFormatter.encodeToString(report))
            .build()
    }

    /**
     * The API's error body, or one made from the HTTP status when the body is not its JSON.
     */
    private fun parseError(response: Response<Unit>): GarsatiaJSONError = try {
        // errorBody()!! throws when there is no body. The catch turns that, and any body that is
        // not this JSON, into a message such as "HTTP 503 Service Unavailable".
        EncoderDecoder.decoderFormatter.decodeFromString<GarsatiaJSONError>(response.errorBody()!!.string())
    } catch (e: Exception) {
        GarsatiaJSONError(System.currentTimeMillis(), null, "HTTP ${response.code()} ${response.message()}")
    }

    private companion object {
        val TAG = GarsatiaRequest::class.java.canonicalName ?: "GarsatiaRequest"
    }
}
