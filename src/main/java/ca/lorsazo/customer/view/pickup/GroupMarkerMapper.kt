/*
 * Maps each restaurant group to a Single of an optional map marker, choosing the path by the
 * group's size. For a one-restaurant group, the view model's downloader fetches the logo, and
 * ExpandedMarkerImageMapper turns the result into a marker. This mapper passes itself in so that
 * class can reach the view model.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import io.reactivex.Single
import io.reactivex.functions.Function

// A single restaurant becomes an expanded marker with its logo, a group becomes a cluster marker
internal class GroupMarkerMapper(internal val viewModel: MapViewModelImpl) : Function<PickupGroupRestaurants, Single<out Option<PickupMapMarker>>> {
    override fun apply(groupedRestaurants: PickupGroupRestaurants): Single<out Option<PickupMapMarker>> {
        return if (groupedRestaurants.restaurants.size == 1) {
            groupedRestaurants.restaurants
                .firstOption()
                .map<Single<Option<PickupMapMarker.ExpandedMarker>>> { restaurant ->
                    viewModel.downloader.downloadImage(restaurant.logoUrl)
                        .map(
                            ExpandedMarkerImageMapper(
                                restaurant,
                                this,
                                groupedRestaurants
                            )
                        )
                }
                .getOrElse(EmptyExpandedMarkerSingle)
        } else {
            // Groups of zero restaurants and groups of two or more both land here without a
            // download, so the cluster marker is wrapped in a Single that emits at once.
            Single.just(viewModel.mapToClusterMarker(groupedRestaurants).toOption())
        }
    }
}
