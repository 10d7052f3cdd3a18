/*
 * Accepts a cart validation result and discards it, doing nothing for either error or success.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.ValidateCartError

private object IgnoreCartResultB : (Either<ValidateCartError, Unit>) -> Unit {

    override fun invoke(result: Either<ValidateCartError, Unit>) {
    }
}
