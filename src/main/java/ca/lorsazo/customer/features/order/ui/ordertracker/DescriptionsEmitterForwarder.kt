/*
 * Forwards each pair of nullable descriptions to the wrapped emitter's onNext unchanged, with any
 * nulls left in place.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

import types.Tuple2

internal class DescriptionsEmitterForwarder(private val emitter: ObservableEmitter<Tuple2<String?, String?>>) :
    (Tuple2<String?, String?>) -> Unit {
    override fun invoke(descriptions: Tuple2<String?, String?>) {
        emitter.onNext(descriptions)
    }
}
