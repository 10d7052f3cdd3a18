/*
 * Payment method record holding a type, a description, card info and tokenization data.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.payment.api.model.CardInfo

data class PaymentMethodData(
    val type: String,
    val description: String,
    val info: CardInfo,
    val tokenizationData: TokenizationData
)
