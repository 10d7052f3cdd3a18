/*
 * Matches a card row whose referenceId equals the id derived from the payment parameters.
 */
package ca.lorsazo.customer.view.checkout

class SelectedCardPredicate(private val selectedId: String) : (PaymentCreditCardRow) -> Boolean {
  override fun invoke(creditCard: PaymentCreditCardRow): Boolean =
    creditCard.referenceId == selectedId
}
