/*
 * Ignores the event-and-flag pair it receives and always yields true.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

/** Rx Bindings **/
private object IsLoadingOnPullTrue : (Pair<RestaurantsViewEvent, Boolean>) -> Boolean {
 override fun invoke(it: Pair<RestaurantsViewEvent, Boolean>): Boolean = true
}
