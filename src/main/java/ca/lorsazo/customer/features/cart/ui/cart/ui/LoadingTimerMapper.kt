/*
 * For each pair of cart and checkout loading flags, builds an inner observable whose timing runs
 * on the view model's scheduler.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

/** Re-emits the loading flags after 15 seconds while the cart or checkout is still loading. */
internal class LoadingTimerMapper(
    private val viewModel: CartViewModelImpl,
) : (Pair<Boolean, Boolean>) -> ObservableSource<Pair<Boolean, Boolean>> {
      override fun invoke(loadings: Pair<Boolean, Boolean>): ObservableSource<Pair<Boolean, Boolean>> {
          val (cartLoading, checkoutLoading) = loadings

          return if (cartLoading || checkoutLoading) {
              // The timer uses viewModel.scheduler, so the 15 seconds pass on that scheduler's
              // clock; it emits once and maps back to the flags captured here.
              Observable.timer(15, TimeUnit.SECONDS, viewModel.scheduler)
                  .map { Pair(cartLoading, checkoutLoading) }
          } else {
              // When neither flag is set, an empty source completes without emitting, so nothing
              // is re-emitted.
              Observable.empty()
          }
      }
}
