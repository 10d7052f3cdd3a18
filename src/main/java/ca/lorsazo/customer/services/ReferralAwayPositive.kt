/*
 * Keeps a remaining referral amount only when it is above zero.
 */
package ca.lorsazo.customer.services

internal object ReferralAwayPositive : (Long) -> Boolean {
  override fun invoke(v1: Long): Boolean =
    v1 > 0
}
