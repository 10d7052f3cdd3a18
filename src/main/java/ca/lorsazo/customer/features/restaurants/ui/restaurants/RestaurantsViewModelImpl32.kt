/*
 * Combines three flags into one boolean by destructuring the triple as the list-empty,
 * non-empty-response and third flags.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import kotlin.Triple

internal object RestaurantsViewModelImpl32 : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
  override fun invoke(modifier: Triple<Boolean, Boolean, Boolean>): Boolean {
    val (listEmpty, nonEmptyResponse, thirdFlag) = modifier!!
    // True only for (false, true, true).
    return !listEmpty && nonEmptyResponse && thirdFlag
  }
}
