/*
 * Tracks whether the order parameters panel is closed, derived from visibility calls. Each
 * visibility value is inverted and forwarded into a behavior relay that starts at false, so new
 * subscribers get the latest closed state at once.
 */
package ca.lorsazo.customer.features.order.data

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

internal class OrderParamServiceImpl(
    disposable: CompositeDisposable,
) : OrderParamsService {

    private val isOrderParamClosedRelay = BehaviorRelay.createDefault(false)
    private val orderParamVisibilityRelay = PublishRelay.create<Boolean>()

    init {
        // The passed disposable owns this forwarding, and disposing it stops visibility calls from
        // changing the closed state.
        disposable += orderParamVisibilityRelay
            .map { !it }
            .subscribe(isOrderParamClosedRelay)
    }

    override fun isOrderParamClosed(): Observable<Boolean> = isOrderParamClosedRelay

    override fun setOrderParamVisibility(visibility: Boolean) = orderParamVisibilityRelay.accept(visibility)
}
