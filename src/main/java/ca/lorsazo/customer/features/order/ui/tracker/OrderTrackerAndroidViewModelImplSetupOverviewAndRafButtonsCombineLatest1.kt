/*
 * RxJava BiFunction that pairs two Booleans into an arrow Tuple2, keeping argument order. For
 * example, apply(true, false) gives Tuple2(true, false).
 */
package ca.lorsazo.customer.features.order.ui.tracker

import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class OrderTrackerAndroidViewModelImplSetupOverviewAndRafButtonsCombineLatest1<T1, T2, R> :
    BiFunction<Boolean, Boolean, Tuple2<Boolean, Boolean>> {
    override fun apply(d1: Boolean, d2: Boolean): Tuple2<Boolean, Boolean> {
        return Tuple2(d1, d2)
    }
}
