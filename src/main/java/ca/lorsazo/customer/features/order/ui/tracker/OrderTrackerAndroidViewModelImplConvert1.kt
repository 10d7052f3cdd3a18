/*
 * On subscribe, gives callback a listener that passes every value it receives to the subscriber's
 * emitter through onNext.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplConvert1<T : Any>(private val callback: ((T) -> Unit) -> Unit) : ObservableOnSubscribe<T> {
    override fun subscribe(it: ObservableEmitter<T>) {
        callback { t -> it.onNext(t) }
    }
}
