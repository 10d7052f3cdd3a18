package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.Function3

/**
 * Combines three samples of state related to the restaurants into one parameter instance, which can
 * be used to fetch restaurants and as a restaurant cache key.
 *
 * @see RestaurantsSearchParameters
 */
class RestaurantSearchParametersCombiner :
    Function3<Coordinates, Either<ASAP, RequestedTime>, OrderType, RestaurantsSearchParameters> {

  override fun apply(
    coordinates: Coordinates,
    either: Either<ASAP, RequestedTime>,
    type: OrderType
  ): RestaurantsSearchParameters {
    // ASAP (no requested time) becomes None, so the search is made for now. The order type is
    // stored by enum name. Because the result also serves as a cache key, equal inputs give equal
    // parameters.
    return RestaurantsSearchParameters(
        requestTime = when (val requestedTime = either) {
          is Either.Right -> Some(requestedTime.b.requestedTime.toInstant().toEpochMilli())
          is Either.Left -> None
        },
        orderType = type.name,
        location = coordinates
    )
  }

}
