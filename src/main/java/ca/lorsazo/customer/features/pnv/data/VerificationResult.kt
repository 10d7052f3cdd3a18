/*
 * States that a verify call can emit, starting with Verifying before the server reply.
 */
package ca.lorsazo.customer.features.pnv.data

import ca.lorsazo.customer.features.profile.model.CustomerAndToken

sealed class VerificationResult {
    object Verifying : VerificationResult()
    data class Authenticated(val customerAndToken: CustomerAndToken) : VerificationResult()
    object Verified : VerificationResult()
    /**
     * Carries the number of attempts left, as reported by the server.
     */
    data class IncorrectCode(val remainingAttempts: Int) : VerificationResult()
    object ExpiredCode : VerificationResult()

    sealed class Error : VerificationResult() {
        object Unknown : Error()
        object ConnectionError : Error()
    }
}
