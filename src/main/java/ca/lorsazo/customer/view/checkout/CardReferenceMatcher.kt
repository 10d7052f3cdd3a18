/*
 * Matches a card row whose referenceId equals the id given at construction.
 */
package ca.lorsazo.customer.view.checkout

class CardReferenceMatcher(private val id: String) : (PaymentCreditCardRow) -> Boolean {
    override fun invoke(it: PaymentCreditCardRow) = it.referenceId == id
}
