/*
 * Returns the visible restaurant ids that appear in no marker id list, or an empty list when the
 * visible ids are absent.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.getOrElse

import io.reactivex.functions.Function

object VisibleRestaurantIdsCombiner : Function<Tuple2<Option<List<String>>, List<String>>, List<String>> {
    override fun apply(t: Tuple2<Option<List<String>>, List<String>>): (List<String>) {
        val (visibleRestaurantIdsOption, markersIds) = t
        return visibleRestaurantIdsOption.map {
            // Partition keeps the input order, so visible ids a, b, c with marker ids b gives a,
            // c.
            val (idsInMarkers, idsNotInMarkers) = it.partition { restaurantId ->
                markersIds.contains(restaurantId)
            }
            idsNotInMarkers
        }.getOrElse { emptyList() }
    }
}
