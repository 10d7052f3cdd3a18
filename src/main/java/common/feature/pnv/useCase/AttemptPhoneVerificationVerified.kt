/*
 * Success result of a code attempt; the customer and the token may each be absent.
 */
package common.feature.pnv.useCase

import common.model.customer.Customer

data class AttemptPhoneVerificationVerified(
    val customer: Customer?,
    val token: String?,
)
