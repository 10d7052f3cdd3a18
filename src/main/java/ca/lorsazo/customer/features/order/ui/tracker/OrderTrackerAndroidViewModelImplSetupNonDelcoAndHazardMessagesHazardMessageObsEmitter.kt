/*
 * Adapts a callback that takes HazardMessage values into an RxJava source. Each message passed to
 * invoke is pushed to the wrapped ObservableEmitter with onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.model.HazardMessage
import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupNonDelcoAndHazardMessagesHazardMessageObsEmitter(receiver: ObservableEmitter<HazardMessage>) :
    Function1<HazardMessage, Unit> {
    private val receiver: ObservableEmitter<HazardMessage>
    override fun invoke(p1: HazardMessage) {
        receiver.onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
