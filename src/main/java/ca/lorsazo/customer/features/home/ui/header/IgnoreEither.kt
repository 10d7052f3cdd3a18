/*
 * Consumes a nullable Either of ValidateCartError or Unit and discards it; Left, Right and null
 * have no effect.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Either
import ca.lorsazo.customer.features.cart.model.ValidateCartError

object IgnoreEither : (Either<ValidateCartError, Unit>?) -> Unit {
    override fun invoke(either: Either<ValidateCartError, Unit>?) {}
}
