/*
 * Packs the latest order type, first-reload flag, id and address into a Tuple4 in argument order.
 * R is an unchecked cast.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple4
import io.reactivex.functions.Function4

class CombineLatestTuple4<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    override fun apply(
        orderType: T1,
        isFirstReload: T2,
        id: T3,
        address: T4
    ): R =
        Tuple4(orderType, isFirstReload, id, address) as R
}
