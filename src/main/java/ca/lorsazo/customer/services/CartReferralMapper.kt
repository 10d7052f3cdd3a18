/*
 * Reduces a cart request result to an optional cart, so downstream code only sees whether a cart
 * arrived and never the network error.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.NetworkError

import io.reactivex.functions.Function

internal object CartReferralMapper : Function<Either<NetworkError, Cart>, Option<Cart>> {

    /**
     * A Right yields Some of its cart and every Left yields None.
     */
    override fun apply(response: Either<NetworkError, Cart>): Option<Cart> = when (response) {
        is Either.Right -> response.b.toOption()
        is Either.Left -> None
    }

}
