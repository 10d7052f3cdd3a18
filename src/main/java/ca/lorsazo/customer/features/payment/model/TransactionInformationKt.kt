/*
 * Converts a legacy TransactionInformation back into the Parcelable data class by copying all
 * eight properties; the JvmName lets Java callers call it as
 * TransactionInformationKt.toKt(legacy).
 */
@file:JvmName("TransactionInformationKt")

package ca.lorsazo.customer.features.payment.model

fun ca.lorsazo.customer.features.payment.model.legacy.TransactionInformation.toKt(): TransactionInformation {
    return TransactionInformation(
        transactionType = transactionType,
        referenceNumber = referenceNumber,
        authCode = authCode,
        responseCode = responseCode,
        isoCode = isoCode,
        message = message,
        issuerName = issuerName,
        issuerConfirmation = issuerConfirmation,
    )
}
