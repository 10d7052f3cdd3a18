/*
 * Lists the ways a phone code attempt can fail; only an incorrect code carries the count of
 * remaining attempts.
 */
package common.feature.pnv.useCase

sealed class AttemptPhoneVerificationError {
    object ExpiredCode : AttemptPhoneVerificationError()
    data class IncorrectCode(val remainingAttempts: Int) : AttemptPhoneVerificationError()
    object Connection : AttemptPhoneVerificationError()
    object Unknown : AttemptPhoneVerificationError()
}
