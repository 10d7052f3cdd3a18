/*
 * True when the cart holds at least one line item.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Cart

internal object CartHasLineItems : (Cart) -> Boolean {
  override fun invoke(v1: Cart): Boolean = v1.lineItems.isNotEmpty()
}
