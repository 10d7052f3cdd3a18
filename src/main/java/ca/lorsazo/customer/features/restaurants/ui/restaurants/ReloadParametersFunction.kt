/*
 * Converts a Kotlin Pair of Gateway and Pickup events into an Arrow Tuple2, with first becoming a
 * and second becoming b.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

/** Rx Bindings **/
private object ReloadParametersFunction : (Pair<Gateway.Event, Pickup.Event>) -> Tuple2<Gateway.Event, Pickup.Event> {
 override fun invoke(it: Pair<Gateway.Event, Pickup.Event>): Tuple2<Gateway.Event, Pickup.Event> = Tuple2(it.first, it.second)
}
