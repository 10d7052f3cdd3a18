/*
 * Turns a completed reset-password call into a success that carries the email it was built with,
 * ignoring the Unit input.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Right
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError

internal class ResetPasswordEmailMapper(private val email: String) :
    (Unit) -> Either<ResetPasswordError, String> {
    override fun invoke(unit: Unit): Either<ResetPasswordError, String> {
        return Right(email)
    }
}
