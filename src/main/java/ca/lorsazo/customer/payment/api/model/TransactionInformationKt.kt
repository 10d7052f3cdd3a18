/*
 * Converts the legacy TransactionInformation into the Kotlin data class field by field, undoing
 * toJava. Java callers reach it as a static method of class TransactionInformationKt.
 */
@file:JvmName("TransactionInformationKt")

package ca.lorsazo.customer.payment.api.model

fun ca.lorsazo.customer.payment.api.model.legacy.TransactionInformation.toKt() = TransactionInformation(
    transactionType = transactionType,
    referenceNumber = referenceNumber,
    authCode = authCode,
    responseCode = responseCode,
    isoCode = isoCode,
    message = message,
    issuerName = issuerName,
    issuerConfirmation = issuerConfirmation
)
