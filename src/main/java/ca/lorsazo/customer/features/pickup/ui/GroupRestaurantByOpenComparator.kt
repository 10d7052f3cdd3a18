/*
 * Sorts open restaurants before closed ones because the arguments are swapped, so an open a
 * against a closed b compares false to true and gives -1.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

class GroupRestaurantByOpenComparator<T> : Comparator<Tuple3<Int, RestaurantSummary, *>> {
    override fun compare(
        a: Tuple3<Int, RestaurantSummary, *>,
        b: Tuple3<Int, RestaurantSummary, *>
    ) = compareValues(
        b.b.isOpen,
        a.b.isOpen
    )
}
