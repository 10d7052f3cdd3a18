/*
 * Ignores its Unit input and returns the email given at construction as a Right, which can never
 * be Left.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Right

import io.reactivex.functions.Function

internal class ResetPasswordMapper(private val email: String) : Function<Unit, Either<Nothing, String>> {
    override fun apply(t: Unit): Either<Nothing, String> = Right(email)
}
