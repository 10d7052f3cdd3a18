/*
 * Maps one pickup group to a Single. A group with exactly one restaurant downloads that
 * restaurant's logo and maps the result through RestaurantLogoMapper. A group of any other size
 * becomes an Option holding the view model's cluster marker.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.getOrElse
import arrow.core.None
import arrow.syntax.collections.firstOption
import arrow.core.toOption
import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants
import io.reactivex.Single
import io.reactivex.SingleSource

private class RestaurantGroupSingleMapper(private val viewModel: PickupMapViewModelImpl) :
  Function1<PickupGroupRestaurants, SingleSource<*>> {
  override operator fun invoke(groupedRestaurants: PickupGroupRestaurants) =
    if (groupedRestaurants.restaurants.size == 1) {
      groupedRestaurants.restaurants
        .firstOption()
        .map { restaurant ->
          viewModel.downloader
            .downloadImage(restaurant.logoUrl)
            .map(RestaurantLogoMapper(viewModel, groupedRestaurants, restaurant))
        }
        .getOrElse { Single.just(None) }
    } else {
      // Empty groups also take this branch, along with groups of two or more restaurants.
      Single.just(viewModel.mapToClusterMarker(groupedRestaurants).toOption())
    }
}
