/*
 * Turns the credentials sign-in response into a result stream. On success, it runs the impl's
 * post-sign-in step with authSource and wraps each emitted customer in Either.Right. On failure,
 * only HttpError codes 401, 403 and 428 get their own results, and everything else becomes
 * ConnectivityProblem. A null recaptchaToken marks the only case in which a 403 starts the
 * recaptcha flow.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Tuple2
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AuthenticationImplCredentialsSignIn3(
    private val recaptchaToken: String?,
    private val impl: AuthenticationImpl,
    private val email: String,
    private val password: String,
    private val authSource: Pair<AuthType, SignInProvider>
) : (Either<NetworkError, Tuple2<Customer, String>>) -> ObservableSource<*> {

    override fun invoke(response: Either<NetworkError, Tuple2<Customer, String>>): ObservableSource<*> {
        val recaptchaToken = recaptchaToken
        val impl = impl
        val email = email
        val password = password
        val authSource = authSource
        return when (response) {
            is Either.Left -> {
                when {
                    // This branch must stay above the general 403 branch because the when takes
                    // the first match. Once a token has been sent, a 403 reaches the
                    // DISABLED_ACCOUNT check instead.
                    response.a is HttpError && recaptchaToken == null && (response.a as HttpError).code == 403 -> impl.recaptchaSignIn(
                        email,
                        password
                    )
                    response.a is HttpError && (response.a as HttpError).code == 401 -> Observable.just(Either.Left(SignInWithCredentialsError.InvalidCredentials))
                    response.a is HttpError && (response.a as HttpError).code == 428 -> {
                        // If the body is missing or cannot be parsed, a 428 is reported as
                        // InvalidCredentials, whereas sign-up reports ConnectivityProblem in that
                        // case. authSource is passed along with the parsed data.
                        val result = (response.a as HttpError).apiError.flatMap { impl.parsePhoneNumberVerificationRequiredData(it) }
                            .map { SignInWithCredentialsError.PhoneNumberVerificationRequired(it, authSource) }
                            .fold({ SignInWithCredentialsError.InvalidCredentials as SignInWithCredentialsError }, { it })
                        Observable.just(Either.Left(result))
                    }
                    response.a is HttpError && (response.a as HttpError).code == 403 -> {
                        // orNull turns a missing api error into null, which lands in else. For
                        // example, a 403 of type DISABLED_ACCOUNT gives DisabledAccount, while a
                        // 403 with no body gives ConnectivityProblem.
                        val type = (response.a as HttpError).apiError.map(ApiError::type)
                        val result = when (type.orNull()) {
                            ApiErrorType.DISABLED_ACCOUNT -> SignInWithCredentialsError.DisabledAccount
                            else -> SignInWithCredentialsError.ConnectivityProblem
                        }
                        Observable.just(Either.Left(result))
                    }
                    else -> Observable.just(Either.Left(SignInWithCredentialsError.ConnectivityProblem))
                }
            }
            is Either.Right -> {
                val (customer, tokens) = response.b
                // The post-sign-in step receives the caller's authSource, whereas account creation
                // always passes SIGN_UP with EMAIL.
                impl.afterSignInOrCreateAccount(customer, tokens, authSource).map(AuthenticationImplCredentialsSignInResult)
            }
        }
    }
}
