/*
 * Pushes each cart message it is given into the wrapped relay.
 */
package ca.lorsazo.customer.services

import com.jakewharton.rxrelay2.Relay

internal class CartMessageRelay(private val relay: Relay<CartMessage>) : (CartMessage) -> Unit {
  override fun invoke(v1: CartMessage) {
    relay.accept(v1)
  }
}
