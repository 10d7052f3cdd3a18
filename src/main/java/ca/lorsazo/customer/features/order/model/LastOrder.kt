/*
 * Holds the latest order's number and whether it needs review.
 */
package ca.lorsazo.customer.features.order.model

data class LastOrder(
  val number: Int,
  val needsReview: Boolean,
)
