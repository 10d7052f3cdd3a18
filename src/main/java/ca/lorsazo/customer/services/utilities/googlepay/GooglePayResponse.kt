/*
 * Carries a Google Pay result: the token and card details, with verification flags defaulting to
 * None when absent.
 */
package ca.lorsazo.customer.services.utilities.googlepay

import arrow.core.None
import arrow.core.Option

data class GooglePayResponse(
        val token: String,
        val cardNetwork: String,
        val lastFourDigits: String,
        val accountVerified: Option<Boolean> = None,
        val cardHolderAuthenticated: Option<Boolean> = None,
)
