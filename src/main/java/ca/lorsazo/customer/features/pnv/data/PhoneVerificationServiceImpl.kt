/*
 * Turns the gateway's phone verification calls into the feature's own result types. Each gateway
 * call yields an Either: the right side carries the server response, and the left carries a
 * NetworkError, which one of two private mappers turns into an error result. requestCode maps a
 * single reply to success with its TTL, or to an error. verify first emits Verifying, then the
 * outcome it derives from the attempt's validCode, expired and remainingAttempts fields.
 */
package ca.lorsazo.customer.features.pnv.data

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.pnv.model.AttemptPhoneVerification
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationMethod
import ca.lorsazo.customer.features.pnv.model.SendPhoneVerification
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.services.network.GatewayCustomer

import io.reactivex.Observable
import io.reactivex.Single

class PhoneVerificationServiceImpl(private val gateway: GatewayCustomer) :
    PhoneVerificationService {

    /**
     * Only 401 and 409 get their own results; any other HTTP status, such as 500, falls to
     * Unknown.
     */
    private fun parseRequestCodeError(networkError: NetworkError): RequestCodeResult.Error =
        when (networkError) {
            is ConnectionError -> RequestCodeResult.Error.ConnectionError
            is HttpError -> when (networkError.code) {
                401 -> RequestCodeResult.Error.Unauthorized
                409 -> RequestCodeResult.Error.PhoneNumberRegisteredToAnotherAccount
                else -> RequestCodeResult.Error.Unknown
            }
            is UnknownError -> RequestCodeResult.Error.Unknown
        }

    /**
     * Unlike the request mapper, every HTTP status here collapses to Unknown, so a 401 is not told
     * apart from other failures.
     */
    private fun parseValidateCodeError(networkError: NetworkError): VerificationResult.Error =
        when (networkError) {
            is ConnectionError -> VerificationResult.Error.ConnectionError
            is HttpError, is UnknownError -> VerificationResult.Error.Unknown
        }

    override fun requestCode(
        token: String,
        customerId: String,
        country: String,
        method: PhoneNumberVerificationMethod
    ): Single<RequestCodeResult> = gateway.sendPhoneVerification(
        token,
        customerId,
        SendPhoneVerification(country, method)
    ).map {
        when (it) {
            is Either.Right -> RequestCodeResult.Success(it.b.pnvTtl)
            is Either.Left -> parseRequestCodeError(it.a)
        }
    }

    override fun verify(
        token: String,
        customerId: String,
        code: String,
        deviceId: Option<String>
    ): Observable<VerificationResult> =
        gateway.attemptPhoneVerification(
            token,
            customerId,
            AttemptPhoneVerification(code, deviceId.orNull())
        ).map {
            when (it) {
                is Either.Right -> {
                    val attemptedPhoneVerification = it.b
                    val customerAndToken = attemptedPhoneVerification.customerAndToken

                    // Order matters: validCode is checked before expired, so a valid code wins
                    // even if expired is also set, and an expired code reports ExpiredCode rather
                    // than a remaining-attempts count.
                    when {
                        // A valid code that also comes back with customerAndToken signs the
                        // customer in; without it, the number is only marked verified.
                        attemptedPhoneVerification.validCode && customerAndToken != null -> {
                            VerificationResult.Authenticated(customerAndToken)
                        }
                        attemptedPhoneVerification.validCode -> {
                            VerificationResult.Verified
                        }
                        attemptedPhoneVerification.expired -> {
                            VerificationResult.ExpiredCode
                        }
                        else -> {
                            VerificationResult.IncorrectCode(attemptedPhoneVerification.remainingAttempts)
                        }
                    }
                }
                is Either.Left -> parseValidateCodeError(it.a)
            }
        }.toObservable().startWith(VerificationResult.Verifying)
}
