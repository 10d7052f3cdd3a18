/*
 * Chooses the credit card tab state from the card list and a selected-card flag.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object TabCreditCardStateMapper : (Pair<List<*>, Boolean>) -> PaymentCreditCardState {
    override fun invoke(
            pair: Pair<List<*>, Boolean>
    ): PaymentCreditCardState {
        val creditCards: List<*> = pair.first
        val hasSelectedCard: Boolean = pair.second
        return when {
            // A non-empty list yields MESSAGE whatever the flag; with an empty list, true gives
            // ADD_NEW and false gives SELECT.
            !creditCards.isEmpty() -> PaymentCreditCardState.MESSAGE
            hasSelectedCard -> PaymentCreditCardState.ADD_NEW
            else -> PaymentCreditCardState.SELECT
        }
    }
}
