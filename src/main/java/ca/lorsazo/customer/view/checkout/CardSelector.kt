/*
 * Marks a card row as selected by passing true to card.selected.
 */
package ca.lorsazo.customer.view.checkout

object CardSelector : (PaymentCreditCardRow) -> Unit {
  override fun invoke(card: PaymentCreditCardRow) {
    card.selected.accept(true)
  }
}
