/*
 * Adapts the view model's restaurant marker callback into an RxJava Observable, emitting every
 * value the callback receives wrapped as an Option.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.toOption
import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class RestaurantMarkerSubscriber(private val model: OrderTrackerViewModel) :
    ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The emitter only gets onNext calls here, so subscribers see no completion or error from
        // this source.
        model.restaurantMarker { emitter.onNext(it.toOption()) }
    }
}
