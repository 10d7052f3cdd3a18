/*
 * Orders index, restaurant, distance triples by their Float third element, smallest first.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3

import ca.lorsazo.customer.model.RestaurantSummary

class DistanceComparator : Comparator<Tuple3<Int, RestaurantSummary, Float>> {
    override fun compare(p0: Tuple3<Int, RestaurantSummary, Float>?, p1: Tuple3<Int, RestaurantSummary, Float>?): Int {
        // compareValues treats a null triple as smaller than any value.
        return compareValues(p0?.c, p1?.c)
    }
}
