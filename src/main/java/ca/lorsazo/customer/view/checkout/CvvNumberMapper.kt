/*
 * Pairs a saved or temporary card with the CVV held in its row, found by matching the card's id
 * against each row's referenceId.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.toOption
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.model.CreditCard

import io.reactivex.functions.Function

object CvvNumberMapper :
  Function<Pair<Either<CreditCard, CreditCardTemp>, List<PaymentCreditCardRow>>, Pair<Either<CreditCard, CreditCardTemp>, Option<String>>> {
  override fun apply(
    pair: Pair<Either<CreditCard,
      CreditCardTemp>, List<PaymentCreditCardRow>>
  ): Pair<Either<CreditCard, CreditCardTemp>, Option<String>> {
    val (card, cards) = pair
    // The input card is returned unchanged. The CVV side is None when no row matches or the
    // matched row holds no cvvNumber.
    return card to card.fold(CreditCard::id, CreditCardTemp::id)
      .toOption()
      .flatMap { cardId -> cards.firstOption(CvvCardIdPredicate(cardId)) }
      .flatMap { creditCardEditRow -> creditCardEditRow.cvvNumber }
  }
}
