/*
 * An RxJava four-way combiner that packs an OrderType, a Boolean, an optional Address and a Tuple6
 * into one Tuple4.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple4
import arrow.core.Tuple6
import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function4

class RestaurantsViewModelImplCombineLatest6<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {
    /**
     * The Address cast allows null, and the Tuple6 cast checks only the tuple type, not its
     * elements.
     */
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any): R & Any =
        Tuple4(t1 as OrderType, t2 as Boolean, t3 as Address?,
            t4 as Tuple6<*, *, *, *, *, *>) as (R & Any)
}
