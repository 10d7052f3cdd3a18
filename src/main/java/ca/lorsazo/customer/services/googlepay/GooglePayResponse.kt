/*
 * Holds one Google Pay result. Both verification flags default to None when not supplied.
 */
package ca.lorsazo.customer.services.googlepay

import arrow.core.None
import arrow.core.Option

data class GooglePayResponse(
    val token: String,
    val cardNetwork: String,
    val lastFourDigits: String,
    val accountVerified: Option<Boolean> = None,
    val cardHolderAuthenticated: Option<Boolean> = None
)
