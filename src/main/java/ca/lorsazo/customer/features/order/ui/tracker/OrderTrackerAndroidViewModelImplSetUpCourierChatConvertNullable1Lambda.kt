/*
 * Wraps each nullable value with toOption before emitting it, because RxJava 2 does not accept
 * null items in onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.toOption
import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetUpCourierChatConvertNullable1Lambda(private val `$emitter`: ObservableEmitter<Any>) : (Any?) -> Unit {
	override fun invoke(p0: Any?) = `$emitter`.onNext(p0.toOption())

}
