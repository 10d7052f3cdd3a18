/*
 * Maps a tuple of cart, minimum-limit flag and an unused value to a stream. If the minimum is not
 * met, or the cart is not priced externally, it emits the flag at once. Otherwise it polls a cart
 * update, and UpdateCartResult decides the result.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Tuple3

import ca.lorsazo.customer.features.cart.model.Cart

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CartCheckoutUpdate(
    private val viewModel: CartViewModelImpl
) : (Tuple3<Cart, Boolean, *>) -> ObservableSource<*> {
    override fun invoke(tuple: Tuple3<Cart, Boolean, *>) = tuple.let { (cart, isMinLimitMet) ->
        if (!isMinLimitMet || !cart.pricingExternally)
            Observable.just(isMinLimitMet)
        else
            viewModel.orderManager.updateCartPolling()
                .flatMap(UpdateCartResult(viewModel, isMinLimitMet))
    }
}
