/*
 * Converts between the card models of the payment layer and those of partners and offers. Entered
 * card details become order payment params for tokenizing. A tokenize result becomes an eligible
 * card, and a tokenize error becomes a tokenization error.
 */
package ca.lorsazo.customer.features.partnersandoffers.provider

import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardTokenizedOrderPaymentParams
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.TokenizationError
import ca.lorsazo.customer.payment.api.model.TokenizeError

/**
 * The when is the return value, so it needs a branch for each TokenizeError variant. UnknownError
 * maps straight across.
 */
fun TokenizeError.toMappedError(): TokenizationError {
    return when (this) {
        TokenizeError.UnknownError -> TokenizationError.UnknownError
    }
}

/**
 * The token, masked number, BIN, reference id and fingerprint come from the nested
 * creditCardToken, while cardType is passed through from the params.
 */
fun CreditCardTokenizedOrderPaymentParams.toOutputModel(): EligibleCard {
    return EligibleCard(
        // No logo and an empty id: the tokenize response does not carry them, nor a tenant
        logoDrawableId = 0,
        cardId = "",
        cardType = cardType,
        token = creditCardToken.token,
        maskedCardNumber = creditCardToken.maskedCardNumber,
        bin = creditCardToken.binNumber,
        tokenizerReferenceId = creditCardToken.tokenizerReferenceId.toString(),
        tenantId = null,
        fingerprint = creditCardToken.fingerprint
    )
}

/**
 * This mapping always asks to save the card and leaves cardType empty. The billing address is
 * built from the postcode alone.
 */
fun CardDetails.toModel(): CreditCardOrderPaymentParams {
    return CreditCardOrderPaymentParams(
        cardNumber = cardNumber,
        cardType = "",
        expiryYear = expiryYear.toInt(),
        expiryMonth = expiryMonth.toInt(),
        cvv = cvv.toString(),
        saveCard = true,
        billingAddress = toAddress(postCode),
    )
}

/**
 * A null postCode gives the address "Address from null" through string interpolation, while
 * postalCode becomes empty.
 */
fun toAddress(postCode: String?): BillingAddress {
    return BillingAddress(
        address = "Address from $postCode",
        postalCode = postCode.orEmpty(),
    )
}
