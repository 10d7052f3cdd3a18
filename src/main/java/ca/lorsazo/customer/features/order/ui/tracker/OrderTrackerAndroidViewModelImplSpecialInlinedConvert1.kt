/*
 * On every subscription, wraps that subscriber's emitter in a forwarding callback and registers it
 * with the view model's cardFlipState. Each value cardFlipState delivers then reaches that
 * subscriber.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import common.feature.orderTracker.view.OrderTrackerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplSpecialInlinedConvert1<T>(private val viewModel: OrderTrackerViewModel) :
    ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        val emitterCallback = OrderTrackerAndroidViewModelImplSpecialInlinedConvert1Emitter(it)
        viewModel.cardFlipState(emitterCallback)
    }
}
