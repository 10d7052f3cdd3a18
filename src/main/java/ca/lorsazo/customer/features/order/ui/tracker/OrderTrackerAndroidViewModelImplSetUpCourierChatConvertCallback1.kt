/*
 * On each subscription, registers a no-argument callback with courierChatNewMessageAction. Each
 * call of that callback becomes one Unit event on the subscriber's stream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvertCallback1<T>(private val model: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
	override fun subscribe(it: ObservableEmitter<T>) = model.courierChatNewMessageAction(OrderTrackerAndroidViewModelImplSetUpCourierChatConvertCallback1Lambda(it as ObservableEmitter<Any>))
}
