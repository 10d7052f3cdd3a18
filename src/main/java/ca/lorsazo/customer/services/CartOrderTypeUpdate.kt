/*
 * Given a newly chosen order type and the current cart state, emits one Success state whose cart,
 * if any, carries that order type. Any non-Success state yields an empty Observable, so under a
 * flatMap it emits nothing.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.OrderType
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CartOrderTypeUpdate : Function<Pair<OrderType, CartState>, Observable<out CartState>> {
    override fun apply(pair: Pair<OrderType, CartState>): Observable<out CartState> {
        val (type, state) = pair
        return when (state) {
            is CartState.Success -> {
                // The explicit type argument widens Success to CartState; a Success holding None
                // stays None because map only touches a present cart.
                Observable.just<CartState>(
                    CartState.Success(state.value.map { cart ->
                        cart.copy(
                            orderType = type
                        )
                    })
                )
            }
            else -> Observable.empty<CartState>()
        }
    }
}
