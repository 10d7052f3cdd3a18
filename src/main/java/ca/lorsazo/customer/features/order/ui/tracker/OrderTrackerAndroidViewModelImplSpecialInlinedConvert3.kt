/*
 * Per subscription, registers a callback with the view model's courierExtraSteps that forwards
 * each value to that subscriber's emitter. The Observable therefore emits whatever
 * courierExtraSteps delivers.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert3<T>(private val viewModel: OrderTrackerViewModel) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        val emitterCallback = OrderTrackerAndroidViewModelImplSpecialInlinedConvert3Emitter(it)
        viewModel.courierExtraSteps(emitterCallback)
    }
}
