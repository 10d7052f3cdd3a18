/*
 * Predicate that is true when a credit card row's referenceId equals the card id given at
 * construction.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal class CardIdMatcher(private val cardId: String) : (PaymentCreditCardRow) -> Boolean {
    override fun invoke(row: PaymentCreditCardRow) = row.referenceId == cardId
}
