/*
 * Maps an order type and cart state pair to a stream of cart states. A successful state is
 * re-emitted once, with the order type copied into its cart. Any other state gives a stream that
 * completes without emitting. One shared instance is exposed for reuse.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$2` : Lambda<ObservableSource<CartState>>(1),
    Function1<Pair<OrderType, CartState>, ObservableSource<CartState>> {

    override fun invoke(pair: Pair<OrderType, CartState>): ObservableSource<CartState> {
        val (orderType, cartState) = pair
        val observable: Observable<CartState>
        if (cartState is CartState.Success) {
            // Re-emit the cached cart with the new order type applied
            val value: Option<Cart> = when (val cart = cartState.value) {
                is None -> cart
                is Some -> Some(cart.t.copy(orderType = orderType))
            }
            // A Success holding None passes through as Success(None). Success(Some(cart)) paired
            // with DELIVERY comes out as Success(Some(copy of cart with DELIVERY)), whatever order
            // type the cart had before.
            observable = Observable.just(CartState.Success(value))
        } else {
            // Non-success states are dropped here, not forwarded, so downstream only sees
            // successful states from this step.
            observable = Observable.empty()
        }
        return observable
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$2`()
    }
}
