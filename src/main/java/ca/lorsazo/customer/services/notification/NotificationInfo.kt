package ca.lorsazo.customer.services.notification

import arrow.core.Option

/**
 * Fields a notification may omit are held as Option rather than nullable.
 */
data class NotificationInfo(
  /**
   * Action that will occur on opening a notification
   */
  val action: OpenAction,

  val title: String,

  val body: String,

  val type: Option<OrderNotificationType>,

  val backgroundUrl: Option<String>,

  /**
   * Used for order number for tracking orders.
   */
  val extra: Option<String>
)
