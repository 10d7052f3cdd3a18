/*
 * Maps Right(x) to Some(x) and any Left to None.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Either
import arrow.core.Option

// ktlint-disable filename
private object FlattenRight : (Either<Any, Any>) -> Option<Any> {
    override fun invoke(either: Either<Any, Any>) = either.toOption()
}
