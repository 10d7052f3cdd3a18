/*
 * Reads the open flag of the restaurant summary in a pair, ignoring the first element.
 */
package ca.lorsazo.customer.features.pickup.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object IsRestaurantOpenSelector: Function1<Pair<*, RestaurantSummary>, Boolean> {
    override fun invoke(pair: Pair<*, RestaurantSummary>) = pair.second.isOpen
}
