/*
 * Turns the common view model's connection error dialog callback into an RxJava source that emits
 * each value, cast to T, to every subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ConnectionErrorDialogSource<T : Any>(
    private val model: OrderTrackerViewModel
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        model.showConnectionErrorDialog { emitter.onNext(it as T) }
    }
}
