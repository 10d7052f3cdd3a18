/*
 * Reports whether a cart message list is empty; a null list makes the !! throw
 * NullPointerException.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.cart.api.domain.model.CartMessage

internal object EmptyCartMessagesCheck : Function1<List<CartMessage>?, Boolean> {
  public override fun invoke(messages: List<CartMessage>?): Boolean {
        return messages!!.isEmpty()
  }
}
