/*
 * Collapses any Either into an Option, keeping a Right value and dropping a Left.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Option

object EitherToOptionMapper : (Either<Any?, Any?>) -> Option<Any?> {
    override fun invoke(it: Either<Any?, Any?>) = it.toOption()
}
