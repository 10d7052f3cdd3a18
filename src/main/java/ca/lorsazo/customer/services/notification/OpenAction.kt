/*
 * Maps a raw action string to OpenAction, falling back to UNKNOWN.
 */
package ca.lorsazo.customer.services.notification

import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption

enum class OpenAction {
  ORDER_TRACKER,
  UNKNOWN;

  companion object {
    /**
     * Matching is exact and case-sensitive, so "order_tracker" gives UNKNOWN.
     */
    fun safeGet(value: String) : OpenAction {
      return Try { OpenAction.valueOf(value) }.toOption().getOrElse{ OpenAction.UNKNOWN }
    }
  }
}
