/*
 * True only when the pair's search bar mode is NORMAL; the unit part is ignored.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import kotlin.Pair
import kotlin.Unit

internal object IsNormalSearchBarMode : (Pair<Unit, SearchBarViewModes>) -> Boolean {
    override fun invoke(pair: Pair<Unit, SearchBarViewModes>) = (pair.second == SearchBarViewModes.NORMAL)
}
