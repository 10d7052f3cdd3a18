package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import arrow.core.Tuple4

/**
 * Binds the view model into a plain function value; tuple element types go unchecked at this
 * point.
 */
internal class SectionedRestaurantListRef(private val receiver: RestaurantsViewModelImpl) :
    (Tuple4<*, *, *, *>) -> List<RestaurantsListItem> {
    // Tuple4 is covariant, so the narrowed cast fits whatever element types the view model expects.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Tuple4<*, *, *, *>): List<RestaurantsListItem> =
        receiver.getSectionedRestaurantList(p1 as Tuple4<Nothing, Nothing, Nothing, Nothing>)
}
