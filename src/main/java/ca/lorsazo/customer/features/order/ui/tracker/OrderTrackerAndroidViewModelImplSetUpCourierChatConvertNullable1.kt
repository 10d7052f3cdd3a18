/*
 * On each subscription, registers a callback with courierName that emits every value it receives,
 * wrapped as an Option so that a null value can still travel through the stream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvertNullable1<T>(private val model: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
	override fun subscribe(emitter: ObservableEmitter<T>) = model.courierName(OrderTrackerAndroidViewModelImplSetUpCourierChatConvertNullable1Lambda(emitter as ObservableEmitter<Any>))
}
