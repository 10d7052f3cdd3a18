/*
 * Returns the cart's message list; a null cart makes the !! throw NullPointerException.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.cart.api.domain.model.CartMessage

import com.lorretor.lorsazo_android.model.Cart

internal object CartMessagesMapper : Function1<Cart?, List<CartMessage>> {
  public override fun invoke(cart: Cart?): List<CartMessage> {
          return cart!!.messages
  }
}
