/*
 * Accepts a nullable ValidateCartError-or-Unit Either and drops it, so every input, including
 * null, is a no-op.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Either
import ca.lorsazo.customer.features.cart.model.ValidateCartError

object IgnoreEitherAlt : (Either<ValidateCartError, Unit>?) -> Unit {
    override fun invoke(either: Either<ValidateCartError, Unit>?) {}
}
