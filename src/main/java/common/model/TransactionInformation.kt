/*
 * Groups a transaction's reference, auth and response codes and message; the issuer, Avs and CVD
 * fields are nullable.
 */
package common.model

data class TransactionInformation(
    val type: String,
    val referenceNumber: String,
    val authCode: String,
    val responseCode: String,
    val isoCode: String,
    val message: String,
    val issuerName: String?,
    val issuerConfirmation: String?,
    val avs: Avs?,
    val cvdResultCode: Char?,
    val cvdResultCodeReason: String?
)
