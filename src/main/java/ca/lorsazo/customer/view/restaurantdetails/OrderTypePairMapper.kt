/*
 * Pairs each network result, whether a NetworkError or a restaurant with its menu, with the order
 * type fixed at construction. Downstream code can then tell which order type a response belongs
 * to.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Either

import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantWithMenu

import io.reactivex.functions.Function

import kotlin.Pair

internal class OrderTypePairMapper(
    private val orderType: OrderType
) : Function<Either<NetworkError, RestaurantWithMenu>, Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>> {
    override fun apply(it: Either<NetworkError, RestaurantWithMenu>) = it to orderType
}
