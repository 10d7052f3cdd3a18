/*
 * Turns a cart update result into a stream. A successful update emits the new cart. An error sets
 * the checkout loading state to false, raises a connection-error alert and returns an empty
 * stream, so nothing flows further downstream.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Either

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.payment.api.model.CartUpdateError

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class CheckoutUpdateResult(
    private val viewModel: CartViewModelImpl
) : (Either<CartUpdateError, Cart>) -> ObservableSource<*> {
    override fun invoke(cartUpdateResult: Either<CartUpdateError, Cart>) =
        cartUpdateResult.fold(
            ifRight = {
                Observable.just(it)
            },
            ifLeft = {
                viewModel.proceedToCheckoutLoadingStateRelay.accept(false)
                viewModel.showAlertsRelay.accept(CartAlerts.ConnectionError)
                Observable.empty<Unit>()
            }
        )
}
