/*
 * Chooses the credit card tab state from pending messages and whether adding a card is selected.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

import kotlin.Pair

internal object CreditCardTabStateMapper :
    Function<Pair<List<PaymentModalMessage>, Boolean>, PaymentCreditCardState> {
    override fun apply(it: Pair<List<PaymentModalMessage>, Boolean>): PaymentCreditCardState {
        val (messages, isAddSelected) = it
        // Messages win over the add flag: (non-empty list, true) gives MESSAGE, and only ([],
        // true) gives ADD_NEW.
        return if (messages.isNotEmpty()) {
            PaymentCreditCardState.MESSAGE
        } else {
            if (isAddSelected) PaymentCreditCardState.ADD_NEW else PaymentCreditCardState.SELECT
        }
    }
}
