/*
 * Rx four-way combiner that drops the leading Unit trigger and packs the coordinates, order type
 * and restaurant result into one Tuple3, in that order.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.features.address.model.Coordinates
import ca.lorsazo.customer.features.order.model.OrderType

import io.reactivex.functions.Function4

import kotlin.Unit

internal class CoordinatesOrderTypeCombiner :
    Function4<Unit, Coordinates, OrderType, Either<*, *>, Tuple3<Coordinates, OrderType, Either<*, *>>> {
    override fun apply(
        u: Unit,
        coords: Coordinates,
        orderType: OrderType,
        eitherRestaurant: Either<*, *>
    ): Tuple3<Coordinates, OrderType, Either<*, *>> {
        // The restaurant result passes through unchanged, whichever side it holds.
        return Tuple3(coords, orderType, eitherRestaurant)
    }
}
