/*
 * Holds an offer's id, name, origin and discount amount; offer type and points may be null.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class Offer(
  val id: String,
  val name: String,
  val discountAmount: Long,
  val origin: String,
  val offerType: String?,
  val points: Int?,
)
