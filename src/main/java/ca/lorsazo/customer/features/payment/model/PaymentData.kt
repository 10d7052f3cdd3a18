/*
 * Carries payment API version numbers together with the payment method data.
 */
package ca.lorsazo.customer.features.payment.model

data class PaymentData(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val paymentMethodData: PaymentMethodData
)
