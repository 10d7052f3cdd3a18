/*
 * True for an Error state unless it is the AddressNotCovered subtype, which gives false; every
 * state that is not Error also gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

internal object IsErrorState : (RestaurantSummariesState) -> Boolean {
    override fun invoke(p1: RestaurantSummariesState): Boolean = p1 is RestaurantSummariesState.Error && p1 !is RestaurantSummariesState.Error.AddressNotCovered
}
