/*
 * Builds the request that uploads a batch of push delivery events to the push/delivery_events
 * endpoint and handles its result. getPayload adds the events, each stamped with the request's
 * user ID, to the base payload; on success the request only logs. Caching and standard retrying
 * are turned off. Instead, for server or connection errors only, onError publishes a
 * PushDeliveryRetryEvent carrying a delay taken from the backoff policy.
 */
package app

import com.braze.support.BrazeLogger.Priority.I
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PushDeliverySyncRequest(
    urlBase: String,
    userId: String?,
    pushDeliveryEvents: List<PushDeliveryEvent>
) : BrazeRequest(EndpointUrl(urlBase + "push/delivery_events"), userId) {

    val events: List<PushDeliveryEvent> = pushDeliveryEvents

    /**
     * The arguments are 10 minutes = 600000 ms and 1 minute = 60000 ms, converted to Int.
     */
    override val retryPolicy: RetryPolicy = BackoffRetryPolicy(
        TimeUnit.MINUTES.toMillis(PUSH_DELIVERY_API_CALL_TIME_MINUTES).toInt(),
        TimeUnit.MINUTES.toMillis(PUSH_DELIVERY_API_SOCKET_TIMEOUT_MINUTES).toInt()
    )

    override fun onSuccess(
        internalPublisher: EventPublisher,
        externalPublisher: EventPublisher,
        apiResponse: ApiResponse?
    ) {
        brazelog { "Push delivery events were sent successfully." }
    }

    override val isCacheable: Boolean = false

    /**
     * Retries come only from the PushDeliveryRetryEvent published in onError.
     */
    override val shouldRetry: Boolean = false

    /**
     * Returns null when the base payload is null or any put fails.
     */
    override fun getPayload(): JSONObject? {
        val body = super.getPayload() ?: return null
        try {
            val eventsJsonArray = JSONArray()
            for (pushDeliveryEvent in events) {
                // Each event is given the request's user ID before it is serialized, so its JSON
                // carries the user at send time.
                pushDeliveryEvent.setUserId(getUserId())
                eventsJsonArray.put(pushDeliveryEvent.forJsonPut())
            }
            // user_id is left out for a null or blank ID, while events is always written, even as
            // an empty array.
            if (!getUserId().isNullOrBlank()) {
                body.put("user_id", getUserId())
            }
            body.put("events", eventsJsonArray)
        } catch (e: JSONException) {
            brazelog(W, e) { "Failed to create push delivery events request body." }
            return null
        }
        return body
    }

    override fun onError(
        internalPublisher: EventPublisher,
        externalPublisher: EventPublisher,
        responseError: ApiError2
    ) {
        super.onError(internalPublisher, externalPublisher, responseError)
        brazelog(W) { "Push delivery events request failed." }

        // Only server and connection errors schedule a retry
        if (responseError is ServerErrorResponse || responseError is ConnectionErrorResponse) {
            // The delay comes from the policy instance held by this request.
            val delayedTime: Long = retryPolicy.nextDelay()
            brazelog(I) { "Retrying push delivery events request in $delayedTime ms: $this" }
            // Published only to the internal publisher; nothing in this class resends the request
            // itself.
            internalPublisher.publish(
                PushDeliveryRetryEvent(delayedTime),
                PushDeliveryRetryEvent::class.java
            )
        }
    }

    companion object {
        /**
         * Also caps PushDeliveryStorage.takeBatch, so one taken batch fits in one request.
         */
        const val MAX_PUSH_DELIVERY_EVENTS_PER_REQUEST = 32
        private const val PUSH_DELIVERY_API_CALL_TIME_MINUTES = 10L
        private const val PUSH_DELIVERY_API_SOCKET_TIMEOUT_MINUTES = 1L
    }
}
