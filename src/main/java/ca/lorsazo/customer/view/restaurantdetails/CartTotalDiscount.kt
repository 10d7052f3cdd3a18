/*
 * Reads the total discount offered by a loaded cart. The result is None when the state holds no
 * cart or the cart reports no discount.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import ca.lorsazo.customer.services.CartState
import io.reactivex.functions.Function

object CartTotalDiscount : Function<CartState.Success, Option<Long>> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: CartState.Success
  ): Option<Long> {
    return value.value.flatMap { cart -> cart.totalDiscountOffered() }
  }
}
