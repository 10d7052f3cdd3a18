/*
 * Turns the view model's extra-steps banner callback into an RxJava Observable source, emitting
 * each value the callback receives to the subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class MppDialogVisibilityObservable<T>(private val viewModel: OrderTrackerViewModel):ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        viewModel.shouldShowExtraStepsBanner(emitter::onNext)
    }
}
