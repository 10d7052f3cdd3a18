/*
 * True only when credit cards are an accepted payment type, the card list is empty and the flag is
 * false. Any card present gives false.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple3
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes

internal object CreditCardEligibility : (Tuple3<AcceptedPaymentTypes, Boolean, List<*>>) -> Boolean {

    override fun invoke(tuple: Tuple3<AcceptedPaymentTypes, Boolean, List<*>>): Boolean {
        val (paymentTypes, flag, cards) = tuple
        return paymentTypes.creditCard && cards.isEmpty() && !flag
    }
}
