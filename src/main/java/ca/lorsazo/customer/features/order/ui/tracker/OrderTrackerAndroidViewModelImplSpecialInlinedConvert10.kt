/*
 * Each time a subscriber arrives, its emitter is wrapped in a forwarding callback and passed to
 * the view model's shareOrderTracker. Whatever shareOrderTracker sends through it is emitted
 * downstream.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert10<T>(private val viewModel: OrderTrackerViewModel) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        val emitterCallback = OrderTrackerAndroidViewModelImplSpecialInlinedConvert10Emitter(it)
        viewModel.shareOrderTracker(emitterCallback)
    }
}
