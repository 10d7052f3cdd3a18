/*
 * Lets Moshi read TransactionInformation from JSON in two steps: Moshi first parses the JSON
 * object into TransactionInformationJson with that class's own adapter, then hands the result to
 * fromJson here, which copies the fields into the Parcelable model.
 */
package ca.lorsazo.customer.features.payment.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object TransactionInformationAdapter {
    /**
     * By the time this runs, the six required fields have already been checked as present and
     * non-null; only the two issuer fields can arrive here as null.
     */
    @FromJson
    fun fromJson(json: TransactionInformationJson): TransactionInformation {
        return TransactionInformation(
            transactionType = json.transactionType,
            referenceNumber = json.referenceNumber,
            authCode = json.authCode,
            responseCode = json.responseCode,
            isoCode = json.isoCode,
            message = json.message,
            issuerName = json.issuerName,
            issuerConfirmation = json.issuerConfirmation,
        )
    }

    @ToJson
    fun toJson(value: TransactionInformation): TransactionInformationJson {
        throw NotImplementedError()
    }

    /**
     * With generateAdapter = true, Moshi uses the
     * TransactionInformationAdapter_TransactionInformationJsonJsonAdapter class for this type
     * instead of reflection.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionInformationJson(
        val transactionType: TransactionType,
        val referenceNumber: String,
        val authCode: String,
        val responseCode: String,
        val isoCode: String,
        val message: String,
        val issuerName: String?,
        val issuerConfirmation: String?,
    )
}
