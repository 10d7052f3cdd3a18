package ca.lorsazo.customer.services

import arrow.core.Option
import io.reactivex.Observable

/**
 * Each of the two queues holds at most one action and is independent of the other. Queueing
 * replaces the held action, and an empty queue reads as None.
 */
interface QueuedActions {
    /**
     * Observe deep link actions waiting to be executed
     */
    val pendingDeepLinkActions: Observable<Option<DelayedAction.DeepLinkAction>>

    /**
     * Queue one deep link action.
     * Clears the previous one in the queue.
     */
    fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction)

    /**
     * Clears the delayed action that is queued to be executed
     */
    fun clearDeepLinkActions()

    /**
     * Observe notification actions waiting to be executed. Notification actions are kept
     * in their own queue, apart from deep link actions.
     */
    val notificationActions: Observable<Option<DelayedAction.NotificationAction>>

    /**
     * Queue one notification action.
     * Clears the previous one in the queue.
     */
    fun queueNotificationAction(action: DelayedAction.NotificationAction)

    /**
     * Clears the delayed action that is queued to be executed
     */
    fun clearNotificationActions()
}
