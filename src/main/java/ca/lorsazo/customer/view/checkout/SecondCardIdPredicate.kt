/*
 * Matches a card row whose referenceId equals the id being newly selected.
 */
package ca.lorsazo.customer.view.checkout

class SecondCardIdPredicate(private val selectedId: String) : (PaymentCreditCardRow) -> Boolean {
  override fun invoke(card: PaymentCreditCardRow): Boolean = card.referenceId == selectedId
}
