/*
 * Tags a restaurant details result, whether success or error, with the order type given at
 * construction, so the order type stays with the result even when the fetch failed.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import kotlin.Pair

internal class PairWithOrderType(private val orderType: OrderType) : (Either<NetworkError, RestaurantWithMenu>) -> Pair<Either<NetworkError, RestaurantWithMenu>, OrderType> {
  override fun invoke(result: Either<NetworkError, RestaurantWithMenu>): Pair<Either<NetworkError, RestaurantWithMenu>, OrderType> =
    Pair(result, orderType)
}
