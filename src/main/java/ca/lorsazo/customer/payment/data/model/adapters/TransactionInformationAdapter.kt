/*
 * Turns the JSON form of a transaction result into the API TransactionInformation model by copying
 * it field for field. Moshi first parses the nested JSON class with its generated adapter. It then
 * passes that parsed object to fromJson for the conversion.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.TransactionInformation
import ca.lorsazo.customer.payment.api.model.TransactionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object TransactionInformationAdapter {

    /**
     * Moshi calls this only after the generated adapter has parsed the JSON, so the six required
     * fields are already known to be non-null here.
     */
    @FromJson
    fun fromJson(json: TransactionInformationJson) = with(json) {
        TransactionInformation(
            transactionType = transactionType,
            referenceNumber = referenceNumber,
            authCode = authCode,
            responseCode = responseCode,
            isoCode = isoCode,
            message = message,
            issuerName = issuerName,
            issuerConfirmation = issuerConfirmation
        )
    }

    @ToJson
    fun toJson(value: TransactionInformation): TransactionInformationJson = TODO()

    /**
     * The non-null property types decide which keys the generated adapter treats as required: six
     * are required and the two issuer fields are optional.
     */
    @JsonClass(generateAdapter = true)
    internal data class TransactionInformationJson(
        val transactionType: TransactionType,
        val referenceNumber: String,
        val authCode: String,
        val responseCode: String,
        val isoCode: String,
        val message: String,
        val issuerName: String?,
        val issuerConfirmation: String?
    )
}
