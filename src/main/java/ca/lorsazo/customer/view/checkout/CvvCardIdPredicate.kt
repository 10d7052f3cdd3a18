/*
 * Matches a card row whose referenceId equals the given card id.
 */
package ca.lorsazo.customer.view.checkout

class CvvCardIdPredicate(private val cardId: String) :
  (PaymentCreditCardRow) -> Boolean {
  override fun invoke(row: PaymentCreditCardRow) =
    row.referenceId == cardId
}
