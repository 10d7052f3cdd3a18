/*
 * Reports whether cart validation failed with a connectivity problem; success and any other error
 * give false.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.ValidateCartError

private object IsConnectivityProblem : (Either<ValidateCartError, Unit>) -> Boolean {

    /**
     * swap moves the error to the right side, so fold's second branch is the one that inspects it.
     */
    override fun invoke(result: Either<ValidateCartError, Unit>) =
        result
            .swap()
            .fold({ false }, { it is ValidateCartError.ConnectivityProblem })
}
