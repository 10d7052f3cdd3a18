/*
 * Sends each received value on to the wrapped emitter. With an ObservableEmitter<*> field, onNext
 * is only callable after the unchecked cast to ObservableEmitter<Any>.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert2Emitter(receiver: ObservableEmitter<*>) :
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
