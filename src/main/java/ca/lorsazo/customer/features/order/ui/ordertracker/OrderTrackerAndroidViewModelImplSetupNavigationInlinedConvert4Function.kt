/*
 * Callback given to navigateTo; it forwards each value unchanged to its emitter through onNext and
 * returns Unit.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetupNavigationInlinedConvert4Function<T>(private val receiver: ObservableEmitter<T>) : Function1<T, kotlin.Unit> {
  override fun invoke(p1: T) {
    receiver.onNext(p1)
  }
}
