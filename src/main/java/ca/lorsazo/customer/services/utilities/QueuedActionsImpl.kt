/*
 * Keeps the latest deep-link action and the latest notification action in two behavior relays,
 * each starting at None. Queuing replaces the held value rather than appending to it, and clearing
 * pushes None. The getters hand out the relays themselves, so each subscriber gets the current
 * value at once and then every later change.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class QueuedActionsImpl : QueuedActions {

  private var deepLinkActionRelay = BehaviorRelay.createDefault<Option<DelayedAction.DeepLinkAction>>(None)
  private val notificationActionRelay = BehaviorRelay.createDefault<Option<DelayedAction.NotificationAction>>(None)

  override fun queueDeepLinkAction(action: DelayedAction.DeepLinkAction) {
    deepLinkActionRelay.accept(action.toOption())
  }

  override fun queueNotificationAction(action: DelayedAction.NotificationAction) {
    notificationActionRelay.accept(action.toOption())
  }

  override fun clearDeepLinkActions() {
    deepLinkActionRelay.accept(None)
  }

  override fun clearNotificationActions() {
    notificationActionRelay.accept(None)
  }

  override fun getNotificationActions(): Observable<Option<DelayedAction.NotificationAction>> {
    return notificationActionRelay
  }

  override fun getPendingDeepLinkActions(): Observable<Option<DelayedAction.DeepLinkAction>> {
    return deepLinkActionRelay
  }
}
