/*
 * Reads the "action", "extra" and "type" strings from an Intent's extras bundle. An ORDER_TRACKER
 * action with a numeric extra is queued as an order-tracker action on QueuedActions. Other actions
 * queue nothing. Whenever the extras bundle exists, an open-notification event with the parsed
 * type is sent to analytics.
 */
package ca.lorsazo.customer.services.notification

import android.content.Intent
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import timber.log.Timber

class NotificationProcessorImpl(
  val queuedActions: QueuedActions,
  val analytics: Analytics
): NotificationProcessor {

  /**
   * With no extras bundle nothing happens, while an unrecognised action string still sends the
   * analytics event. For example, action "ORDER_TRACKER" with extra "42" queues
   * OrderTracker(orderNumber = 42), and extra "abc" makes toInt throw so only the error is logged.
   */
  override fun parseAndSaveAction(intent: Intent) {
    val payloadAction = getNotificationOpenAction(intent)
    payloadAction.ifPresent { action ->
      when(action) {
        OpenAction.ORDER_TRACKER -> {
          val orderIdText = getNotificationExtra(intent)
          // A missing or non-numeric order number yields None
          val notificationAction = when (orderIdText) {
            is Some -> Try {
              DelayedAction.NotificationAction.OrderTracker(
                orderNumber = orderIdText.t!!.toInt()
              )
            }.toOption()
            is None -> None
          }

          when(notificationAction) {
            is Some -> queuedActions.queueNotificationAction(action = notificationAction.t)
            is None -> Timber.e("ORDER_TRACKER notification is missing a valid order number")

          }
        }
        else -> Unit
      }
      analytics.trackGTMEvent(GoogleTagManager.Capture.OpenNotification(getNotificationType(intent)))
    }
  }

  /**
   * Gives Some wrapping a possibly null string when extras exist, and the null is caught by the
   * caller's !! inside Try.
   */
  private fun getNotificationExtra(intent: Intent) = intent.extras.toOption().let {
    when (it) {
      is Some -> Some(it.t.getString("extra"))
      is None -> None
    }
  }

  private fun getNotificationType(intent: Intent): OrderNotificationType {
    val notification = intent.extras.toOption().let {
      when (it) {
        is Some -> it.t.getString("type").toOption()
        is None -> None
      }
    }
    // A missing type falls back to "", which safeGet maps to UNKNOWN.
    return OrderNotificationType.safeGet(notification.getOrElse { "" })
  }

  private fun getNotificationOpenAction(intent: Intent): Option<OpenAction> =
    intent.extras.toOption().let {
      when (it) {
        is Some -> Some(OpenAction.safeGet(it.t.getString("action") ?: ""))
        is None -> None
      }
    }
}
