/*
 * Picks at most one cart message from an optional cart, its restaurant and the customer config.
 * Four candidates are built from the first referral voucher and the restaurant's free-delivery
 * offer, then merged by priority, and a None cart yields None.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.or
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.Restaurant

import io.reactivex.functions.Function

internal class CartMessageMapper(
  internal val orderManager: OrderManagerImpl
) : Function<Triple<Option<Cart>, Restaurant, CustomerConfig>, Option<CartMessage>> {
  override fun apply(v1: Triple<Option<Cart>, Restaurant, CustomerConfig>): Option<CartMessage> {
    val (option, restaurant, config) = v1
    return when (option) {
      is None -> None
      is Some -> {
        val (cart) = option
        // Only the first referral voucher counts, and later referral vouchers are never checked.
        val referral = cart.vouchers
          .firstOption(VoucherIsReferral)
          .filter(VoucherIsValid)
          .map { CartMessage.ReferralApplied(it.savings) }
        // Uses that same voucher only when it is not valid, so this message and the applied
        // message can never both be present.
        val referralAway = cart.vouchers.firstOption(VoucherIsReferral)
          .filterNot(VoucherIsValidForAway)
          .flatMap { it.remainingAmountRequired }
          .filter(ReferralAwayPositive)
          .map { CartMessage.ReferralAway(config.refereeBonus.toLong(), it) }
        val freeDelivery = restaurant.freeDelivery
          .filter(DeliveryOrderTypeFilter(this, config, restaurant))
          .filter(DeliveryFeeIsZero(cart))
          .map { CartMessage.DeliveryIsFree }
        // For example, minSpend 2500 and subtotal 1800 give FreeDeliveryAway(700), while a
        // subtotal that reaches minSpend gives zero or less and is dropped.
        val freeDeliveryAway = restaurant.freeDelivery
          .filter(DeliveryOrderTypeFilter(this, config, restaurant))
          .map { it.minSpend - cart.subtotal }
          .filter(FreeDeliveryAwayPositive)
          .map { CartMessage.FreeDeliveryAway(it) }
        // First present message wins, in this priority order
        referral.or(referralAway)
          .or(freeDelivery)
          .or(freeDeliveryAway)
      }
    }
  }
}
