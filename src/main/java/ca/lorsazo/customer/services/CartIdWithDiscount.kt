/*
 * Pairs a cart's id with the total discount it offers, which may be absent.
 */
package ca.lorsazo.customer.services

import arrow.core.Option

import ca.lorsazo.customer.model.Cart

import io.reactivex.functions.Function

internal object CartIdWithDiscount :
  Function<Cart, Pair<String, Option<Long>>> {
  override fun apply(v1: Cart): Pair<String, Option<Long>> = v1.id to v1.totalDiscountOffered()
}
