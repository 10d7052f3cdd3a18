/*
 * Works out which card row the current order payment parameters point at and returns that row's
 * referenceId. Returns None when there are no parameters or no row matches.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.getOrElse

import ca.lorsazo.customer.model.parameters.CreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.model.parameters.SavedCreditCardOrderPaymentParams

import io.reactivex.functions.Function

object SelectedCardIdMapper : Function<Pair<List<PaymentCreditCardRow>,
  Option<OrderPaymentParams>>, Option<String>> {
  override fun apply(
    pair: Pair<List<PaymentCreditCardRow>,
      Option<OrderPaymentParams>>
  ): Option<String> {
    val (cards, orderParams) = pair
    // Google Pay maps to its fixed id, a saved card to cardId, a new card to localId or the
    // default, and other types to a fallback.
    return orderParams.map { params ->
      val selectedId =
        when (params) {
          is GooglePayPaymentParam -> CheckoutPaymentViewModelImpl.googlePayId
          is SavedCreditCardOrderPaymentParams -> params.cardId
          is CreditCardOrderPaymentParams -> params.localId.getOrElse(DefaultSelectedId)
          else -> ""
        }
      // The id is only confirmed against the rows: for example, cardId "c1" gives Some("c1") only
      // if some row's referenceId is "c1".
      cards
        .firstOrNone(SelectedCardPredicate(selectedId))
        .map(PaymentCreditCardRow::referenceId)
    }.getOrElse(NoneFallback)
  }
}
