/*
 * Notification types that a "type" string is parsed into, with UNKNOWN for unmatched strings.
 */
package ca.lorsazo.customer.services.notification

import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption

enum class OrderNotificationType {
  PICK_UP_REMINDER,
  UNRESPONSIVE_CUSTOMER,
  DELIVER_TIME_CHANGED,
  ORDER_REJECTED,
  NON_DELCO_ON_ITS_WAY,
  DELCO_ARRIVING_SOON,
  UNKNOWN;

  companion object {
    /**
     * valueOf throws on no match and Try absorbs it, so "" or "order_rejected" return UNKNOWN.
     */
    fun safeGet(value: String) : OrderNotificationType {
      return Try { OrderNotificationType.valueOf(value) }.toOption().getOrElse{ UNKNOWN }
    }
  }
}
