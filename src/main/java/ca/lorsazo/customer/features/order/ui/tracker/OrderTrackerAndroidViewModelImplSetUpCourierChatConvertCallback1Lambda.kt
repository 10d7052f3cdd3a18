/*
 * Each invocation emits a single Unit, so subscribers get a signal that carries no payload.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvertCallback1Lambda(private val `$emitter`: ObservableEmitter<Any>) : () -> Unit {
	override fun invoke() = `$emitter`.onNext(Unit)

}
