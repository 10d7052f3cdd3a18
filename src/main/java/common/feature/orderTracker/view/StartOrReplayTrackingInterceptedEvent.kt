/*
 * Pushes each order tracker event into the view model's interceptedEvent stream by casting it to a
 * DefaultSubject, so that stream's subscribers receive it.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.subject.DefaultSubject

import common.feature.orderTracker.model.OrderTrackerEvent

import kotlin.Unit

internal class StartOrReplayTrackingInterceptedEvent(
        private val viewModel: OrderTrackerViewModelImpl
) : (OrderTrackerEvent) -> Unit {
    override fun invoke(orderTrackerEvent: OrderTrackerEvent) {
        (viewModel.interceptedEvent as DefaultSubject<OrderTrackerEvent>).onNext(orderTrackerEvent)
    }

}
