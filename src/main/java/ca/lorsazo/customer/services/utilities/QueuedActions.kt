/*
 * Contract for queuing, clearing and observing pending deep-link and notification actions. Each
 * stream emits an optional value, so an empty state can be signalled.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Option

import io.reactivex.Observable

interface QueuedActions {
  fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction)
  fun queueNotificationAction(action: DelayedAction.NotificationAction)
  fun clearDeepLinkActions()
  fun clearNotificationActions()
  fun getNotificationActions(): Observable<Option<DelayedAction.NotificationAction>>
  fun getPendingDeepLinkActions(): Observable<Option<DelayedAction.DeepLinkAction>>
}
