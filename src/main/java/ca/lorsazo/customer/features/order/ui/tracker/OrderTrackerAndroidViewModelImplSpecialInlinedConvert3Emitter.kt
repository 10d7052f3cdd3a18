/*
 * Forwards each value it gets to the wrapped emitter. The field's star-projected type forces an
 * unchecked cast to ObservableEmitter<Any> before onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert3Emitter(receiver: ObservableEmitter<*>) :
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
