/*
 * Pushes each value it is invoked with straight into the wrapped emitter through onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvert1Function(private val `$receiver`: ObservableEmitter<Any>) : (Any) -> Unit {
	override fun invoke(p0: Any) = `$receiver`.onNext(p0)

}
