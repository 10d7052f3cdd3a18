/*
 * Converts between the CreditCardToken model and the JSON mirror class CreditCardTokenJson. Moshi
 * reads JSON into CreditCardTokenJson with that class's own adapter, then fromJson copies the six
 * fields into a CreditCardToken; toJson does the same in reverse before Moshi writes. token,
 * maskedCardNumber and binNumber cannot be null, while the other three may be.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CreditCardTokenAdapter {
    /**
     * The generateAdapter flag makes Moshi use
     * CreditCardTokenAdapter_CreditCardTokenJsonJsonAdapter for this class.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardTokenJson(
        val token: String,
        val maskedCardNumber: String,
        val binNumber: String,
        val tokenizerReferenceId: String?,
        val country: String?,
        val fingerprint: String?,
    )

    /**
     * The input has already passed the JSON-level null and missing-field checks, so this is a
     * one-to-one field copy.
     */
    @FromJson
    fun fromJson(json: CreditCardTokenJson): CreditCardToken {
        return CreditCardToken(
            token = json.token,
            maskedCardNumber = json.maskedCardNumber,
            binNumber = json.binNumber,
            tokenizerReferenceId = json.tokenizerReferenceId,
            country = json.country,
            fingerprint = json.fingerprint,
        )
    }

    @ToJson
    fun toJson(value: CreditCardToken): CreditCardTokenJson {
        return CreditCardTokenJson(
            token = value.token,
            maskedCardNumber = value.maskedCardNumber,
            binNumber = value.binNumber,
            tokenizerReferenceId = value.tokenizerReferenceId,
            country = value.country,
            fingerprint = value.fingerprint,
        )
    }
}
