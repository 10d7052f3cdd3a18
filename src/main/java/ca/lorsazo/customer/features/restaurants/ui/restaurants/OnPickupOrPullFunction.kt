/*
 * Always yields true for any refresh-event-and-flag pair, ignoring both parts.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object OnPickupOrPullFunction : (Pair<RestaurantsRefreshEvent, Boolean>) -> Boolean {
 override fun invoke(it: Pair<RestaurantsRefreshEvent, Boolean>): Boolean = true
}
