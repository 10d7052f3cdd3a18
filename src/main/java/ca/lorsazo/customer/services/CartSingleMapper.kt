/*
 * Pulls the cart out of a CartState only when the state is Success, a cart is present and it has
 * at least one line item; otherwise the result is None.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.model.Cart
import io.reactivex.functions.Function

internal object CartSingleMapper : Function<CartState, Option<Cart>> {
    override fun apply(state: CartState): Option<Cart> {
        return Option.just(state)
            .flatMap { if (it is CartState.Success) it.value else None }
            .filter(HasLineItems)
    }
}
