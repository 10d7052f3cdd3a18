/*
 * Applies a selection change to card rows. The first row matching the previous id gets selected
 * false, then the first row matching the current id gets selected true.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.firstOrNone

import ca.lorsazo.customer.extras.extensions.ifPresent

import io.reactivex.functions.Consumer

// Deselects the row of the previous id and selects the row of the current id.
object CardSelectionConsumer :
  Consumer<Pair<Tuple2<Option<Option<String>>, Option<String>>, List<PaymentCreditCardRow>>> {
  override fun accept(
    pair: Pair<Tuple2<Option<Option<String>>, Option<String>>,
      List<PaymentCreditCardRow>>
  ) {
    val (ids, cards) = pair
    val (deselectedId, selectedId) = ids
    // Both option layers must hold a value before any search runs. Deselecting first means a row
    // named by both ids ends up selected.
    deselectedId
      .flatMap { previous -> previous.flatMap { value -> cards.firstOrNone(CardIdPredicate(value)) } }
      .ifPresent(CardDeselector)
    selectedId
      .flatMap { value -> cards.firstOrNone(SecondCardIdPredicate(value)) }
      .ifPresent(CardSelector)
  }
}
