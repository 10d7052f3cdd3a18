/*
 * Finds the first restaurant summary that matches the reorder cart's restaurantId, and returns an
 * empty Optional when the list is empty or nothing matches.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.lorretor.lorsazo_android.model.Cart

internal class RestaurantFinder(
  private val `reOrderCart`: Cart?,
) : Function1<List<RestaurantSummary>, Optional<RestaurantSummary>> {
  /**
   * The lambda compares each summary's first destructured component; a null reOrderCart throws at
   * the first element, but an empty list never reads it.
   */
  public override fun invoke(restaurantSummaries: List<RestaurantSummary>):
      Optional<RestaurantSummary> =
      Stream.of(restaurantSummaries).filter { (restaurantId) ->
        restaurantId == `reOrderCart`!!.restaurantId
      }.findFirst()
}
