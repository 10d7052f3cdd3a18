/*
 * Accepts any fee only when the captured cart's delivery fee is exactly zero.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.DeliveryFee

internal class DeliveryFeeIsZero(private val cart: Cart) : (DeliveryFee) -> Boolean {
  override fun invoke(v1: DeliveryFee): Boolean = cart.deliveryFee == 0L
}
