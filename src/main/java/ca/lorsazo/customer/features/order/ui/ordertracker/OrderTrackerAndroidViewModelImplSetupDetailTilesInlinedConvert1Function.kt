/*
 * Callback that pushes each value it receives straight to the wrapped emitter as onNext, then
 * returns Unit.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetupDetailTilesInlinedConvert1Function<T>(private val receiver: ObservableEmitter<T>) : Function1<T, kotlin.Unit> {
  override fun invoke(p1: T) {
    receiver.onNext(p1)
  }
}
