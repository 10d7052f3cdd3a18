/*
 * Relays every Boolean given to invoke into the wrapped ObservableEmitter with onNext. This
 * bridges a Boolean callback into an Observable stream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtonsIsRafExpandedEmitter(receiver: ObservableEmitter<Boolean>) :
    Function1<Boolean, Unit> {
    private val receiver: ObservableEmitter<Boolean>
    override fun invoke(p1: Boolean) {
        receiver.onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
