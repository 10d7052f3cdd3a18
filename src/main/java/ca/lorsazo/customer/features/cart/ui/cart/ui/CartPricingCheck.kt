/*
 * Gates checkout on the cart's minimum limit and, for externally priced carts, on a fresh pricing
 * poll. When the minimum is met and pricing is external, the order manager is polled and the flag
 * is emitted again on success. A failed poll clears the loading state, shows a connection error
 * alert and completes without emitting.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.getOrHandle

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.ui.cart.model.CartAlerts

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CartPricingCheck(
    private val impl: CartViewModelImpl,
) : Function1<Triple<Cart, Boolean, *>, ObservableSource<*>> {
    override fun invoke(p1: Triple<Cart, Boolean, *>): ObservableSource<*> {
        val cart = p1.first
        val isMinLimitMet = p1.second
        return if (isMinLimitMet && cart.pricingExternally) {
            impl.orderManager.updateCartPolling().flatMap {
                it
                    .map {
                        Observable.just(isMinLimitMet)
                    }
                    .getOrHandle {
                        impl.proceedToCheckoutLoadingStateRelay.accept(false)
                        impl.showAlertsRelay.accept(CartAlerts.ConnectionError)
                        Observable.empty<Boolean>()
                    }
            }
        } else {
            // An unmet minimum or internal pricing skips the poll, so, for example, false passes
            // straight through.
            Observable.just(isMinLimitMet)
        }
    }
}
