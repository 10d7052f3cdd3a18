/*
 * Turns any Throwable into a Left holding CartUpdateError.NetworkError; the thrown error's type
 * and message are discarded, and no Right is ever produced.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import ca.lorsazo.customer.payment.api.model.CartUpdateError

internal object NetworkErrorMapper : (Throwable) -> Either<CartUpdateError, Nothing> {

    override fun invoke(error: Throwable): Either<CartUpdateError, Nothing> {
        return Either.Left(CartUpdateError.NetworkError)
    }
}
