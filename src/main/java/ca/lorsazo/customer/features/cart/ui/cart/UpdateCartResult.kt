/*
 * Turns a cart update result into a stream. On success it emits the minimum-limit flag rather than
 * the updated cart. On error it sets the checkout loading state to false, raises a
 * connection-error alert and completes empty.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import arrow.core.Either

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.payment.api.model.CartUpdateError

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * isMinLimitMet is fixed when CartCheckoutUpdate builds this object, so the flag emitted is the
 * value known before the update ran.
 */
internal class UpdateCartResult(
    private val viewModel: CartViewModelImpl,
    private val isMinLimitMet: Boolean
) : (Either<CartUpdateError, Cart>) -> ObservableSource<*> {
    override fun invoke(cartUpdateResult: Either<CartUpdateError, Cart>) =
        cartUpdateResult.fold(
            ifRight = {
                Observable.just(isMinLimitMet)
            },
            ifLeft = {
                viewModel.proceedToCheckoutLoadingStateRelay.accept(false)
                viewModel.showAlertsRelay.accept(CartAlerts.ConnectionError)
                Observable.empty<Unit>()
            }
        )
}
