/*
 * Carries a credit card record as decoded by kotlinx.serialization and turns it into the
 * CreditCard model.
 */
package common.json

import common.model.customer.CreditCard

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardJson(
    val cardId: String,
    val token: String,
    val type: CreditCardTypeJson,
    val currency: CurrencyJson,
    val maskedNumber: String,
    val validated: Boolean,
    val createdTime: Long
) {
    /**
     * Copies each field as is, except type and currency, which go through their enum toModel
     * mappings.
     */
    fun toModel(): CreditCard =
        CreditCard(
            cardId = cardId,
            token = token,
            type = type.toModel(),
            currency = currency.toModel(),
            maskedNumber = maskedNumber,
            validated = validated,
            createdTime = createdTime
        )
}
