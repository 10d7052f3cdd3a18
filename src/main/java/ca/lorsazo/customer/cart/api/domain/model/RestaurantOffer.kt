/*
 * Wraps the list of CartOffer entries held as free items.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class RestaurantOffer(
  val freeItems: List<CartOffer>
)
