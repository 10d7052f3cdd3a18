/*
 * Wraps a value as Either.Right but types Left as Any, so the results match Either<Any, Any>.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Either

// ktlint-disable filename
private object WrapRight2 : (Any) -> Either<Any, Any> {
    override fun invoke(it: Any) = Either.Right(it)
}
