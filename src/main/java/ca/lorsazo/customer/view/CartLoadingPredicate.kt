/*
 * Maps a cart state to true only while it is the Loading case.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.CartState

internal object CartLoadingPredicate : io.reactivex.functions.Function<CartState, Boolean> {

    override fun apply(it: CartState) = it is CartState.Loading
}
