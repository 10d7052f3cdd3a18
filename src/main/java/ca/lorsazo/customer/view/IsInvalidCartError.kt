/*
 * Reports whether cart validation failed because the cart is invalid; success and any other error
 * give false.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.ValidateCartError

private object IsInvalidCartError : (Either<ValidateCartError, Unit>) -> Boolean {

    /**
     * swap moves the error to the right side, so fold's second branch is the one that inspects it.
     */
    override fun invoke(result: Either<ValidateCartError, Unit>) =
        result
            .swap()
            .fold({ false }, { it is ValidateCartError.IsInvalid })
}
