/*
 * Forwards each Boolean handed to this callback to the wrapped ObservableEmitter as onNext. This
 * lets a callback-style source feed an Observable.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupNonDelcoAndHazardMessagesNonDelcoObsEmitter(receiver: ObservableEmitter<Boolean>) :
    Function1<Boolean, Unit> {
    private val receiver: ObservableEmitter<Boolean>
    override fun invoke(p1: Boolean) {
        receiver.onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
