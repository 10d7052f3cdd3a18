/*
 * Lets through only selected ids other than the Google Pay id.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

object GooglePayFilter : Predicate<String> {
  override fun test(selectedId: String): Boolean =
    selectedId != CheckoutPaymentViewModelImpl.googlePayId
}
