package ca.lorsazo.customer.services.deeplink

import arrow.core.Option

import io.reactivex.Observable

/**
 * Deep-link and notification actions are queued and cleared separately. Observers get an Option
 * that is empty when nothing is pending.
 */
interface QueuedActions {
    val pendingDeepLinkActions: Observable<Option<DelayedAction.DeepLinkAction>>
    fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction)
    fun clearDeepLinkActions()

    val notificationActions: Observable<Option<DelayedAction.NotificationAction>>
    fun queueNotificationAction(action: DelayedAction.NotificationAction)
    fun clearNotificationActions()

    /**
     * True the first time it is asked for a city, when the vote-for-my-area flow should open there;
     * the city is remembered, so the flow opens once a city. A null city (no address) never opens it.
     */
    fun getQueuedInfoAndShouldVoteFlow(cityId: String?): Boolean

}
