/*
 * Relays each callback value to the wrapped emitter's onNext. The star-projected field type blocks
 * that call, so the unchecked cast to ObservableEmitter<Any> comes first.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert1Emitter(receiver: ObservableEmitter<*>) :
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
