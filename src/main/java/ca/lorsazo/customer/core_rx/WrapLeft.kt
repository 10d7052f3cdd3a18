/*
 * Wraps any non-null value as Either.Left, with the Right type Nothing.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Either

// ktlint-disable filename
private object WrapLeft : (Any) -> Either<Any, Nothing> {
    override fun invoke(it: Any) = Either.Left(it)
}
