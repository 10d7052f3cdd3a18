/*
 * Fetches details for the view model's current restaurant at a given location, order type and
 * time. A successful menu gets popular items added, and the result is paired with the order type.
 * Errors pass through as Left, still paired, so the later steps that take this pair handle both
 * outcomes.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import arrow.core.Tuple3
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.core_rx.mapRight
import ca.lorsazo.customer.extras.extensions.toEpochMilli
import ca.lorsazo.customer.features.address.model.Coordinates
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.OrderType
import ca.lorsazo.customer.features.order.model.RequestTime
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.SingleSource
import kotlin.Pair

internal class FetchRestaurantDetails(
  private val network: LegacyNetwork,
  private val viewModel: RestaurantDetailsViewModelImpl
) : (Tuple3<Coordinates, OrderType, Either<ASAP, RequestTime>>) -> SingleSource<out Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>> {
  override fun invoke(tuple: Tuple3<Coordinates, OrderType, Either<ASAP, RequestTime>>): SingleSource<out Pair<Either<NetworkError, RestaurantWithMenu>, OrderType>> {
    val (location, orderType, requestTime) = tuple
    // A requested time is sent as epoch millis; ASAP orders send none
    val scheduledTime = requestTime.map { it.time.toEpochMilli() }
    // The restaurant id comes from the view model's summary, not from the tuple, so that summary
    // must be set before this runs; toOption turns an ASAP Left into an empty Option.
    val mapSingle = network.getRestaurantDetails(viewModel.restaurantSummary.id, orderType, location, scheduledTime.toOption())
      .mapRight(AddPopularItems(viewModel))
      .map(PairWithOrderType(orderType))
    return mapSingle
  }
}
