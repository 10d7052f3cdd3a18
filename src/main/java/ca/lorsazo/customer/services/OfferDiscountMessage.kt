/*
 * Wraps a discount amount in an offer-discount-applied cart message.
 */
package ca.lorsazo.customer.services

import io.reactivex.functions.Function

internal object OfferDiscountMessage : Function<Long, CartMessage.OfferDiscountApplied> {
  override fun apply(v1: Long): CartMessage.OfferDiscountApplied = CartMessage.OfferDiscountApplied(v1)
}
