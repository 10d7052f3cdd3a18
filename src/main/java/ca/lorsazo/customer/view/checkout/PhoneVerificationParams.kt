/*
 * Carries a payment type and optional reference id, None by default.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.model.PaymentType

data class PhoneVerificationParams(
    val paymentType: PaymentType,
    val referenceId: Option<String> = None
)
