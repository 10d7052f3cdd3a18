/*
 * On each subscription, passes detailTile a function that forwards every value to that
 * subscriber's emitter. This turns the view model's callback into an Observable stream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetupDetailTilesConvert1<T>(private val model: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
	override fun subscribe(it: ObservableEmitter<T>) = model.detailTile(OrderTrackerAndroidViewModelImplSetupDetailTilesConvert1Function(it as ObservableEmitter<Any>))
}
