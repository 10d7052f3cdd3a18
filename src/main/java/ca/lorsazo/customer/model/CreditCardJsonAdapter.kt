/*
 * Moshi converts between the card's JSON shape and the CreditCard model, using CreditCardJson as
 * the middle step. Field names differ: id is cardId and isValidated is validated. The enums are
 * read through fromString and written from name, so a round trip only holds if fromString accepts
 * those names.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.features.payment.model.CreditCardType
import ca.lorsazo.customer.features.payment.model.Currency
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

@Suppress("UNUSED")
object CreditCardJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class CreditCardJson(
        val cardId: String,
        val token: String,
        val cardType: String,
        val currency: String,
        val maskedNumber: String,
        val validated: Boolean,
        val createdTime: Long
    )

    @FromJson
    fun fromJson(json: CreditCardJson): CreditCard {
        return CreditCard(
            id = json.cardId,
            token = json.token,
            type = CreditCardType.fromString(json.cardType),
            currency = Currency.fromString(json.currency),
            maskedNumber = json.maskedNumber,
            isValidated = json.validated,
            createdTime = json.createdTime
        )
    }

    @ToJson
    fun toJson(value: CreditCard): CreditCardJson {
        // Enums are written as their constant names, for example type.name.
        return CreditCardJson(
            cardId = value.id,
            token = value.token,
            cardType = value.type.name,
            currency = value.currency.name,
            maskedNumber = value.maskedNumber,
            validated = value.isValidated,
            createdTime = value.createdTime
        )
    }
}
