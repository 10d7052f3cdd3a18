/*
 * Converts between CreditCardTokenize and CreditCardTokenizeJson, the same way
 * CreditCardTokenAdapter handles tokens. card and billingAddress are read and written by whatever
 * adapters the Moshi instance holds for CreditCardInfo and BillingAddress.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.payment.api.model.CreditCardInfo

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CreditCardTokenizeAdapter {
    /**
     * origin has no default here, so incoming JSON without it fails, while a missing
     * billingAddress falls back to null.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardTokenizeJson(
        val payerId: String,
        val permanent: Boolean,
        val card: CreditCardInfo,
        val origin: String,
        val billingAddress: BillingAddress? = null,
    )

    @FromJson
    fun fromJson(json: CreditCardTokenizeJson): CreditCardTokenize {
        return CreditCardTokenize(
            payerId = json.payerId,
            permanent = json.permanent,
            card = json.card,
            origin = json.origin,
            billingAddress = json.billingAddress,
        )
    }

    /**
     * origin is copied as it is, so the model's "CUSTOMER" default reaches the JSON unless the
     * caller set another value.
     */
    @ToJson
    fun toJson(value: CreditCardTokenize): CreditCardTokenizeJson {
        return CreditCardTokenizeJson(
            payerId = value.payerId,
            permanent = value.permanent,
            card = value.card,
            origin = value.origin,
            billingAddress = value.billingAddress,
        )
    }
}
