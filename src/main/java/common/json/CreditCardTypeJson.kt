/*
 * Card types read from JSON through CreditCardTypeJsonSerializer, each mapped to the like-named
 * CreditCardType constant.
 */
package common.json

import common.model.customer.CreditCardType

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardTypeJsonSerializer::class)
enum class CreditCardTypeJson {
    VISA,
    MASTERCARD,
    AMEX,
    OTHER
    ;

    /**
     * As an exhaustive when expression, this stops compiling if a constant is added here without
     * its own branch.
     */
    fun toModel(): CreditCardType = when (this) {
        VISA -> CreditCardType.VISA
        MASTERCARD -> CreditCardType.MASTERCARD
        AMEX -> CreditCardType.AMEX
        OTHER -> CreditCardType.OTHER
    }
}
