/*
 * Bundles a payment type with an optional reference id that defaults to None.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.features.payment.model.PaymentType

data class PhoneVerificationParams(
    val paymentType: PaymentType,
    val referenceId: Option<String> = None,
)
