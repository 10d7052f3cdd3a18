/*
 * Pushes every value given to invoke into the wrapped emitter. Because the stored emitter is
 * ObservableEmitter<*>, it must be cast to ObservableEmitter<Any> before onNext can take a value.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert11Emitter(receiver: ObservableEmitter<*>) :
    Function1<Any, Unit> {
    private val receiver: ObservableEmitter<*>
    override fun invoke(p1: Any) {
        @Suppress("UNCHECKED_CAST")
        (receiver as ObservableEmitter<Any>).onNext(p1)
    }

    init {
        this.receiver = receiver
    }
}
