/*
 * Keeps the latest deep link action and the latest notification action in two BehaviorRelays, each
 * starting at None, so a new subscriber receives the current value at once. Queueing replaces the
 * held value instead of appending, and clearing resets it to None. A separate set records the
 * cities that have already been offered the vote flow.
 */
package ca.lorsazo.customer.services.deeplink

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class QueuedActionsImpl : QueuedActions {

    private val notificationActionRelay: BehaviorRelay<Option<DelayedAction.NotificationAction>> =
        BehaviorRelay.createDefault<Option<DelayedAction.NotificationAction>>(None)

    private var deepLinkActionRelay: BehaviorRelay<Option<DelayedAction.DeepLinkAction>> =
        BehaviorRelay.createDefault<Option<DelayedAction.DeepLinkAction>>(None)

    override val pendingDeepLinkActions: Observable<Option<DelayedAction.DeepLinkAction>>
        get() = deepLinkActionRelay

    override fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction)=deepLinkActionRelay.accept(action.toOption())

    override fun queueNotificationAction(action: DelayedAction.NotificationAction)=notificationActionRelay.accept(action.toOption())

    override fun clearDeepLinkActions()=deepLinkActionRelay.accept(None)

    override val notificationActions: Observable<Option<DelayedAction.NotificationAction>>
        get() = notificationActionRelay

    override fun clearNotificationActions() = notificationActionRelay.accept(None)

    private val voteFlowCities = mutableSetOf<String>()

    /**
     * Set.add returns false for a city already present, so "x" gives true and then false. A null
     * id short-circuits before the set is touched.
     */
    override fun getQueuedInfoAndShouldVoteFlow(cityId: String?): Boolean = cityId != null && voteFlowCities.add(cityId)

}
