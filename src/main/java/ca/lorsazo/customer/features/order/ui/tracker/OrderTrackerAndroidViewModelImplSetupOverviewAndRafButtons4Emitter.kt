/*
 * Callback that pushes every Boolean it receives to the wrapped emitter through onNext. It never
 * completes the stream or sends an error to it.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtons4Emitter(receiver: ObservableEmitter<Boolean>) :
    Function1<Boolean, Unit> {
    private val receiver: ObservableEmitter<Boolean>
    override fun invoke(p1: Boolean) {
        receiver.onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
