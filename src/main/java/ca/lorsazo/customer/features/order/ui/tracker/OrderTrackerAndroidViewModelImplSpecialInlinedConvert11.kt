/*
 * For each subscriber, registers a forwarding callback around its emitter with the view model's
 * updateCancelDialog. Every value that method delivers is emitted to that subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert11<T>(private val viewModel: OrderTrackerViewModel) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        val emitterCallback = OrderTrackerAndroidViewModelImplSpecialInlinedConvert11Emitter(it)
        viewModel.updateCancelDialog(emitterCallback)
    }
}
