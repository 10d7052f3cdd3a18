/*
 * Passes every value it is invoked with directly to the wrapped emitter's onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSetupMPPDialogVisibilityConvert1Function(private val `$receiver`: ObservableEmitter<Any>) : (Any) -> Unit {
	override fun invoke(p0: Any) = `$receiver`.onNext(p0)

}
