/*
 * Takes the hazardMessage Option from the RestaurantSummaries half of the pair; the Boolean half
 * is ignored and never changes the result.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries

/** Rx Bindings **/
private object HazardMessageObsFunction : (Tuple2<RestaurantSummaries, Boolean>) -> Option<String> {
 override fun invoke(it: Tuple2<RestaurantSummaries, Boolean>): Option<String> = it.a.hazardMessage
}
