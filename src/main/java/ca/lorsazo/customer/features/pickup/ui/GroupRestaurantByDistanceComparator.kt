/*
 * Orders restaurant tuples by their Int first element, smallest first, and equal values compare as
 * 0, so a stable sort keeps their input order.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

class GroupRestaurantByDistanceComparator<T> : Comparator<Tuple3<Int, RestaurantSummary, *>> {
    override fun compare(
        a: Tuple3<Int, RestaurantSummary, *>,
        b: Tuple3<Int, RestaurantSummary, *>
    ) = compareValues(
        a.a,
        b.a
    )
}
