/*
 * Turns navigateTo into an Observable source: every subscription passes the OrderTrackerViewModel
 * a fresh callback bound to its own emitter, so each delivered navigation value reaches that
 * subscriber.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetupNavigationInlinedConvert4<T>(private val receiver: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
  override fun subscribe(emitter: ObservableEmitter<T>) {
    receiver.navigateTo(OrderTrackerAndroidViewModelImplSetupNavigationInlinedConvert4Function(
        emitter))
  }
}
