/*
 * Maps each cart state to true only while it is Loading.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.CartState
import io.reactivex.functions.Function

internal object IsCartStateLoading : Function<CartState, Boolean> {
    override fun apply(it: CartState) = it is CartState.Loading
}
