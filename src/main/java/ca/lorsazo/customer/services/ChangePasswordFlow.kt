/*
 * Sends a password-change request using an optional token and maps any failure to a
 * ChangePasswordError. With no token it emits a ConnectivityProblem left and makes no network
 * call. Failures that are HttpError instances are sorted by api error type and status code, and
 * any other NetworkError becomes ConnectivityProblem. On success, saveLoginInfo receives the token
 * used for the call and response.newToken, and its result is reduced to Unit.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse

import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.mapLeft
import ca.lorsazo.customer.model.ApiErrorType
import ca.lorsazo.customer.model.ChangePasswordError
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.out.ChangePassword

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ChangePasswordFlow(
    private val impl: AuthenticationImpl,
    private val previousPassword: String,
    private val newPassword: String
) : Function<Option<String>, Observable<out Either<ChangePasswordError, Unit>>>
{
    override fun apply(token: Option<String>): Observable<out Either<ChangePasswordError, Unit>> {
        return when (token) {
            is None -> Observable.just(Left(ChangePasswordError.ConnectivityProblem))
            is Some -> {
                val confirmBundle = token.t
                impl.network.changePassword(
                    confirmBundle,
                    ChangePassword(
                        previousPassword,
                        newPassword
                    )
                ).mapLeft<ChangePasswordError> { error ->
                    Try { error as HttpError }
                        .toOption()
                        .map { httpError ->
                            when {
                                // The recently-used check runs before the 401 check, so a 401
                                // whose apiError has type PASSWORD_RECENTLY_USED still reports
                                // PasswordAlreadyUsed.
                                httpError.apiError.filter { it.type == ApiErrorType.PASSWORD_RECENTLY_USED }.isDefined() -> ChangePasswordError.PasswordAlreadyUsed
                                httpError.code == 401 -> ChangePasswordError.InvalidCredentials
                                else -> ChangePasswordError.ConnectivityProblem
                            }
                        }
                        .getOrElse {
                            // Reached when the cast inside Try fails because the error is not an
                            // HttpError.
                            ChangePasswordError.ConnectivityProblem
                        }
                }.flatMapRight { response ->
                    impl.preferences
                        .saveLoginInfo(confirmBundle, response.newToken)
                        .map { }
                }
            }
        }
    }

}
