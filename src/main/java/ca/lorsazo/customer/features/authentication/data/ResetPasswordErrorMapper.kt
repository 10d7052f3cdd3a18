/*
 * Maps any failure of a password reset to a ResetPasswordError Left. HTTP 403 means the account is
 * disabled, while every other status and every non-HTTP throwable, such as an IO error, counts as
 * a connectivity problem.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Left
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError.ConnectivityProblem
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError.DisabledAccount
import retrofit2.HttpException

internal object ResetPasswordErrorMapper : (Throwable) -> Either<ResetPasswordError, String> {

    override fun invoke(t: Throwable): Either<ResetPasswordError, String> {
        return if (t is HttpException && t.code() == 403) {
            Left(DisabledAccount)
        } else {
            Left(ConnectivityProblem)
        }
    }
}
