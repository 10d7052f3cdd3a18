package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Either
import ca.lorsazo.customer.features.cart.model.ValidateCartError

/**
 * True only for a Left holding ValidateCartError.ConnectivityProblem; any Right or other error
 * gives false.
 */
object IsConnectivityProblem : (Either<ValidateCartError, Unit>) -> Boolean {
    override fun invoke(either: Either<ValidateCartError, Unit>): Boolean {
        // Swapped so the error side is on the right; a success yields false
        val swapped = either.swap()
        return (swapped as? Either.Right<ValidateCartError>)?.b is ValidateCartError.ConnectivityProblem
    }
}
