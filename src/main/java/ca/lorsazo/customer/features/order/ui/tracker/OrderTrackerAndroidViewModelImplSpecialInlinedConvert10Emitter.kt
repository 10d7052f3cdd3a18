/*
 * Forwards any value received to the wrapped emitter. The emitter's element type is a star
 * projection, so onNext would accept nothing without the unchecked cast to ObservableEmitter<Any>.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert10Emitter(receiver: ObservableEmitter<*>) :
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
