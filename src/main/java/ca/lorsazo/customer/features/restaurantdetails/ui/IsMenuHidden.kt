/*
 * True only when both flags are false: (false, false) gives true, and any true flag gives false.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import kotlin.Pair

internal object IsMenuHidden : (Pair<Boolean, Boolean>) -> Boolean {
  override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
    return !pair.first && !pair.second
  }
}
