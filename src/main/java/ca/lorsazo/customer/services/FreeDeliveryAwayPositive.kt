/*
 * Keeps an amount still needed for free delivery only if it is positive.
 */
package ca.lorsazo.customer.services

internal object FreeDeliveryAwayPositive : (Long) -> Boolean {
  override fun invoke(v1: Long): Boolean = v1 > 0
}
