/*
 * Maps a cart to the total discount it offers, which may be absent.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Cart

import io.reactivex.functions.Function

internal object CartTotalDiscount :
  Function<Cart, Option<Long>> {
  override fun apply(v1: Cart): Option<Long> = v1.totalDiscountOffered()
}
