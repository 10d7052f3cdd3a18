/*
 * Extracts the texts of a cart's messages from a cart state, dropping messages whose text is
 * absent. Error gives an empty list, and so does a success that holds no cart.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.None
import arrow.core.Option
import arrow.core.or
import arrow.core.some
import ca.lorsazo.customer.services.CartState
import io.reactivex.functions.Function

object CartMessagesTexts : Function<CartState, Option<List<String>>> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: CartState
  ): Option<List<String>> {
    return when (value) {
      CartState.Error -> emptyList<String>().some()
      // Returning None rather than an empty list lets callers tell a pending load apart from a
      // cart with no messages.
      CartState.Loading -> None
      is CartState.Success ->
        value.value.map { cart -> cart.messages.mapNotNull { message -> message.text.orNull() } }
          .or(emptyList<String>().some())
    }
  }
}
