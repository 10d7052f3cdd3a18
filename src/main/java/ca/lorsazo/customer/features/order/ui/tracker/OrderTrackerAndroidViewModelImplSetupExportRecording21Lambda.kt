/*
 * Emits each non-null string to the wrapped emitter and drops null inputs, so the stream never
 * sees null.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

private class OrderTrackerAndroidViewModelImplSetupExportRecording21Lambda(private val `$emitter`: ObservableEmitter<kotlin.String>) : (kotlin.String?) -> Unit {
	override fun invoke(p0: kotlin.String?) {
		p0?.let(`$emitter`::onNext)
	}

}
