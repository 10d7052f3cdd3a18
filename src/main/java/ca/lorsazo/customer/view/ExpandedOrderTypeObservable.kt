/*
 * Turns an order type and a flag into a stream that emits the type only when the flag is true.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import io.reactivex.Observable

private object ExpandedOrderTypeObservable : io.reactivex.functions.Function<Pair<OrderType, Boolean>, Observable<OrderType>> {

    override fun apply(result: Pair<OrderType, Boolean>) = if (result.second) {
        Observable.just(result.first)
    } else {
        // A false flag gives an empty stream, so a flatMap using this drops that pair.
        Observable.empty()
    }
}
