/*
 * Handles the network response to an email account creation. On success, the customer and token
 * string go through the impl's post-sign-in step and then through
 * AuthenticationImplCreateAccountSignedUp. On failure, the error becomes a SignUpError or starts a
 * recaptcha retry. Only an HttpError is inspected, and every other NetworkError is reported as
 * ConnectivityProblem. The captured recaptchaToken decides whether a 403 may still start the
 * recaptcha flow.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.SignUpError
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Implementing the function type lets an instance be passed straight to an Rx operator. The
 * ObservableSource<*> return type lets the success and error branches emit different element
 * types.
 */
internal class AuthenticationImplCreateAccount3(
    private val recaptchaToken: Option<String>,
    private val impl: AuthenticationImpl,
    private val accountInfo: AccountInfo
) : (Either<NetworkError, Tuple2<Customer, String>>) -> ObservableSource<*> {

    override fun invoke(response: Either<NetworkError, Tuple2<Customer, String>>): ObservableSource<*> {
        val recaptchaToken = recaptchaToken
        val impl = impl
        val accountInfo = accountInfo
        return when (response) {
            is Either.Right -> {
                val (customer, tokens) = response.b
                impl.afterSignInOrCreateAccount(customer, tokens, Pair(AuthType.SIGN_UP, SignInProvider.EMAIL))
                    .flatMap(AuthenticationImplCreateAccountSignedUp(impl))
            }
            is Either.Left -> {
                val networkError = response.a
                // If the cast fails, the result is None, so an error that is not an HttpError
                // skips all code checks and becomes ConnectivityProblem.
                val httpError = Either.catch { networkError as HttpError }.toOption()
                when (httpError) {
                    is None -> Observable.just(Either.Left(SignUpError.ConnectivityProblem))
                    is Some -> {
                        val http = httpError.t
                        when {
                            // The when takes the first matching branch. A 403 starts the recaptcha
                            // flow only while no token was sent. When a token is present, a 403
                            // falls through to else and gives ConnectivityProblem, so a retry
                            // cannot start the flow again.
                            http.code == 403 && recaptchaToken.isEmpty() -> impl.recaptchaCreateAccount(accountInfo)
                            http.code == 400 -> Observable.just(Either.Left(impl.parseBadRequest(http)))
                            http.code == 428 -> {
                                // A 428 needs both an api error body and a successful parse. If
                                // either is missing, the fold falls back to ConnectivityProblem.
                                // The cast widens the type so both fold branches return
                                // SignUpError.
                                val result = http.apiError.flatMap { impl.parsePhoneNumberVerificationRequiredData(it) }
                                    .map { SignUpError.PhoneNumberVerificationRequired(it) }
                                    .fold({ SignUpError.ConnectivityProblem as SignUpError }, { it })
                                Observable.just(Either.Left(result))
                            }
                            else -> Observable.just(Either.Left(SignUpError.ConnectivityProblem))
                        }
                    }
                }
            }
        }
    }
}
