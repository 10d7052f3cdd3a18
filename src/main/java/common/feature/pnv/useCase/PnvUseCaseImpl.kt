/*
 * Turns phone verification network results into use-case errors and results. Each method calls
 * PnvNetwork, maps any NetworkError with mapLeft into its own error type, and ends with wrapOn
 * using the injected scheduler. Checking a code takes one more step: a successful response is
 * inspected and may still become an error when the code is wrong or expired.
 */
package common.feature.pnv.useCase

import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import common.extensions.BIOWrapper
import common.extensions.Left
import common.extensions.Right
import common.extensions.wrapOn
import common.feature.pnv.model.SendPhoneVerification
import common.feature.pnv.model.SendPhoneVerificationResponse
import common.feature.pnv.network.PnvNetwork
import kttp.NetworkError
import types.BIO
import types.Either

class PnvUseCaseImpl(
    private val pnvNetwork: PnvNetwork,
    private val scheduler: Scheduler,
) : PnvUseCase {

    override fun attemptPhoneVerification(
        verificationCode: String,
    ): BIOWrapper<AttemptPhoneVerificationError, AttemptPhoneVerificationVerified> =
        BIO<AttemptPhoneVerificationError, AttemptPhoneVerificationVerified>(
            pnvNetwork.attemptPhoneVerification(verificationCode).mapLeft {
                // Connection failures stay distinguishable; decoding and server errors both become
                // Unknown, whatever the HTTP status.
                when (it) {
                    is NetworkError.ConnectionError -> AttemptPhoneVerificationError.Connection
                    is NetworkError.DecodingError, is NetworkError.ServerError -> AttemptPhoneVerificationError.Unknown
                }
            }.flatMap {
                // Errors pass through; a response is turned into a verified result or a code error
                when (it) {
                    is Either.Left -> singleOf(Either.Left(it.value))
                    is Either.Right -> {
                        // Order matters: validCode wins even if expired is also set, and expired
                        // is checked before attempts are counted, so validCode=false,
                        // expired=false, remainingAttempts=2 gives IncorrectCode(2).
                        when {
                            it.value.validCode -> BIO.Right(
                                AttemptPhoneVerificationVerified(it.value.customerAndToken?.customer?.toModel(),
                                    it.value.customerAndToken?.token
                                )
                            )
                            it.value.expired -> BIO.Left(AttemptPhoneVerificationError.ExpiredCode)
                            else -> BIO.Left(
                                AttemptPhoneVerificationError.IncorrectCode(it.value.remainingAttempts)
                            )
                        }
                    }
                }
            }
        ).wrapOn(scheduler)

    /**
     * Only the error side is translated here; a successful response is converted with toModel
     * after the error mapping.
     */
    override fun requestPhoneVerificationCode(
        data: SendPhoneVerification,
    ): BIOWrapper<SendPhoneVerificationError, SendPhoneVerificationResponse> =
        pnvNetwork.sendPhoneVerification(data).mapLeft {
            when (it) {
                is NetworkError.ConnectionError -> SendPhoneVerificationError.CONNECTION_ERROR
                is NetworkError.ServerError -> {
                    // Only the status code decides: 401 and 409 get their own errors, and any
                    // other status, such as 500, becomes UNKNOWN.
                    when (it.status.code) {
                        401 -> SendPhoneVerificationError.UNAUTHORIZED
                        409 -> SendPhoneVerificationError.PHONE_NUMBER_REGISTERED_TO_ANOTHER_ACCOUNT
                        else -> SendPhoneVerificationError.UNKNOWN
                    }
                }
                is NetworkError.DecodingError -> SendPhoneVerificationError.UNKNOWN
            }
        }.map { it.toModel() }.wrapOn(scheduler)

}
