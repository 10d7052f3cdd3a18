/*
 * Marks a card row as unselected by passing false to card.selected.
 */
package ca.lorsazo.customer.view.checkout

object CardDeselector : (PaymentCreditCardRow) -> Unit {
  override fun invoke(card: PaymentCreditCardRow) {
    card.selected.accept(false)
  }
}
