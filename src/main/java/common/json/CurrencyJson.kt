/*
 * Currencies read from JSON through CurrencyJsonSerializer, each mapped by toModel to the
 * like-named Currency constant.
 */
package common.json

import common.model.customer.Currency

import kotlinx.serialization.Serializable

@Serializable(with = CurrencyJsonSerializer::class)
enum class CurrencyJson {
    CAD,
    USD,
    OTHER;

    fun toModel(): Currency = when (this) {
        CAD -> Currency.CAD
        USD -> Currency.USD
        OTHER -> Currency.OTHER
    }
}
