/*
 * Packs four incoming values into an arrow Tuple4, in order: a query String, two Booleans and a
 * nullable OrderType. This order must match how the search-event mapper reads the tuple.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Tuple4

import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.functions.Function4

private class SearchViewModelImplCombineLatest<T1, T2, T3, T4, R> :
    Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any): R & Any =
            Tuple4(t1 as String?, t2 as Boolean?, t3 as Boolean?, t4 as OrderType?) as (R & Any)

}
