/*
 * Accepts any Either, success or failure alike, and only returns Unit.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either

object NotificationsUpdateIgnorer : (Either<Any?, Any?>) -> Unit {
    override fun invoke(it: Either<Any?, Any?>) = Unit
}
