/*
 * Turns an order type and an enabled flag into a source suited to flatMap: one item when enabled,
 * otherwise an empty source that completes without emitting, so updates arriving while disabled
 * are dropped.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OrderTypeWhenEnabled : (Pair<OrderType, Boolean>) -> ObservableSource<OrderType> {
  override operator fun invoke(pair: Pair<OrderType, Boolean>): ObservableSource<OrderType> {
    val (orderType, isEnabled) = pair
    return if (isEnabled) Observable.just(orderType) else Observable.empty()
  }
}
