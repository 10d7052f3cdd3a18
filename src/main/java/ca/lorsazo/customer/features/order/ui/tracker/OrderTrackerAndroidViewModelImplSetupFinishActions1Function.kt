/*
 * Forwards each Finished value it receives to the wrapped emitter, so a callback can feed an
 * Observable stream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.model.Finished
import io.reactivex.ObservableEmitter

private class OrderTrackerAndroidViewModelImplSetupFinishActions1Function(private val `$receiver`: ObservableEmitter<Any>) : (Finished) -> Unit {
	override fun invoke(p0: Finished) = `$receiver`.onNext(p0)

}
