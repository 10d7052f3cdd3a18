/*
 * Combines three flags into one boolean by destructuring the triple as first, list-empty and
 * non-empty-response.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import kotlin.Triple

internal object RestaurantsViewModelImpl45 : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
  override fun invoke(modifier: Triple<Boolean, Boolean, Boolean>): Boolean {
    val (firstFlag, listEmpty, nonEmptyResponse) = modifier!!
    // True only for (true, false, false): the first flag is set, the list is not empty and the
    // response is empty.
    return !listEmpty && !nonEmptyResponse && firstFlag
  }
}
