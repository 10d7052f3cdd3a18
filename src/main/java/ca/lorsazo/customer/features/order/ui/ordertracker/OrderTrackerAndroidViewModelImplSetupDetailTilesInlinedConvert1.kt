/*
 * Bridges the OrderTrackerViewModel's detailTile callback to an Observable: each subscription
 * gives detailTile a new callback bound to that subscriber's emitter, so each delivered value
 * becomes an onNext.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetupDetailTilesInlinedConvert1<T>(private val receiver: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
  override fun subscribe(emitter: ObservableEmitter<T>) {
    receiver.detailTile(OrderTrackerAndroidViewModelImplSetupDetailTilesInlinedConvert1Function(
        emitter))
  }
}
