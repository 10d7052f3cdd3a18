package ca.lorsazo.customer.cart.api.domain.model

/**
 * Refer A Friend offer.
 *
 * @param customerId - The customerId the ReferAFriend is applied to
 * @param minimumSubtotal - The minimum subTotal required to be eligible for the offer.
 * @param savings - The value of savings for the offer.
 *
 */

data class ReferAFriend(
  val customerId: String?,
  val minimumSubtotal: Long,
  val savings: Long,
)
