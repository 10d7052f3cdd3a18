/*
 * Forwards each types.Tuple2 it receives, with elements of any type, to the wrapped emitter as
 * onNext. Checking the element types is left to later casts downstream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter
import types.Tuple2

internal class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtonsDescriptionsEmitter(receiver: ObservableEmitter<Tuple2<*, *>>) :
    Function1<Tuple2<*, *>, Unit> {
    private val receiver: ObservableEmitter<Tuple2<*, *>>
    override fun invoke(p1: Tuple2<*, *>) {
        receiver.onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
