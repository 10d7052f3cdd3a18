/*
 * Pushes each Finished value to an emitter typed Any, so finish events can share one stream with
 * values of other types.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.Finished
import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupFinishActions11(private val receiver: ObservableEmitter<kotlin.Any>)  :
    Function1<Finished, kotlin.Unit> {
  override fun invoke(p0: Finished) {
    receiver.onNext(p0)
  }
}
