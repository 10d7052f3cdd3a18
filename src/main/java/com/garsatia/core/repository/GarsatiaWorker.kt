package com.garsatia.core.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garsatia.core.di.components.WorkerComponent
import com.garsatia.core.repository.remote.EndpointService
import com.garsatia.core.util.StringUtils
import com.garsatia.core.util.coroutines.BaseCoroutineContext
import com.garsatia.core.util.logging.LogWrapper
import javax.inject.Inject

/**
 * Base of the SDK's workers. The endpoint client and coroutine context come from WorkerComponent,
 * built with the API key that the request put in the input data.
 */
abstract class GarsatiaWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var endpointClient: EndpointService

    @Inject
    lateinit var coroutineContextProvider: BaseCoroutineContext

    init {
        WorkerComponent.initAndGet(inputData.getString(StringUtils.WORKER_KEY_APIKEY).orEmpty()).inject(this)
    }

    /**
     * True once the work has been tried [MAX_ATTEMPTS] times: it then fails instead of retrying.
     */
    protected fun failWorkDueToMaximumThreshold(): Boolean = runAttemptCount >= MAX_ATTEMPTS

    /**
     * The API key, or null (logged) when the input data holds none.
     */
    protected fun checkApiKey(apiKey: String?): String? {
        if (apiKey.isNullOrBlank()) {
            LogWrapper.e(TAG, "No API key in the work's input data")
            return null
        }
        return apiKey
    }

    companion object {
        const val MAX_ATTEMPTS = 5
        private val TAG = GarsatiaWorker::class.java.canonicalName ?: "GarsatiaWorker"
    }
}
