/*
 * Adapts the view model's courier marker callback into an RxJava Observable, emitting every value
 * the callback receives wrapped as an Option.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.toOption
import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CourierMarkerSubscriber(private val model: OrderTrackerViewModel) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // toOption maps a null marker to None and anything else to Some, because RxJava refuses
        // null in onNext.
        model.courierMarker { emitter.onNext(it.toOption()) }
    }
}
