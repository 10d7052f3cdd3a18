/*
 * Holds at most one pending deep link action and one pending notification action, each in its own
 * BehaviorRelay seeded with None. Queuing overwrites the held value and clearing pushes None.
 * Because BehaviorRelay replays its latest value, a late subscriber still receives an action that
 * is already queued.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class QueuedActionsImpl : QueuedActions {

    private var deepLinkActionRelay = BehaviorRelay.createDefault<Option<DelayedAction.DeepLinkAction>>(None)
    override val pendingDeepLinkActions: Observable<Option<DelayedAction.DeepLinkAction>>
        get() = deepLinkActionRelay

    override fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction) {
        deepLinkActionRelay.accept(action.toOption())
    }

    override fun clearDeepLinkActions() {
        // None is emitted rather than nothing, so subscribers can tell the queue is empty.
        deepLinkActionRelay.accept(None)
    }

    private val notificationActionRelay = BehaviorRelay.createDefault<Option<DelayedAction.NotificationAction>>(None)
    override val notificationActions: Observable<Option<DelayedAction.NotificationAction>>
        get() = notificationActionRelay

    override fun queueNotificationAction(action: DelayedAction.NotificationAction) {
        notificationActionRelay.accept(action.toOption())
    }

    override fun clearNotificationActions() {
        notificationActionRelay.accept(None)
    }

}
