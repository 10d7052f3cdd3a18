/*
 * Wraps any non-null value as Either.Right, with the Left type Nothing.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Either

// ktlint-disable filename
private object WrapRight1 : (Any) -> Either<Nothing, Any> {
    override fun invoke(it: Any) = Either.Right(it)
}
