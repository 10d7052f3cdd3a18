/*
 * Ignores the Unit half of the pair and returns the inverse of its boolean.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import kotlin.Pair
import kotlin.Unit

internal object NegateSecond : (Pair<Unit, Boolean>) -> Boolean {
  override fun invoke(pair: Pair<Unit, Boolean>): Boolean {
    return !pair.second
  }
}
