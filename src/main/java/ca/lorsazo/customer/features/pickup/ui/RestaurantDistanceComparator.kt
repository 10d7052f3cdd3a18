/*
 * Orders restaurant, location and Float triples by ascending Float using compareValues. Ties
 * compare equal, so a stable sort keeps them in input order.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.location.Location
import arrow.core.Tuple3
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

class RestaurantDistanceComparator :
  Comparator<Tuple3<RestaurantSummary, Location, Float>> {
  override fun compare(
    a: Tuple3<RestaurantSummary, Location, Float>,
    b: Tuple3<RestaurantSummary, Location, Float>
  ) =
    compareValues(a.c, b.c)
}
