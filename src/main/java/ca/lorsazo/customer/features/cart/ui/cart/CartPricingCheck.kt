/*
 * Passes a cart through unchanged unless it is priced externally. In that case it polls a cart
 * update, and CheckoutUpdateResult emits the updated cart or, on failure, shows an error and emits
 * nothing.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.cart.model.Cart

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CartPricingCheck(
    private val viewModel: CartViewModelImpl
) : (Cart) -> ObservableSource<*> {
    override fun invoke(cart: Cart): ObservableSource<*> {
        return if (!cart.pricingExternally) {
            Observable.just(cart)
        } else {
            viewModel.orderManager.updateCartPolling()
                .flatMap(CheckoutUpdateResult(viewModel))
        }
    }
}
