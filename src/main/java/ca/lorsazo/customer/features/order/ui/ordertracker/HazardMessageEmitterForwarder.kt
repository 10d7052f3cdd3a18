/*
 * Forwards each HazardMessage to the wrapped emitter's onNext unchanged; it only calls onNext,
 * never onComplete or onError.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.HazardMessage

import io.reactivex.ObservableEmitter

internal class HazardMessageEmitterForwarder(private val emitter: ObservableEmitter<HazardMessage>) :
    (HazardMessage) -> Unit {
    override fun invoke(message: HazardMessage) {
        emitter.onNext(message)
    }
}
