/*
 * Takes a successful state's cart, turning it into None when the cart has no line items.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Cart

import io.reactivex.functions.Function

internal object SuccessToNonEmptyCart : Function<CartState.Success, Option<Cart>> {
  override fun apply(v1: CartState.Success): Option<Cart> =
    v1.value.filter(CartHasLineItems)
}
