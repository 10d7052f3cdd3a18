/*
 * Like the pricing check, but it takes only the cart. Externally priced carts are polled again
 * through the order manager, and the polled value is emitted. A failed poll clears the loading
 * state, raises a connection error alert and emits nothing. Other carts pass through unchanged.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.getOrHandle

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.ui.cart.model.CartAlerts

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CartPricingRefresh(
    private val impl: CartViewModelImpl,
) : Function1<Cart, ObservableSource<*>> {
    override fun invoke(cart: Cart) = if (cart.pricingExternally) {
        impl.orderManager.updateCartPolling().flatMap {
            it
                .map { Observable.just(it) }
                .getOrHandle {
                    impl.proceedToCheckoutLoadingStateRelay.accept(false)
                    impl.showAlertsRelay.accept(CartAlerts.ConnectionError)
                    Observable.empty<Cart>()
                }
        }
    } else {
        Observable.just(cart)
    }
}
