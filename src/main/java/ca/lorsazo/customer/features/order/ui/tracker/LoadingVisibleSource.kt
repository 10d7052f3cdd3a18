/*
 * Turns the common view model's loading visibility callback into an RxJava source that emits each
 * value, cast to T, to every subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LoadingVisibleSource<T : Any>(
    private val model: OrderTrackerViewModel
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        model.isLoadingVisible { emitter.onNext(it as T) }
    }
}
