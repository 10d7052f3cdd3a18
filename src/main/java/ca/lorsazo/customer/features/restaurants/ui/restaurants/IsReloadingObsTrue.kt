/*
 * Maps any pair of Gateway and Pickup events to true; neither event is inspected.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

/** Rx Bindings **/
private object IsReloadingObsTrue : (Tuple2<Gateway.Event, Pickup.Event>) -> Boolean {
 override fun invoke(it: Tuple2<Gateway.Event, Pickup.Event>): Boolean = true
}
