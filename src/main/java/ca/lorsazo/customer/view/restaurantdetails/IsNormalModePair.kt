/*
 * Passes a unit-and-mode pair only when the mode is NORMAL. The unit half is never read.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Predicate
import kotlin.Pair
import kotlin.Unit

object IsNormalModePair : Predicate<Pair<Unit, ViewMode>> {
  override fun test(
    @Suppress("NAME_SHADOWING")
    value: Pair<Unit, ViewMode>
  ): Boolean = value.second == ViewMode.NORMAL
}
