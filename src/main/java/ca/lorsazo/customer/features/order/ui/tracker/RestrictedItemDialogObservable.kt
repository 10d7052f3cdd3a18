/*
 * Bridges the view model's restricted-item-dialog callback into an RxJava Observable source,
 * emitting each value the callback receives to the subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class RestrictedItemDialogObservable<T>(private val viewModel: OrderTrackerViewModel) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        viewModel.showRestrictedItemDialog(emitter::onNext)
    }

}
