/*
 * Outcomes of phone verification: an authenticated session carrying the customer, token and
 * untyped auth source, plain verification, or cancellation.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.profile.model.CustomerAndToken

sealed class PhoneNumberVerificationResult {
    data class Authenticated(val customerAndToken: CustomerAndToken, val authSource: Pair<*, *>) : PhoneNumberVerificationResult()
    object Verified : PhoneNumberVerificationResult()
    object Canceled : PhoneNumberVerificationResult()
}
