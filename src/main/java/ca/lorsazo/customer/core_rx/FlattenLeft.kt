/*
 * Keeps only the Left side: swap moves Left to Right, which toOption makes Some; an original Right
 * becomes None.
 */
package ca.lorsazo.customer.core_rx

import arrow.core.Either
import arrow.core.Option

// ktlint-disable filename
private object FlattenLeft : (Either<Any, Any>) -> Option<Any> {
    override fun invoke(either: Either<Any, Any>) = either.swap().toOption()
}
