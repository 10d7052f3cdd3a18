/*
 * Forwards each value it is invoked with to the wrapped emitter through onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetupDetailTilesConvert1Function(private val `$receiver`: ObservableEmitter<Any>) : (Any) -> Unit {
	override fun invoke(p0: Any) = `$receiver`.onNext(p0)

}
