/*
 * Forwards each Boolean it is invoked with to the wrapped emitter's onNext.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

internal class NonDelcoEmitterForwarder(private val emitter: ObservableEmitter<Boolean>) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        emitter.onNext(bool)
    }
}
