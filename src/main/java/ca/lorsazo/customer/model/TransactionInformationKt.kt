/*
 * Converts the legacy Java TransactionInformation into the Kotlin model. The transaction type is
 * matched by constant name, so a Java name with no Kotlin counterpart makes valueOf throw. Null
 * issuer fields become None.
 */
@file:JvmName("TransactionInformationKt")

package ca.lorsazo.customer.model

import arrow.core.toOption
import ca.lorsazo.customer.payment.api.model.legacy.TransactionInformation as JTransactionInformation

fun JTransactionInformation.toKt(): TransactionInformation = TransactionInformation(
    transactionType = TransactionType.valueOf(transactionType.name),
    referenceNumber = referenceNumber,
    authCode = authCode,
    responseCode = responseCode,
    isoCode = isoCode,
    message = message,
    issuerName = issuerName.toOption(),
    issuerConfirmation = issuerConfirmation.toOption()
)
