/*
 * Gives the cart's total offered discount, or None if the cart or discount is absent.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.CartState

private object CartDiscountOption : (CartState.Success) -> Option<Long> by { cartState ->
    cartState.value.flatMap { cart -> cart.totalDiscountOffered() }
}
