/*
 * Reduces the outcome of a cart request to an optional cart, so callers learn only whether a cart
 * came back and never see the NetworkError.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.network.model.NetworkError

object CartReferralResponseToOption : (Either<NetworkError, Cart>) -> Option<Cart> {

    override fun invoke(either: Either<NetworkError, Cart>): Option<Cart> =
        when (either) {
            is Right -> {
                either.b.toOption()
            }
            is Left -> {
                // Every kind of network error ends up here and looks the same as having no cart.
                None
            }
        }
}
