/*
 * Sends the order details fragment to the cart screen for a restaurant summary when one is
 * present, and does nothing when the Optional is empty.
 */
package ca.lorsazo.customer.features.order.ui.details

import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.annimon.stream.Optional

internal class CartNavigationHandler(
  private val `fragment`: OrderDetailsFragment,
) : Function1<Optional<RestaurantSummary>, Unit> {
  public override fun invoke(res: Optional<RestaurantSummary>) {
        // Navigation goes through safeNavigate, always passing true as the direction's second
        // argument.
        res.ifPresent { summary ->
          `fragment`.safeNavigate(OrderDetailsFragmentDirections.trackerDetailToCart(summary!!, true))
        }
  }
}
