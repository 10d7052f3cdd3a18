/*
 * Lifts the five values of the first tuple to the top level, beside the Tuple6 and the Option,
 * giving one Tuple7.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7

/**
 * Flattens the combined view item tuple, the extra tuple and the option into one Tuple7.
 */
internal object RestaurantsViewModelImplViewItemsObs2 : Function1<Triple<Tuple5<*, *, *, *, *>, Tuple6<*, *, *, *, *, *>, Option<*>>, Tuple7<Any?, Any?, Any?, Any?, Any?, Tuple6<*, *, *, *, *, *>, Option<*>>> {
    override fun invoke(p1: Triple<Tuple5<*, *, *, *, *>, Tuple6<*, *, *, *, *, *>,
        Option<*>>
    ): Tuple7<Any?, Any?, Any?, Any?, Any?, Tuple6<*, *, *, *, *, *>, Option<*>>
    {
        // Only position matters here: tuple slots a to e fill the first five Tuple7 slots in
        // order.
        val (restaurant12, tiles, tiles3, tiles2, restaurant) = p1.first
        val tuple6 = p1.second
        // The Tuple6 and the Option pass through whole as slots six and seven.
        val tuple7 = p1.third
        return Tuple7(restaurant12, tiles, tiles3, tiles2, restaurant, tuple6, tuple7)
    }
}
