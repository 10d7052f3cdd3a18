/*
 * Turns the common view model's restaurant marker callback into an RxJava source; each marker is
 * wrapped in an Option, so null becomes None, then cast to T.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.toOption
import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class RestaurantMarkerSource<T : Any>(
    private val model: OrderTrackerViewModel
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        model.restaurantMarker { emitter.onNext(it.toOption() as T) }
    }
}
