/*
 * Given an id and a list of saved or temporary cards, finds the first card carrying that id.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.model.CreditCard

import io.reactivex.functions.Function

object FirstCardForIdMapper :
  Function<Tuple2<String, List<Either<CreditCard, CreditCardTemp>>>, Option<Either<CreditCard, CreditCardTemp>>> {
  override fun apply(
    tuple: Tuple2<String, List<Either<CreditCard,
      CreditCardTemp>>>
  ): Option<Either<CreditCard, CreditCardTemp>> {
    val (id, cards) = tuple
    // Yields None when the list is empty or no card matches. With duplicate ids, only the earliest
    // card is returned.
    return cards.firstOption(EitherCardIdPredicate(id))
  }
}
