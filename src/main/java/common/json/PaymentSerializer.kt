/*
 * Builds the JSON forms from domain models, the reverse of toModel. A payment is copied field by
 * field, and each of its transactions goes through the transaction mapper one at a time.
 */
package common.json

import common.model.Payment
import common.model.TransactionInformation

/**
 * A null avs stays null. Otherwise its two destructured parts, address match and postal code
 * match, become an AvsJson.
 */
fun TransactionInformationJson.Companion.from(model: TransactionInformation): TransactionInformationJson =
    TransactionInformationJson(
        model.type,
        model.referenceNumber,
        model.authCode,
        model.responseCode,
        model.isoCode,
        model.message,
        model.issuerName,
        model.issuerConfirmation,
        model.avs?.let { (addressMatch, postalCodeMatch) ->
            AvsJson(addressMatch, postalCodeMatch)
        },
        model.cvdResultCode,
        model.cvdResultCodeReason
    )


/**
 * Status and type are written as their enum constant names.
 */
fun PaymentJson.Companion.from(model: Payment): PaymentJson = PaymentJson(
    model.id,
    model.status.name,
    model.type.name,
    model.amount,
    model.processedTime,
    model.transactionInformation.map { TransactionInformationJson.from(it) },
    model.payeeId,
    model.paidByApplePay,
    model.paidByAndroidPay
)
