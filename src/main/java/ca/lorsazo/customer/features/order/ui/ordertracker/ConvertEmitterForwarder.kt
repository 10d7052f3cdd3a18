/*
 * Pushes every value it is invoked with into the wrapped emitter via onNext.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

public class ConvertEmitterForwarder(private val emitter: ObservableEmitter<Any>) : (Any) -> Unit {
    override fun invoke(i: Any) {
        emitter.onNext(i)
    }
}
