/*
 * Bundles a payment method's type, description, card info and tokenization data.
 */
package ca.lorsazo.customer.payment.api.model

data class PaymentMethodData(
    val type: String,
    val description: String,
    val info: CardInfo,
    val tokenizationData: TokenizationData,
)
