package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OrderTrackerAndroidViewModelImplConvert1<T>(private val callback: (function : (T) -> Unit) -> Unit)  :
    ObservableOnSubscribe<T> {
    // The reified convert can only run inlined; calling this copy directly fails.
    override fun subscribe(p0: ObservableEmitter<T>) {
        // RxJava's create catches this throw from subscribe and passes it to the observer as
        // onError.
        throw UnsupportedOperationException()
    }
}
