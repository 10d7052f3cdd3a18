/*
 * Adapts the view model's customer marker callback into an RxJava Observable, emitting every value
 * the callback receives wrapped as an Option.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.toOption
import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CustomerMarkerSubscriber(
    private val model: OrderTrackerViewModel
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Wrapping lets a missing customer marker pass downstream as None instead of a null, which
        // onNext would reject.
        model.customerMarker { emitter.onNext(it.toOption()) }
    }
}
