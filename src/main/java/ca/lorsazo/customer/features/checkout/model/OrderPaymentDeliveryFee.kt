/*
 * Pairs an optional original delivery fee, held as an arrow Option, with whether a pass was
 * applied.
 */
package ca.lorsazo.customer.features.checkout.model

import arrow.core.Option

data class OrderPaymentDeliveryFee(
    val originalFee: Option<Money>,
    val hasPassApplied: Boolean
)
