/*
 * Reads the optional cart held by a Success cart state unchanged, so None stays None.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.Cart
import io.reactivex.functions.Function

internal object SuccessCartValue : Function<CartState.Success, Option<Cart>> {
    override fun apply(it: CartState.Success) = it.value
}
