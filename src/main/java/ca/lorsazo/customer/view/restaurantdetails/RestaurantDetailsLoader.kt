/*
 * Turns a tuple of coordinates, order type and requested time into a network request for this
 * restaurant's details. ASAP passes through unchanged, and a concrete RequestTime is reduced to
 * epoch milliseconds. The resulting Single emits the Either result paired with the order type
 * through OrderTypePairMapper.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.extras.extensions.toEpochMilli
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.network.LegacyNetwork

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.Pair

internal class RestaurantDetailsLoader(
    private val network: LegacyNetwork,
    private val restaurantSummary: RestaurantSummary
) :
    Function<Tuple3<Coordinates, OrderType, Either<ASAP, RequestTime>>, Single<Pair<Either<NetworkError, RestaurantWithMenu>,
            OrderType>>> {

    override fun apply(tuple: Tuple3<Coordinates, OrderType, Either<ASAP, RequestTime>>): Single<Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>> {
        val coordinates = tuple.component1()
        val orderType = tuple.component2()
        // Left keeps the ASAP value as is, and Right keeps only the request's time, as epoch
        // milliseconds.
        val deliveryTime: Either<ASAP, Long> = tuple.component3().fold({ Either.Left(it) }, {
            Either.Right(
                it.time.toEpochMilli()
            )
        })
        // Arrow's toOption keeps only a Right, so a chosen time is sent as Some(millis) and ASAP
        // is sent as None.
        return network.getRestaurantDetails(restaurantSummary.id, orderType, coordinates, deliveryTime.toOption())
            .map(OrderTypePairMapper(orderType))
    }
}
