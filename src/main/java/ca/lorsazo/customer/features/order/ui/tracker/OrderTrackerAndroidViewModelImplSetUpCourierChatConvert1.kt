/*
 * On each subscription, registers a forwarding function with deliveryConditionsMetForChatFeature
 * on the view model. Every value the view model delivers through that function is then emitted to
 * that subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvert1<T>(private val model: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
	override fun subscribe(it: ObservableEmitter<T>) = model.deliveryConditionsMetForChatFeature(OrderTrackerAndroidViewModelImplSetUpCourierChatConvert1Function(it as ObservableEmitter<Any>))
}
