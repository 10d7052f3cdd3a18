/*
 * Combines four values into a Tuple3 of coordinates, order type and Either, and ignores the first
 * value. The argument casts throw ClassCastException if a value has another type.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Either
import arrow.core.Tuple3
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function4

@Suppress("UNCHECKED_CAST")
class RestaurantDetailsCombineLatest<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    override fun apply(
        unit: T1,
        coordinates: T2,
        orderType: T3,
        either: T4
    ): R {
        return Tuple3(coordinates as Coordinates, orderType as OrderType, either as Either<*, *>) as R
    }
}
