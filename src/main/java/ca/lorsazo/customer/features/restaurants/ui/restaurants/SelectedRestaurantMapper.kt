/*
 * Returns the first element of a Pair as a RestaurantViewItemCommon. The second element is
 * ignored, and a first element of another type throws ClassCastException.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import kotlin.Pair

private object SelectedRestaurantMapper: (Pair<Any?, Any?>) -> RestaurantViewItemCommon {
    override fun invoke(v: Pair<Any?, Any?>) = v.first as RestaurantViewItemCommon
}
