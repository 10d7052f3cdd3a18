/*
 * Registered with Moshi through @ToJson and @FromJson so CreditCard is read and written through
 * the flat CreditCardJson shape. toJson turns the card type and currency into their name strings,
 * and fromJson parses them back with fromString. The two directions must stay in step.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.core_android.formatters.currency.Currency
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.payment.api.model.CreditCardType

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Converts between [CreditCard] and its JSON form [CreditCardJson].
 */
object CreditCardJsonAdapter {
    /**
     * The property names are the JSON keys; bin is the only one that may be null or missing.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardJson(
        val cardId: String,
        val token: String,
        val cardType: String,
        val currency: String,
        val maskedNumber: String,
        val validated: Boolean,
        val createdTime: Long,
        val bin: String?
    )

    @ToJson
    fun toJson(value: CreditCard): CreditCardJson {
        /**
         * Arguments are positional, so their order has to match the CreditCardJson constructor.
         */
        return CreditCardJson(
            value.id,
            value.token,
            value.type.name,
            value.currency.name,
            value.maskedNumber,
            value.isValidated,
            value.createdTime,
            value.bin
        )
    }

    @FromJson
    fun fromJson(json: CreditCardJson): CreditCard {
        return CreditCard(
            token = json.token,
            id = json.cardId,
            type = CreditCardType.fromString(json.cardType),
            currency = Currency.fromString(json.currency),
            maskedNumber = json.maskedNumber,
            isValidated = json.validated,
            createdTime = json.createdTime,
            bin = json.bin
        )
    }
}
