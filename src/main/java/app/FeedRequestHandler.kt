/*
 * Runs API requests by wrapping each one in a new FeedSyncTask and executing it. Every task is
 * built from the handler's shared connector, publishers, storage providers and manager.
 * sendRequest runs the task on the calling thread, while sendRequestAsync launches it on
 * BrazeCoroutineScope and returns at once. In both paths, a request that is not an ApiRequest is
 * logged as a warning and dropped.
 */
package app

import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch

class FeedRequestHandler(
    private val httpConnector: HttpConnector,
    private val internalEventPublisher: EventPublisher,
    private val externalEventPublisher: EventPublisher,
    private val feedStorageProvider: FeedStorageProvider,
    private val serverConfigStorageProvider: ServerConfigStorageProvider,
    private val contentCardsStorageProvider: ContentCardsStorageProvider,
    private val brazeManager: SdkManager,
    private val endpointMetadataProvider: EndpointMetadataProvider
) : RequestHandler {

    /**
     * Returns before the request runs, and no result or completion is reported back to the caller.
     */
    override fun sendRequestAsync(request: Request) {
        val apiRequest = request as? ApiRequest
        if (apiRequest == null) {
            brazelog(BrazeLogger.Priority.W, null, asyncRequestTypeMismatchMessage)
            return
        }
        BrazeCoroutineScope.launch {
            executeRequest(apiRequest)
        }
    }

    override fun sendRequest(request: Request) {
        val apiRequest = request as? ApiRequest
        if (apiRequest == null) {
            brazelog(BrazeLogger.Priority.W, null, requestTypeMismatchMessage)
            return
        }
        executeRequest(apiRequest)
    }

    /**
     * A new task is built for each request, so no task state carries over from one request to the
     * next.
     */
    private fun executeRequest(brazeRequest: ApiRequest) {
        val httpTask = FeedSyncTask(
            brazeRequest,
            httpConnector,
            internalEventPublisher,
            externalEventPublisher,
            feedStorageProvider,
            brazeManager,
            serverConfigStorageProvider,
            contentCardsStorageProvider,
            endpointMetadataProvider
        )
        httpTask.execute()
    }
}
