/*
 * Handles the server's reply to an account creation. A Left holding an HttpError is sorted by
 * status code: a 403 with no recaptcha token starts impl.recaptchaCreateAccount, 409 and 400
 * become EmailTaken and MissingData, and anything else becomes ConnectivityProblem. A Right
 * supplies a customer and a token, which go through afterSignInOrCreateAccount tagged as an email
 * sign-up. trackCustomerCreation then runs, and the customer emitted by the first step is emitted
 * as a Right.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import arrow.core.Try
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.right

import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SignUpError
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.analytics.payloads.SignInProvider

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CreateAccountResponseHandler(
    private val impl: AuthenticationImpl,
    private val recaptchaToken: Option<String>,
    private val accountInfo: AccountInfo
) : Function<Either<NetworkError, Tuple2<Customer, String>>, Observable<out Either<SignUpError, Customer>>> {

    override fun apply(responseFromServer: Either<NetworkError, Tuple2<Customer, String>>): Observable<out Either<SignUpError, Customer>> {
        return when (responseFromServer) {
            is Either.Left -> {
                Try { responseFromServer.a as HttpError }
                    .toOption()
                    .map {
                        when {
                            // 403 without a recaptcha token: create the account through recaptcha
                            it.code == 403 && recaptchaToken.isEmpty() -> {
                                impl.recaptchaCreateAccount(accountInfo)
                            }
                            it.code == 409 -> {
                                Observable.just(SignUpError.EmailTaken.left())
                            }
                            it.code == 400 -> {
                                Observable.just(SignUpError.MissingData.left())
                            }
                            else -> {
                                // A 403 lands here when recaptchaToken is present, so it is
                                // reported as ConnectivityProblem instead of starting another
                                // recaptcha creation.
                                Observable.just(SignUpError.ConnectivityProblem.left())
                            }
                        }
                    }
                    .getOrElse {
                        // Taken when the error is not an HttpError, so the cast inside Try fails.
                        Observable.just(SignUpError.ConnectivityProblem.left())
                    }
            }
            is Either.Right -> {
                val (customer, token) = responseFromServer.b
                impl
                    .afterSignInOrCreateAccount(customer, token, AuthType.SIGN_UP to SignInProvider.EMAIL)
                    .flatMap { cust ->
                        impl.braze.trackCustomerCreation()
                            .map {
                                // The tracking result is discarded, and the customer from
                                // afterSignInOrCreateAccount is emitted once for each item that
                                // trackCustomerCreation emits.
                                cust.right()
                            }
                    }
            }
        }
    }
}
