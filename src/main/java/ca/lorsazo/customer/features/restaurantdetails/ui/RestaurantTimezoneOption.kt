/*
 * Takes the optional timezone from a paired restaurant details result; the order type in the pair
 * is ignored.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import kotlin.Pair

internal object RestaurantTimezoneOption : (Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>) -> Option<String> {
  override fun invoke(pair: Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>): Option<String> = when (val result = pair.first) {
    is Either.Right -> result.b.timezone.toOption()
    is Either.Left -> None
  }
}
