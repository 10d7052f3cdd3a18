/*
 * Turns the current payment parameters into the referenceId of a row in the card list, or None.
 * The candidate id is googlePayId for Google Pay, cardId for a saved card, and localId for a new
 * card. The id is kept only if some row has that referenceId.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams

internal object ListCreditCardSelector : (Pair<List<PaymentCreditCardRow>, Option<OrderPaymentParams>>) -> Option<String?> {
    override operator fun invoke(pair: Pair<List<PaymentCreditCardRow>, Option<OrderPaymentParams>>): Option<String?> {
        val (rows, params) = pair

        // None params stay None, and the when is never evaluated.
        return params.map { params ->
            when (params) {
                is GooglePayPaymentParam -> CheckoutPaymentViewModelImpl.googlePayId
                is SavedCreditCardOrderPaymentParams -> params.cardId
                is CreditCardOrderPaymentParams -> params.localId.fold({ "" }, { it })
                else -> ""
            }
        }.flatMap { id ->
            rows.firstOrNull { it.referenceId == id }.toOption()
        }.map { it.referenceId }
    }

}
