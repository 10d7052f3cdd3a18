/*
 * Turns the common view model's camera movement callback into an RxJava source that emits each
 * value, cast to T, to every subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MoveCameraSource<T : Any>(
    private val model: OrderTrackerViewModel
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        model.moveCamera { emitter.onNext(it as T) }
    }
}
