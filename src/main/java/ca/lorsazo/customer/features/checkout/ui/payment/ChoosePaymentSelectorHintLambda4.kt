/*
 * Predicate that is true when a CreditCard's id equals the cardId held in the captured payment
 * params.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.payment.api.model.CreditCard

private class ChoosePaymentSelectorHintLambda4(
    private val cardDetail: OrderPaymentParams,
) : Function1<CreditCard, Boolean> {
    /**
     * The cast requires cardDetail to be a SavedCreditCardOrderPaymentParams; any other subtype
     * throws ClassCastException on each call.
     */
    override fun invoke(it: CreditCard): Boolean = it.id == (cardDetail as SavedCreditCardOrderPaymentParams).cardId
}
