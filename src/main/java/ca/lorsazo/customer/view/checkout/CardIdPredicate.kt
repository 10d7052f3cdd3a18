/*
 * Matches a card row whose referenceId equals the previously selected id.
 */
package ca.lorsazo.customer.view.checkout

class CardIdPredicate(private val selectedId: String) : (PaymentCreditCardRow) -> Boolean {
  override fun invoke(card: PaymentCreditCardRow): Boolean = card.referenceId == selectedId
}
