/*
 * Tests whether a saved or temporary card, held as an Either, has the selected id.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either

import ca.lorsazo.customer.model.CreditCard

class EitherCardIdPredicate(private val selectedId: String) : (Either<CreditCard, CreditCardTemp>) -> Boolean {
  override fun invoke(card: Either<CreditCard, CreditCardTemp>): Boolean {
    // Whichever side is present supplies the id, so both card kinds compare the same way.
    val id = card.fold(CreditCard::id, CreditCardTemp::id)
    return id == selectedId
  }
}
