/*
 * Contract for phone verification: one call asks for a code to be sent, the other checks a code
 * the user entered; each yields a typed error or a result.
 */
package common.feature.pnv.useCase

import common.extensions.BIOWrapper
import common.feature.pnv.model.SendPhoneVerification
import common.feature.pnv.model.SendPhoneVerificationResponse

interface PnvUseCase {

    fun requestPhoneVerificationCode(
        data: SendPhoneVerification,
    ): BIOWrapper<SendPhoneVerificationError, SendPhoneVerificationResponse>

    fun attemptPhoneVerification(
        verificationCode: String,
    ): BIOWrapper<AttemptPhoneVerificationError, AttemptPhoneVerificationVerified>

}
