/*
 * Holds the API major and minor version numbers together with the data for one payment method.
 */
package ca.lorsazo.customer.payment.api.model

data class PaymentData(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val paymentMethodData: PaymentMethodData,
)
